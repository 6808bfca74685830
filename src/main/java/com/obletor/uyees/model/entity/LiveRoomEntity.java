/*
 * Describes one live room, including its stream addresses, host profile, counters, replay data and
 * location. Every numeric value is stored as a String, with a typed setter writing String.valueOf
 * and a typed getter parsing it back through StringUtils. getUserTags splits the stored
 * comma-separated tag string into a new list on each call. The object is Parcelable over
 * thirty-two values: thirty strings plus isPlaying and isSaved as ints, written and read in one
 * shared order.
 */
package com.obletor.uyees.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obletor.uyees.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomEntity implements Parcelable {

    /**
     * Numeric fields are held as text even though their setters and getters use numbers; the
     * String form is what gets parcelled.
     */
    private String id;
    private String title;
    private String liveType;
    private String streamKey;
    private String rtmpPlayUrl;
    private String coverUrl;
    private String presentPlay;
    private String rtmpPublishUrl;
    private boolean isPlaying;
    private String startTime;
    private String endTime;
    private String endType;
    private String userId;
    private String userNo;
    private String userNick;
    private String userThumb;
    private String userLevel;
    private String levelCoin;
    private String userTags;
    private String viewNum;
    private String totalViewNum;
    private String totalViewTimes;
    private String totalGift;
    private String totalSeconds;
    private boolean isSaved;
    private String saveId;
    private String replayUrl;
    private String locate;
    private String lng;
    private String lat;
    /**
     * distance is stored as text too, written by setDistance(int) and parsed back as an int by
     * getDistance.
     */
    private String distance;


    /**
     * userJob is the last value written to and read from the parcel.
     */
    private String userJob;

    public LiveRoomEntity() {

    }

    public long getId() {
        return StringUtils.switchLong(id);
    }

    public int getLiveType() {
        return StringUtils.switchInt(liveType);
    }

    public long getPresentPlay() {
        return StringUtils.switchLong(presentPlay);
    }

    public int getEndType() {
        return StringUtils.switchInt(endType);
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

    /**
     * Builds a fresh list on every call from the comma-separated userTags, so changing the
     * returned list leaves the stored string untouched. A value StringUtils.isEmpty rejects gives
     * an empty list, never null. For example, "music,dance" yields [music, dance]. String.split
     * drops trailing empties, so "a,b," yields [a, b], while "a,,b" keeps an empty middle entry.
     * Tags are not trimmed, so "a, b" yields "a" and " b".
     */
    public List<String> getUserTags() {
        List<String> datas = new ArrayList<>();
        if(!StringUtils.isEmpty(userTags)){
            String[] tags = userTags.split(",");
            for (String tag : tags) {
                datas.add(tag);
            }
        }
        return datas;
    }

    /**
     * viewNum, totalViewNum and totalViewTimes are read as int, while totalGift and totalSeconds
     * are read as long; counts beyond int range rest on how switchInt handles them.
     */
    public int getViewNum() {
        return StringUtils.switchInt(viewNum);
    }

    public int getTotalViewNum() {
        return StringUtils.switchInt(totalViewNum);
    }

    public int getTotalViewTimes() {
        return StringUtils.switchInt(totalViewTimes);
    }

    public long getTotalGift() {
        return StringUtils.switchLong(totalGift);
    }

    public long getTotalSeconds() {
        return StringUtils.switchLong(totalSeconds);
    }

    public long getSaveId() {
        return StringUtils.switchLong(saveId);
    }

    public double getLng() {
        return StringUtils.switchDouble(lng);
    }

    public double getLat() {
        return StringUtils.switchDouble(lat);
    }

    public int getDistance() {
        return StringUtils.switchInt(distance);
    }

    /**
     * Numeric setters store decimal text, so setId(42) keeps "42", which getId parses back through
     * switchLong.
     */
    public void setId(long id) {
        this.id = String.valueOf(id);
    }

    public void setLiveType(int liveType) {
        this.liveType = String.valueOf(liveType);
    }

    public void setPresentPlay(long presentPlay) {
        this.presentPlay = String.valueOf(presentPlay);
    }

    public void setEndType(int endType) {
        this.endType = String.valueOf(endType);
    }

    public void setUserId(long userId) {
        this.userId = String.valueOf(userId);
    }

    public void setUserNo(long userNo) {
        this.userNo = String.valueOf(userNo);
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = String.valueOf(userLevel);
    }

    public void setViewNum(int viewNum) {
        this.viewNum = String.valueOf(viewNum);
    }

    public void setTotalViewNum(int totalViewNum) {
        this.totalViewNum = String.valueOf(totalViewNum);
    }

    public void setTotalViewTimes(int totalViewTimes) {
        this.totalViewTimes = String.valueOf(totalViewTimes);
    }

    public void setTotalGift(long totalGift) {
        this.totalGift = String.valueOf(totalGift);
    }

    public void setTotalSeconds(long totalSeconds) {
        this.totalSeconds = String.valueOf(totalSeconds);
    }

    public void setSaveId(long saveId) {
        this.saveId = String.valueOf(saveId);
    }

    /**
     * setLng(121.5) stores "121.5" via String.valueOf, and getLng parses it back with
     * switchDouble. Very small magnitudes are written in Java's exponent form, such as "1.0E-4".
     */
    public void setLng(double lng) {
        this.lng = String.valueOf(lng);
    }

    public void setLat(double lat) {
        this.lat = String.valueOf(lat);
    }

    public void setDistance(int distance) {
        this.distance = String.valueOf(distance);
    }

    public String getUserJob() {
        return userJob;
    }

    public void setUserJob(String userJob) {
        this.userJob = userJob;
    }

    public String getTitle() {
        return title;
    }

    public String getStreamKey() {
        return streamKey;
    }

    public String getRtmpPlayUrl() {
        return rtmpPlayUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getRtmpPublishUrl() {
        return rtmpPublishUrl;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getUserThumb() {
        return userThumb;
    }

    public String getLevelCoin() {
        return levelCoin;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public String getReplayUrl() {
        return replayUrl;
    }

    public String getLocate() {
        return locate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStreamKey(String streamKey) {
        this.streamKey = streamKey;
    }

    public void setRtmpPlayUrl(String rtmpPlayUrl) {
        this.rtmpPlayUrl = rtmpPlayUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setRtmpPublishUrl(String rtmpPublishUrl) {
        this.rtmpPublishUrl = rtmpPublishUrl;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setUserThumb(String userThumb) {
        this.userThumb = userThumb;
    }

    public void setLevelCoin(String levelCoin) {
        this.levelCoin = levelCoin;
    }

    /**
     * Tags are set only as one raw comma-separated string; they are split into entries only when
     * getUserTags is called.
     */
    public void setUserTags(String userTags) {
        this.userTags = userTags;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public void setReplayUrl(String replayUrl) {
        this.replayUrl = replayUrl;
    }

    public void setLocate(String locate) {
        this.locate = locate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout that the constructor below reads by position, so a
        // new field must go in the same slot on both sides.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.liveType);
        dest.writeString(this.streamKey);
        dest.writeString(this.rtmpPlayUrl);
        dest.writeString(this.coverUrl);
        dest.writeString(this.presentPlay);
        dest.writeString(this.rtmpPublishUrl);
        // isPlaying is written as 1 or 0 between rtmpPublishUrl and startTime.
        dest.writeInt(this.isPlaying ? 1 : 0);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.endType);
        dest.writeString(this.userId);
        dest.writeString(this.userNo);
        dest.writeString(this.userNick);
        dest.writeString(this.userThumb);
        dest.writeString(this.userLevel);
        dest.writeString(this.levelCoin);
        dest.writeString(this.userTags);
        dest.writeString(this.viewNum);
        dest.writeString(this.totalViewNum);
        dest.writeString(this.totalViewTimes);
        dest.writeString(this.totalGift);
        dest.writeString(this.totalSeconds);
        // isSaved is written as 1 or 0 between totalSeconds and saveId.
        dest.writeInt(this.isSaved ? 1 : 0);
        dest.writeString(this.saveId);
        dest.writeString(this.replayUrl);
        dest.writeString(this.locate);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.distance);
        dest.writeString(this.userJob);
    }

    /**
     * Reads in the order written: 8 strings, isPlaying, 15 strings, isSaved, then 7 strings. Only
     * an int of 1 becomes true.
     */
    protected LiveRoomEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.liveType = in.readString();
        this.streamKey = in.readString();
        this.rtmpPlayUrl = in.readString();
        this.coverUrl = in.readString();
        this.presentPlay = in.readString();
        this.rtmpPublishUrl = in.readString();
        this.isPlaying = in.readInt() == 1;
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.endType = in.readString();
        this.userId = in.readString();
        this.userNo = in.readString();
        this.userNick = in.readString();
        this.userThumb = in.readString();
        this.userLevel = in.readString();
        this.levelCoin = in.readString();
        this.userTags = in.readString();
        this.viewNum = in.readString();
        this.totalViewNum = in.readString();
        this.totalViewTimes = in.readString();
        this.totalGift = in.readString();
        this.totalSeconds = in.readString();
        this.isSaved = in.readInt() == 1;
        this.saveId = in.readString();
        this.replayUrl = in.readString();
        this.locate = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.distance = in.readString();
        this.userJob = in.readString();
    }

    /**
     * Android locates this public static field by the name CREATOR to rebuild instances; newArray
     * returns a null-filled array of the requested size.
     */
    public static final Creator<LiveRoomEntity> CREATOR = new Creator<LiveRoomEntity>() {
        @Override
        public LiveRoomEntity createFromParcel(Parcel source) {
            return new LiveRoomEntity(source);
        }

        @Override
        public LiveRoomEntity[] newArray(int size) {
            return new LiveRoomEntity[size];
        }
    };
}
