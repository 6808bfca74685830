package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

/**
 * 轮播图 / 启动页广告
 *
 * type decides what a tap opens: 0 the web page in url, 1 the video, 2 the live room, 3 the film
 * and 4 the goods whose id is targetId.
 */
public class BannerEntity {

    private String image; //图片地址
    private String type; //跳转类型
    private String url; //网页地址
    private String targetId; //跳转目标id

    public String getImage() {
        return image;
    }

    public int getType() {
        return StringUtils.switchInt(type);
    }

    public String getUrl() {
        return url;
    }

    public long getTargetId() {
        return StringUtils.switchLong(targetId);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
