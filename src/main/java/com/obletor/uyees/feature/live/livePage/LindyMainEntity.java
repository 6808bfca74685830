/*
 * Describes one row of the live hall list: getItemType returns the type constant the adapter uses
 * to choose a layout, and a single payload (title, films, goods, course or video) carries that
 * row's content. Each constructor sets the type plus only the fields for that kind of row and
 * leaves the others null.
 */
package com.obletor.uyees.feature.live.livePage;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * description: 直播大厅
 */
public class LindyMainEntity implements MultiItemEntity {
    /**
     * The numeric values are what the adapter registers against layouts, so each constant must
     * stay distinct.
     */
    public static final int ITEM_TYPE_COURSE = 2;
    public static final int ITEM_TYPE_GOODS = 1;
    public static final int ITEM_TYPE_FILMS = 0;
    public static final int ITEM_TYPE_GUDING = 5;
    public static final int ITEM_TYPE_TITLE = 4;
    public static final int ITEM_TYPE_VIDEO = 3;

    private String title;
    private int itemType;
    /**
     * Set only by the three-argument title constructor or setTypeId; otherwise 0.
     */
    private int typeId;//头部点击进入


    private FilmsEntity films;
    private GoodsEntity goods;
    private CourseEntity course;
    private VideoEntity1 video;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }


    /**
     * Leaves itemType at 0, which equals ITEM_TYPE_FILMS, so a films payload must be set before
     * such an entity is bound.
     */
    public LindyMainEntity() {
    }


    /**
     * Fills every payload at once, but the adapter reads only the one that matches itemType.
     */
    public LindyMainEntity(int itemType, FilmsEntity films, GoodsEntity goods, CourseEntity course, VideoEntity1 video) {
        this.itemType = itemType;
        this.films = films;
        this.goods = goods;
        this.course = course;
        this.video = video;
    }


    public LindyMainEntity(int itemType, CourseEntity course) {
        this.itemType = itemType;
        this.course = course;
    }

    public LindyMainEntity(int itemType, VideoEntity1 video) {
        this.itemType = itemType;
        this.video = video;
    }

    public LindyMainEntity(int itemType, GoodsEntity goods) {
        this.itemType = itemType;
        this.goods = goods;
    }

    public LindyMainEntity(int itemType, String title) {
        this.itemType = itemType;
        this.title = title;
    }

    public LindyMainEntity(int itemType, String title, int typeId) {
        this.itemType = itemType;
        this.title = title;
        this.typeId = typeId;
    }

    public FilmsEntity getFilms() {
        return films;
    }

    public void setFilms(FilmsEntity films) {
        this.films = films;
    }

    public GoodsEntity getGoods() {
        return goods;
    }

    public void setGoods(GoodsEntity goods) {
        this.goods = goods;
    }

    public CourseEntity getCourse() {
        return course;
    }

    public void setCourse(CourseEntity course) {
        this.course = course;
    }

    public VideoEntity1 getVideo() {
        return video;
    }

    public void setVideo(VideoEntity1 video) {
        this.video = video;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
