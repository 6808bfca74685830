/*
 * Holds a link-mic entry made of an id, mic id, live type, name and token, all stored as strings.
 * The numeric fields use typed setters that format with String.valueOf and typed getters that
 * convert back through StringUtils. The Parcelable methods write all five strings in field order
 * and read them back in the same order, so every field survives parceling.
 */
package com.obletor.uyees.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obletor.uyees.utils.StringUtils;

public class ConnectMICEntity implements Parcelable {
    private String id;
    private String micId;
    private String liveType;
    private String name;
    private String token;

    public ConnectMICEntity() {
    }

    public long getId() {
        return StringUtils.switchLong(id);
    }

    public long getMicId() {
        return StringUtils.switchLong(micId);
    }

    public int getLiveType() {
        return StringUtils.switchInt(liveType);
    }

    /**
     * setId(7) stores "7", which getId converts back to 7.
     */
    public void setId(long id) {
        this.id = String.valueOf(id);
    }

    public void setMicId(long micId) {
        this.micId = String.valueOf(micId);
    }

    /**
     * The live type is held as text and read as int.
     */
    public void setLiveType(int liveType) {
        this.liveType = String.valueOf(liveType);
    }

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The write order here must match the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.micId);
        dest.writeString(this.liveType);
        dest.writeString(this.name);
        dest.writeString(this.token);
    }

    /**
     * Reads the five strings in the order writeToParcel wrote them.
     */
    protected ConnectMICEntity(Parcel in) {
        this.id = in.readString();
        this.micId = in.readString();
        this.liveType = in.readString();
        this.name = in.readString();
        this.token = in.readString();
    }

    public static final Parcelable.Creator<ConnectMICEntity> CREATOR = new Parcelable.Creator<ConnectMICEntity>() {
        @Override
        public ConnectMICEntity createFromParcel(Parcel source) {
            return new ConnectMICEntity(source);
        }

        @Override
        public ConnectMICEntity[] newArray(int size) {
            return new ConnectMICEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
