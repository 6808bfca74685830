package com.obletor.uyees.model.entity;

import java.util.List;

/**
 * 搜索结果（v3/api/search）: the matching users and videos of one page.
 */
public class SearchResultEntity {

    private List<UserEntity> user; //用户
    private List<VideoEntity> video; //视频

    public List<UserEntity> getUser() {
        return user;
    }

    public List<VideoEntity> getVideo() {
        return video;
    }

    public void setUser(List<UserEntity> user) {
        this.user = user;
    }

    public void setVideo(List<VideoEntity> video) {
        this.video = video;
    }
}
