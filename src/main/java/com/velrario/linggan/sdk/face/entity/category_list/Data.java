/*
 * Groups a list of SingData items under an integer id and a title, as one element of a category
 * list reply. The singData list is stored and returned by reference, and it stays null until it is
 * set.
 */
package com.velrario.linggan.sdk.face.entity.category_list;

import com.velrario.linggan.sdk.face.entity.SingData;

import java.util.List;

/**
 * 映射List<Data> 中的data key
 */
public class Data {
    private int id;
    private List<SingData> singData;

    private String title;

    public Data() {
    }

    public int getId() {
        return id;
    }

    public List<SingData> getSingData() {
        return singData;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSingData(List<SingData> singData) {
        this.singData = singData;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
