/*
 * Plain id and name pair for one year filter option, with getters and setters and no other logic.
 */
package com.velrario.linggan.sdk.face.entity.init_list;

/**
 * 筛选项：年份
 */
public class Years {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
