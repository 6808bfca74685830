/*
 * Describes one media file attached to a post. Public fields hold its id, creation time, owning
 * dynamicId, type, fileUrl, fileKey and a dynamic string. It is Parcelable so that
 * DynamicListEntity can write and read its images as a typed list. writeToParcel and the Parcel
 * constructor use the same seven-field order.
 */
package com.obletor.uyees.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageInfoEntity implements Parcelable {

    /**
     * The fields are public and have no accessors, so they are read and assigned directly.
     */
    public int id;
    public String createTime;
    public int dynamicId;
    public int type;
    public String fileUrl;
    public String fileKey;
    public String dynamic;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings alternate in this sequence, so the Parcel constructor must read them in
        // exactly this order, or later values are taken from the wrong slots.
        dest.writeInt(this.id);
        dest.writeString(this.createTime);
        dest.writeInt(this.dynamicId);
        dest.writeInt(this.type);
        dest.writeString(this.fileUrl);
        dest.writeString(this.fileKey);
        dest.writeString(this.dynamic);
    }

    public ImageInfoEntity() {
    }

    protected ImageInfoEntity(Parcel in) {
        this.id = in.readInt();
        this.createTime = in.readString();
        this.dynamicId = in.readInt();
        this.type = in.readInt();
        this.fileUrl = in.readString();
        this.fileKey = in.readString();
        this.dynamic = in.readString();
    }

    public static final Parcelable.Creator<ImageInfoEntity> CREATOR = new Parcelable.Creator<ImageInfoEntity>() {
        @Override
        public ImageInfoEntity createFromParcel(Parcel source) {
            return new ImageInfoEntity(source);
        }

        @Override
        public ImageInfoEntity[] newArray(int size) {
            return new ImageInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
