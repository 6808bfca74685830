/*
 * Holds one replay record with every field kept as a String, exactly as the setters received it.
 * The numeric getters parse that text through StringUtils on each call, and the text getters
 * return it unchanged. The object is passed between Android components as a Parcelable.
 * writeToParcel emits the twelve strings in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.obletor.uyees.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obletor.uyees.utils.StringUtils;

public class LivePlaybackBean implements Parcelable {

    /**
     * Every field, numeric ones included, stays a String, and no setter parses or checks it, so a
     * malformed number only surfaces when a numeric getter runs.
     */
    private String userId;
    private String userNick;
    private String userThumb;
    private String roomId;
    private String title;
    private String id;
    private String replayUrl;
    private String favId;
    private String coverUrl;
    private String totalViewNum;
    private String endTime;
    private String startTime;

    public LivePlaybackBean() {

    }

    /**
     * Parses userId on each call via StringUtils.switchLong; the result for a null or non-numeric
     * string is whatever that helper returns.
     */
    public long getUserId() {
        return StringUtils.switchLong(userId);
    }

    public long getRoomId() {
        return StringUtils.switchLong(roomId);
    }

    public long getId() {
        return StringUtils.switchLong(id);
    }

    /**
     * Unlike the ids above, favId is read as an int through switchInt, so a value beyond int range
     * depends on how that helper handles it.
     */
    public int getFavId() {
        return StringUtils.switchInt(favId);
    }

    public long getTotalViewNum() {
        return StringUtils.switchLong(totalViewNum);
    }

    public String getUserNick() {
        return userNick;
    }

    public String getUserThumb() {
        return userThumb;
    }

    public String getTitle() {
        return title;
    }

    public String getReplayUrl() {
        return replayUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setUserThumb(String userThumb) {
        this.userThumb = userThumb;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplayUrl(String replayUrl) {
        this.replayUrl = replayUrl;
    }

    public void setFavId(String favId) {
        this.favId = favId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setTotalViewNum(String totalViewNum) {
        this.totalViewNum = totalViewNum;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. The Parcel constructor reads these twelve strings back by
        // position, so adding, removing or reordering a field here needs the same change there.
        // Null fields pass through, since Parcel.writeString accepts null and readString returns
        // it.
        dest.writeString(this.userId);
        dest.writeString(this.userNick);
        dest.writeString(this.userThumb);
        dest.writeString(this.roomId);
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeString(this.replayUrl);
        dest.writeString(this.favId);
        dest.writeString(this.coverUrl);
        dest.writeString(this.totalViewNum);
        dest.writeString(this.endTime);
        dest.writeString(this.startTime);
    }

    protected LivePlaybackBean(Parcel in) {
        this.userId = in.readString();
        this.userNick = in.readString();
        this.userThumb = in.readString();
        this.roomId = in.readString();
        this.title = in.readString();
        this.id = in.readString();
        this.replayUrl = in.readString();
        this.favId = in.readString();
        this.coverUrl = in.readString();
        this.totalViewNum = in.readString();
        this.endTime = in.readString();
        this.startTime = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild the object.
     * newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<LivePlaybackBean> CREATOR = new Creator<LivePlaybackBean>() {
        @Override
        public LivePlaybackBean createFromParcel(Parcel source) {
            return new LivePlaybackBean(source);
        }

        @Override
        public LivePlaybackBean[] newArray(int size) {
            return new LivePlaybackBean[size];
        }
    };
}
