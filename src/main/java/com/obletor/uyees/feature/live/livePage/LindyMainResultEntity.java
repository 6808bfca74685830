/*
 * Holds the live hall response sections as raw JSON strings and turns each into a typed list only
 * when its getter is called, using fastjson.
 */
package com.obletor.uyees.feature.live.livePage;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * description:
 */
public class LindyMainResultEntity {
    private String title;
    private String films;
    private String goods;
    private String course;
    private String video;
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFilms(String films) {
        this.films = films;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Each call parses the stored string again and returns a new list, so repeated calls do not
     * share one list.
     */
    public List<FilmsEntity> getFilms() {
        return JSON.parseArray(films, FilmsEntity.class);
    }

    public List<VideoEntity1> getVideo() {
        return JSON.parseArray(video, VideoEntity1.class);
    }

    public List<GoodsEntity> getGoods() {
        return JSON.parseArray(goods, GoodsEntity.class);
    }

    public List<CourseEntity> getCourse() {
        return JSON.parseArray(course, CourseEntity.class);
    }

}
