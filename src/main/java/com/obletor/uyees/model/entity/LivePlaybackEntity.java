/*
 * Holds one replay entry, with its identifiers, counters, coordinates and text kept as Strings and
 * three flags kept as booleans. Numeric getters parse the stored text on every call through
 * StringUtils, so setters and getters work on different types. The object travels as a Parcelable:
 * writeToParcel writes nine strings, two flag ints, twelve strings and a final flag int. The
 * Parcel constructor, reached through CREATOR, must read that exact sequence.
 */
package com.obletor.uyees.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obletor.uyees.utils.StringUtils;

public class LivePlaybackEntity implements Parcelable {

    /**
     * Numeric values are kept as the raw strings given to the setters, and nothing validates them
     * until a getter parses them.
     */
    private String userId;
    private String userNo;
    private String userNick;
    private String userThumb;
    private String roomId;
    private String title;
    private String playId;
    private String liveType;
    private String streamKey;
    /**
     * isPlaying, isSaved and isShowDelete are the only primitive fields. Their setters take
     * booleans directly, and the parcel carries them as ints.
     */
    private boolean isPlaying;
    private boolean isSaved;
    private String id;
    private String replayUrl;
    private String coverUrl;
    private String endTime;
    private String startTime;
    private String favId;
    private String viewNum;
    private String totalViewTimes;
    private String totalViewNum;
    private String locate;
    private String lng;
    private String lat;
    private boolean isShowDelete;

    public LivePlaybackEntity() {

    }

    /**
     * Each numeric getter parses again on every call and keeps no cached result, so repeated calls
     * repeat the conversion.
     */
    public long getUserId() {
        return StringUtils.switchLong(userId);
    }

    public long getUserNo() {
        return StringUtils.switchLong(userNo);
    }

    public long getRoomId() {
        return StringUtils.switchLong(roomId);
    }

    public long getPlayId() {
        return StringUtils.switchLong(playId);
    }

    /**
     * liveType is the one field read as an int; the other identifiers and counters here are read
     * as long through switchLong.
     */
    public int getLiveType() {
        return StringUtils.switchInt(liveType);
    }

    public long getId() {
        return StringUtils.switchLong(id);
    }

    public long getFavId() {
        return StringUtils.switchLong(favId);
    }

    public long getViewNum() {
        return StringUtils.switchLong(viewNum);
    }

    public long getTotalViewTimes() {
        return StringUtils.switchLong(totalViewTimes);
    }

    public long getTotalViewNum() {
        return StringUtils.switchLong(totalViewNum);
    }

    /**
     * Coordinates are stored as the text given to setLng and setLat and turned into doubles only
     * here via switchDouble. The result for a null or non-numeric string rests on that helper.
     */
    public double getLng() {
        return StringUtils.switchDouble(lng);
    }

    public double getLat() {
        return StringUtils.switchDouble(lat);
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

    public String getStreamKey() {
        return streamKey;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isSaved() {
        return isSaved;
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

    public String getLocate() {
        return locate;
    }

    public boolean isShowDelete() {
        return isShowDelete;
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

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setStreamKey(String streamKey) {
        this.streamKey = streamKey;
    }

    /**
     * The boolean setters assign the primitive directly, unlike the String setters that feed the
     * parsed getters.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReplayUrl(String replayUrl) {
        this.replayUrl = replayUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setFavId(String favId) {
        this.favId = favId;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    public void setTotalViewTimes(String totalViewTimes) {
        this.totalViewTimes = totalViewTimes;
    }

    public void setTotalViewNum(String totalViewNum) {
        this.totalViewNum = totalViewNum;
    }

    public void setLocate(String locate) {
        this.locate = locate;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    @Override
    public int describeContents() {
        // Zero declares no file descriptors or other special objects in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: nine strings, isPlaying and isSaved as ints, twelve strings, then isShowDelete
        // as an int. The constructor below reads by position, so any change here must be mirrored
        // there in the same place.
        dest.writeString(this.userId);
        dest.writeString(this.userNo);
        dest.writeString(this.userNick);
        dest.writeString(this.userThumb);
        dest.writeString(this.roomId);
        dest.writeString(this.title);
        dest.writeString(this.playId);
        dest.writeString(this.liveType);
        dest.writeString(this.streamKey);
        // Each flag goes out as 1 for true and 0 for false, which the constructor decodes by
        // comparing with 1.
        dest.writeInt(this.isPlaying ? 1 : 0);
        dest.writeInt(this.isSaved ? 1 : 0);
        dest.writeString(this.id);
        dest.writeString(this.replayUrl);
        dest.writeString(this.coverUrl);
        dest.writeString(this.endTime);
        dest.writeString(this.startTime);
        dest.writeString(this.favId);
        dest.writeString(this.viewNum);
        dest.writeString(this.totalViewTimes);
        dest.writeString(this.totalViewNum);
        dest.writeString(this.locate);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeInt(this.isShowDelete ? 1 : 0);
    }

    /**
     * Reads strictly in write order. Skipping or swapping one read shifts every later read onto
     * the wrong slot, so an int read could land where a string was written.
     */
    protected LivePlaybackEntity(Parcel in) {
        this.userId = in.readString();
        this.userNo = in.readString();
        this.userNick = in.readString();
        this.userThumb = in.readString();
        this.roomId = in.readString();
        this.title = in.readString();
        this.playId = in.readString();
        this.liveType = in.readString();
        this.streamKey = in.readString();
        // Only an int of exactly 1 becomes true; any other value, including one from a misaligned
        // read, becomes false.
        this.isPlaying = in.readInt() == 1;
        this.isSaved = in.readInt() == 1;
        this.id = in.readString();
        this.replayUrl = in.readString();
        this.coverUrl = in.readString();
        this.endTime = in.readString();
        this.startTime = in.readString();
        this.favId = in.readString();
        this.viewNum = in.readString();
        this.totalViewTimes = in.readString();
        this.totalViewNum = in.readString();
        this.locate = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        // isShowDelete is the last value in the parcel, so a field appended on the write side must
        // be read after this line.
        this.isShowDelete = in.readInt() == 1;
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling; newArray
     * returns a null-filled array of the given size.
     */
    public static final Creator<LivePlaybackEntity> CREATOR = new Creator<LivePlaybackEntity>() {
        @Override
        public LivePlaybackEntity createFromParcel(Parcel source) {
            return new LivePlaybackEntity(source);
        }

        @Override
        public LivePlaybackEntity[] newArray(int size) {
            return new LivePlaybackEntity[size];
        }
    };
}
