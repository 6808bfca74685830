/*
 * Holds two video category lists as JSON text, and fastjson parses each one into a fresh list of
 * VideoClassifyEntity whenever its getter is called.
 */
package com.obletor.uyees.model.entity;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class VideoMainEntity {
    //视频分类
    private String ringClass;
    private String videoClass;

    public List<VideoClassifyEntity> getRingClass() {
        // Parsing happens on every call, so edits to the returned list never change the ringClass
        // text.
        return JSON.parseArray(ringClass, VideoClassifyEntity.class);
    }

    public List<VideoClassifyEntity> getVideoClass() {
        return JSON.parseArray(videoClass,VideoClassifyEntity.class);
    }

    public void setRingClass(String ringClass) {
        this.ringClass = ringClass;
    }

    public void setVideoClass(String videoClass) {
        this.videoClass = videoClass;
    }
}
