/*
 * Holds one province, city or district; the id stays as text and getId() converts it to int
 * through StringUtils.switchInt on each call.
 */
package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

/**
 * 省 / 市 / 区（v3/api/region/list）
 */
public class RegionEntity {

    private String id; //区域id
    private String name; //区域名称

    public int getId() {
        return StringUtils.switchInt(id);
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
