package com.obletor.uyees.model.entity;

/**
 * 已购买的视频铃声（v3/api/video/ring/list）
 *
 * The fields are read directly by VideoEntity(RingtoneEntity), which turns a ringtone back into
 * the video it was bought from.
 */
public class RingtoneEntity {

    public String videoId; //视频id
    public String videoTitle; //视频标题
    public String videoUrl; //视频地址
    public String videoImg; //视频封面
    public String userId; //上传者id

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
