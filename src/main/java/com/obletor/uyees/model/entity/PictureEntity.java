/*
 * Describes one picture by id, url and an int type, and can be passed through a Parcel. The id is
 * stored as text but read as a long through StringUtils.switchLong. The two-argument constructor
 * sets type to 0, while the three-argument one takes it from the caller. writeToParcel and the
 * Parcel constructor move id, url and type in that order.
 */
package com.obletor.uyees.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obletor.uyees.utils.StringUtils;

public class PictureEntity implements Parcelable{

    private String id;
    private String url;
    /**
     * Public as well as behind getType and setType, so code can change it without going through
     * the setter.
     */
    public int type;

    public PictureEntity(){

    }

    public PictureEntity(String id, String url) {
        this.id = id;
        this.url = url;
        // The two-argument form fixes type at 0, the same value the field gets by default in the
        // no-argument constructor.
        this.type = 0;
    }
    public PictureEntity(String id, String url,int type) {
        this.id = id;
        this.url = url;
        this.type = type;
    }
    /**
     * Converts the stored text on every call; the string itself is what setId stores and the
     * parcel carries.
     */
    public long getId() {
        return StringUtils.switchLong(id);
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeInt(this.type);
    }

    /**
     * Reads id, url and then type, matching the write order; swapping the two string reads would
     * silently exchange id and url.
     */
    protected PictureEntity(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<PictureEntity> CREATOR = new Creator<PictureEntity>() {
        @Override
        public PictureEntity createFromParcel(Parcel source) {
            return new PictureEntity(source);
        }

        @Override
        public PictureEntity[] newArray(int size) {
            return new PictureEntity[size];
        }
    };

    @Override
    public String toString() {
        return "PictureEntity{" +
                "id='" + id + '\'' +
                ", url='" + url + '\'' +
                ", type=" + type + '\''+
                '}';
    }
}
