package com.obletor.uyees.feature.live.livePage;

/**
 * 直播大厅 - 视频（v3/api/index/list 的 video）
 *
 * The home list's own short form of a video: headImg and levelCoin are the uploader's avatar and
 * level icon, viewtimes the view count. VideoEntity(VideoEntity1) turns it into a full VideoEntity
 * for the player.
 */
public class VideoEntity1 {

    private String id; //视频id
    private String img; //封面
    private String headImg; //上传者头像
    private String levelCoin; //上传者等级图标
    private String title; //标题
    private String viewtimes; //观看次数
    private String url; //视频地址

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getLevelCoin() {
        return levelCoin;
    }

    public String getTitle() {
        return title;
    }

    public String getViewtimes() {
        return viewtimes;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setLevelCoin(String levelCoin) {
        this.levelCoin = levelCoin;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewtimes(String viewtimes) {
        this.viewtimes = viewtimes;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
