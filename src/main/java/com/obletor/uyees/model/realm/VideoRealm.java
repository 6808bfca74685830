/*
 * Realm model holding the per-video counters and liked state, keyed by video id. It is built from
 * a VideoEntity and then kept up to date by the RealmUtils update methods. Counts are kept as
 * strings because the source may give them in a 万 form that cannot be parsed as a number.
 */
package com.obletor.uyees.model.realm;

import com.obletor.uyees.model.entity.VideoEntity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class VideoRealm extends RealmObject {

    /**
     * The primary key lets copyToRealmOrUpdate replace an existing row for the same video instead
     * of adding a second one.
     */
    @PrimaryKey
    private long videoID;
    private String playCount;       //播放次数
    private String downloadCount;   //下载次数
    private String commentCount;    //评论次数
    private String clickPraiseCount;   //点赞次数
    private String shareCount;      //分享次数
    private boolean isClickPraise;  //是否点赞
    private String isFocuson; //是否关注

    /**
     * Required by Realm to create managed instances.
     */
    public VideoRealm() {
    }

    /**
     * Maps the entity's view, ring, comment, like and share totals onto the local counters.
     * isFocuson is not set here, so it stays null.
     */
    public VideoRealm(VideoEntity entity) {
        this.videoID = entity.getId();
        this.playCount = entity.getViewTimes();
        this.downloadCount = entity.getRingTimes();
        this.commentCount = entity.getTotalComments();
        this.clickPraiseCount = entity.getLikeTimes();
        this.shareCount = entity.getShareTimes();
        // Any non-zero likeId counts as liked: 0 gives false, 57 gives true.
        this.isClickPraise = entity.getLikeId() != 0;
    }

    public long getVideoID() {
        return videoID;
    }

    public String getPlayCount() {
        return playCount;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getClickPraiseCount() {
        return clickPraiseCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public boolean isClickPraise() {
        return isClickPraise;
    }

    public void setVideoID(long videoID) {
        this.videoID = videoID;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setClickPraiseCount(String clickPraiseCount) {
        this.clickPraiseCount = clickPraiseCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public void setClickPraise(boolean clickPraise) {
        isClickPraise = clickPraise;
    }

    public String getIsFocuson() {
        return isFocuson;
    }

    public void setIsFocuson(String focuson) {
        isFocuson = focuson;
    }

    /**
     * Used by the log line in queryVideoInfo.
     */
    @Override
    public String toString() {
        return "VideoRealm{" +
                "videoID=" + videoID +
                ", playCount=" + playCount +
                ", downloadCount=" + downloadCount +
                ", commentCount=" + commentCount +
                ", clickPraiseCount=" + clickPraiseCount +
                ", shareCount=" + shareCount +
                ", isClickPraise=" + isClickPraise +
                ", isFocuson='" + isFocuson + '\'' +
                '}';
    }
}
