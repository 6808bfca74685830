package com.obletor.uyees.feature.live.livePage;

/**
 * 直播大厅 - 影视推荐（v3/api/index/list 的 films）
 *
 * The id stays text; the presenter parses it when it opens the film details.
 */
public class FilmsEntity {

    private String id; //影视id
    private String cover; //封面
    private String name; //名称
    private String depict; //简介

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getDepict() {
        return depict;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }
}
