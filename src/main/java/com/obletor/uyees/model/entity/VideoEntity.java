/*
 * Carries one video's data as Strings: its links, owner details, and like, view, ring, share and
 * comment counters. It is Parcelable, so it can be written into an Android Parcel and rebuilt from
 * one. Id-style getters convert to long or int through StringUtils on each read, while the
 * counters come back as raw Strings. Two converting constructors copy a subset of fields from a
 * RingtoneEntity or a VideoEntity1 and leave the rest null. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order for a round trip to restore every
 * value.
 */
package com.obletor.uyees.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obletor.uyees.feature.live.livePage.VideoEntity1;
import com.obletor.uyees.utils.StringUtils;

/**
 * 视频
 */
public class VideoEntity implements Parcelable {
    private String id; //视频id
    private String title; //标题
    private String url; //链接地址
    private String img; //封面
    private String likeId; //喜欢Id
    private String favId; //收藏Id
    private String classId; //分类id
    private String classType; //分类类型
    private String userId; //主播id
    private String userNo; //主播no
    private String userNick; //主播昵称
    private String userThumb; //主播头像
    private String userLevel; //主播等级
    private String userLevelCoin; //主播等级积分
    private String focusId; //关注id
    private String likeTimes; //点赞次数
    private String viewTimes; //人气值
    private String ringTimes; //用于铃声使用的次数
    private String shareTimes; //分享次数
    private String totalComments; //总评论数

    /**
     * Gives an empty instance that is then filled through the setters.
     */
    public VideoEntity() {
    }

    /**
     * Copies only id, title, url, img and userId by reading the ringtone entity's fields directly.
     * Every other field, such as userNick or the counters, stays null.
     */
    public VideoEntity(RingtoneEntity entity) {
        this.id = entity.videoId;
        this.title = entity.videoTitle;
        this.url = entity.videoUrl;
        this.img = entity.videoImg;
        this.userId = entity.userId;
    }

    /**
     * Copies id, title, url, img and viewTimes through VideoEntity1's getters; the source getter
     * is spelled getViewtimes with a lowercase t. All other fields stay null.
     */
    public VideoEntity(VideoEntity1 entity) {
        this.id = entity.getId();
        this.title = entity.getTitle();
        this.url = entity.getUrl();
        this.img = entity.getImg();
        this.viewTimes = entity.getViewtimes();
    }

    /**
     * Converts the id text to a long with StringUtils.switchLong on every call; the other id
     * getters below follow the same form.
     */
    public long getId() {
        return StringUtils.switchLong(id);
    }

    public long getLikeId() {
        return StringUtils.switchLong(likeId);
    }

    public long getFavId() {
        return StringUtils.switchLong(favId);
    }

    public long getClassId() {
        return StringUtils.switchLong(classId);
    }

    /**
     * classType and userLevel are converted to int rather than long.
     */
    public int getClassType() {
        return StringUtils.switchInt(classType);
    }

    public long getUserId() {
        return StringUtils.switchLong(userId);
    }

    public long getUserNo() {
        return StringUtils.switchLong(userNo);
    }

    public int getUserLevel() {
        return StringUtils.switchInt(userLevel);
    }

    public long getFocusId() {
        return StringUtils.switchLong(focusId);
    }

    /**
     * The counters from likeTimes to totalComments are returned as the stored Strings, with no
     * numeric conversion.
     */
    public String getLikeTimes() {
        return likeTimes;
    }

    public String getViewTimes() {
        return viewTimes;
    }

    public String getRingTimes() {
        return ringTimes;
    }

    public String getShareTimes() {
        return shareTimes;
    }

    public String getTotalComments() {
        return totalComments;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getUserThumb() {
        return userThumb;
    }

    public String getUserLevelCoin() {
        return userLevelCoin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    public void setFavId(String favId) {
        this.favId = favId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setUserThumb(String userThumb) {
        this.userThumb = userThumb;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserLevelCoin(String userLevelCoin) {
        this.userLevelCoin = userLevelCoin;
    }

    public void setFocusId(String focusId) {
        this.focusId = focusId;
    }

    public void setLikeTimes(String likeTimes) {
        this.likeTimes = likeTimes;
    }

    public void setViewTimes(String viewTimes) {
        this.viewTimes = viewTimes;
    }

    public void setRingTimes(String ringTimes) {
        this.ringTimes = ringTimes;
    }

    public void setShareTimes(String shareTimes) {
        this.shareTimes = shareTimes;
    }

    public void setTotalComments(String totalComments) {
        this.totalComments = totalComments;
    }

    /**
     * Returns 0 because the parcel written below holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all twenty fields as strings in a fixed order, which the Parcel constructor reads
        // back one for one. Adding, removing or reordering a field here without the same change
        // there shifts every later value into the wrong field. Null fields are fine, since
        // Parcel.writeString accepts null and readString returns it.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.img);
        dest.writeString(this.likeId);
        dest.writeString(this.favId);
        dest.writeString(this.classId);
        dest.writeString(this.classType);
        dest.writeString(this.userId);
        dest.writeString(this.userNo);
        dest.writeString(this.userNick);
        dest.writeString(this.userThumb);
        dest.writeString(this.userLevel);
        dest.writeString(this.userLevelCoin);
        dest.writeString(this.focusId);
        dest.writeString(this.likeTimes);
        dest.writeString(this.viewTimes);
        dest.writeString(this.ringTimes);
        dest.writeString(this.shareTimes);
        dest.writeString(this.totalComments);
    }

    protected VideoEntity(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. For example, the fifth string read
        // becomes likeId because likeId was the fifth one written.
        this.id = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.img = in.readString();
        this.likeId = in.readString();
        this.favId = in.readString();
        this.classId = in.readString();
        this.classType = in.readString();
        this.userId = in.readString();
        this.userNo = in.readString();
        this.userNick = in.readString();
        this.userThumb = in.readString();
        this.userLevel = in.readString();
        this.userLevelCoin = in.readString();
        this.focusId = in.readString();
        this.likeTimes = in.readString();
        this.viewTimes = in.readString();
        this.ringTimes = in.readString();
        this.shareTimes = in.readString();
        this.totalComments = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR: the framework calls createFromParcel to rebuild
     * an instance and newArray to allocate typed arrays.
     */
    public static final Creator<VideoEntity> CREATOR = new Creator<VideoEntity>() {
        @Override
        public VideoEntity createFromParcel(Parcel source) {
            return new VideoEntity(source);
        }

        @Override
        public VideoEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new VideoEntity[size];
        }
    };
}
