/*
 * Adds a list of Data entries, from this same package, to the shared result/errorCode reply.
 * getData returns the stored list itself, not a copy.
 */
package com.velrario.linggan.sdk.face.entity.typeinit;

import com.velrario.linggan.sdk.face.entity.Result;

import java.util.List;

/**
 * 初始化分类（铃声组）结果：result/errorCode 加分组列表
 */
public class GetTypeInitResult extends Result {
    /**
     * Null when no data was set.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }
}
