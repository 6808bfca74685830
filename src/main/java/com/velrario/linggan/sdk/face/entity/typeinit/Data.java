/*
 * Has the same id and title grouping as the category list shape, but its singData list holds
 * VideoInfos rather than SingData. The list is stored by reference and stays null until
 * setSingData is called.
 */
package com.velrario.linggan.sdk.face.entity.typeinit;

import com.velrario.linggan.sdk.entity.VideoInfos;

import java.util.List;

/**
 * 映射List<Data> 中的data key
 */
public class Data {
    private int id;
    private List<VideoInfos> singData;

    private String title;

    public Data() {
    }

    public int getId() {
        return id;
    }

    public List<VideoInfos> getSingData() {
        return singData;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSingData(List<VideoInfos> singData) {
        this.singData = singData;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
