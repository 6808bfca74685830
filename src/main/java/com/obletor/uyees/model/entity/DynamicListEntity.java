/*
 * Holds one feed post as the app receives it: author fields, post text, location, creation time,
 * counters, several flag fields and a list of ImageInfoEntity attachments. The getters and setters
 * read and write the fields directly, with no conversion. Parcelable support lets a post move
 * between Android components. writeToParcel flattens a fixed sequence of fields, and CREATOR
 * rebuilds the post through the protected Parcel constructor. That constructor reads the same
 * sequence back, and the images come back through ImageInfoEntity.CREATOR.
 */
package com.obletor.uyees.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 动态信息
 */

public class DynamicListEntity implements Parcelable {

    /**
     * id and userId are public, so callers can assign them directly as well as through setId and
     * setUserId; both routes change the same field.
     */
    public int id;
    public String userId;
    private String thumb;
    private String nike;
    private String content;
    private String locate;
    private String createTime;
    private int totalComments;
    private String userNo;
    private int likeTimes;
    private int shareTimes;
    private int opFlag; // 操作标志
    private boolean officialAuditing;
    private int favrFlag; // 点赞标志
    private int factVerified;
    private boolean hasFocused; // 是否已对该用户关注 true为关注，默認false未关注
    private String levelCoin; // 等级币
    private int verifyType;

    public void setOpFlag(int opFlag) {
        this.opFlag = opFlag;
    }

    public int getOpFlag() {
        return opFlag;
    }

    public boolean isOfficialAuditing() {
        return officialAuditing;
    }

    public void setOfficialAuditing(boolean officialAuditing) {
        this.officialAuditing = officialAuditing;
    }

    public int getFavrFlag() {
        return favrFlag;
    }

    public void setFavrFlag(int favrFlag) {
        this.favrFlag = favrFlag;
    }

    public int getFactVerified() {
        return factVerified;
    }

    public void setFactVerified(int factVerified) {
        this.factVerified = factVerified;
    }

    public boolean isHasFocused() {
        return hasFocused;
    }

    public void setHasFocused(boolean hasFocused) {
        this.hasFocused = hasFocused;
    }

    public String getLevelCoin() {
        return levelCoin;
    }

    public void setLevelCoin(String levelCoin) {
        this.levelCoin = levelCoin;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    /**
     * A null list is written by writeTypedList as a length marker of -1, and createTypedArrayList
     * turns that marker back into null, so code reading images after unparceling must allow null.
     */
    private List<ImageInfoEntity> images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getNike() {
        return nike;
    }

    public void setNike(String nike) {
        this.nike = nike;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocate() {
        return locate;
    }

    public void setLocate(String locate) {
        this.locate = locate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getTotalComments() {
        return totalComments;
    }

    public void setTotalComments(int totalComments) {
        this.totalComments = totalComments;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public int getLikeTimes() {
        return likeTimes;
    }

    public void setLikeTimes(int likeTimes) {
        this.likeTimes = likeTimes;
    }

    public int getShareTimes() {
        return shareTimes;
    }

    public void setShareTimes(int shareTimes) {
        this.shareTimes = shareTimes;
    }

    public List<ImageInfoEntity> getImages() {
        return images;
    }

    public void setImages(List<ImageInfoEntity> images) {
        this.images = images;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened content carries no file descriptors.
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel format. Each write must line up with a read at the
        // same position in the Parcel constructor. For example, opFlag is written fifth, between
        // nike and content, so it must also be read fifth. If it moved, every later int and string
        // would be read from the wrong slot.
        dest.writeInt(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.thumb);
        dest.writeString(this.nike);
        dest.writeInt(this.opFlag);
        dest.writeString(this.content);
        dest.writeString(this.locate);
        dest.writeString(this.createTime);
        dest.writeInt(this.totalComments);
        dest.writeString(this.userNo);
        dest.writeInt(this.likeTimes);
        dest.writeInt(this.shareTimes);
        // Each element is flattened by ImageInfoEntity.writeToParcel, so the element format is set
        // by that class.
        dest.writeTypedList(this.images);
    }

    /**
     * Leaves every field at its Java default (0, false or null); the setters or direct field
     * access fill it afterwards.
     */
    public DynamicListEntity() {
    }

    /**
     * Called through CREATOR.createFromParcel; it must read exactly what writeToParcel wrote, in
     * the same order.
     */
    protected DynamicListEntity(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readString();
        this.thumb = in.readString();
        this.nike = in.readString();
        this.opFlag = in.readInt();
        this.content = in.readString();
        this.locate = in.readString();
        this.createTime = in.readString();
        this.totalComments = in.readInt();
        this.userNo = in.readString();
        this.likeTimes = in.readInt();
        this.shareTimes = in.readInt();
        // Rebuilds each attachment with ImageInfoEntity.CREATOR into a new ArrayList.
        this.images = in.createTypedArrayList(ImageInfoEntity.CREATOR);
    }

    /**
     * Android finds the rebuilding factory through a static field with exactly this name, so
     * renaming it breaks unparceling.
     */
    public static final Creator<DynamicListEntity> CREATOR = new Creator<DynamicListEntity>() {
        @Override
        public DynamicListEntity createFromParcel(Parcel source) {
            return new DynamicListEntity(source);
        }

        @Override
        public DynamicListEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a whole array of posts is
            // unparceled.
            return new DynamicListEntity[size];
        }
    };

    @Override
    public String toString() {
        // Prints only id, userId and content, which keeps log lines short.
        return "DynamicListEntity{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
