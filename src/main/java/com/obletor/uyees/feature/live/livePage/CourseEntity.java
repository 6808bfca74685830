package com.obletor.uyees.feature.live.livePage;

/**
 * 直播大厅 - 课程推荐（v3/api/index/list 的 course）
 *
 * A picture; a tap opens url in the web page when it is set.
 */
public class CourseEntity {

    private String img_url; //图片地址
    private String url; //链接地址

    public String getImg_url() {
        return img_url;
    }

    public String getUrl() {
        return url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
