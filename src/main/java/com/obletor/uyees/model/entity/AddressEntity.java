/*
 * Holds one delivery address as text fields: the ids stay as strings and their getters turn them
 * into numbers through StringUtils on every call, while names, phone and street come back as
 * stored. writeToParcel and the protected Parcel constructor copy the ten strings and the default
 * flag in one fixed order, and CREATOR rebuilds an instance from a Parcel.
 */
package com.obletor.uyees.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obletor.uyees.utils.StringUtils;

/**
 * 收货地址
 *
 * Ids are kept as the text the server sends and parsed by the getters. It is Parcelable because
 * the address list and the edit screen hand it over in Intents and Bundles ("addressInfo").
 */
public class AddressEntity implements Parcelable {

    /**
     * Kept as text; getId() parses it with StringUtils.switchLong on every read, so the stored
     * string, not a number, is what gets parceled.
     */
    private String id; //地址id
    private String name; //收货人
    private String mobile; //联系电话
    /**
     * The province, city and area ids are parsed to int by their getters, while the matching names
     * are returned exactly as stored.
     */
    private String provId; //省id
    private String provName; //省名称
    private String cityId; //市id
    private String cityName; //市名称
    private String areaId; //区id
    private String areaName; //区名称
    private String address; //详细地址
    /**
     * The server sends it as "isDefault" (or "default"); fastjson maps both onto setDefault.
     */
    private boolean isDefault; //是否默认地址

    /**
     * Public no-argument constructor for the fastjson mapping, since the Parcel constructor below
     * is protected.
     */
    public AddressEntity() {
    }

    public long getId() {
        return StringUtils.switchLong(id);
    }

    public int getProvId() {
        return StringUtils.switchInt(provId);
    }

    public int getCityId() {
        return StringUtils.switchInt(cityId);
    }

    public int getAreaId() {
        return StringUtils.switchInt(areaId);
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvName() {
        return provName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvId(String provId) {
        this.provId = provId;
    }

    public void setProvName(String provName) {
        this.provName = provName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public int describeContents() {
        // Zero because the parceled values are plain strings and a byte, with no file descriptors
        // among them.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match AddressEntity(Parcel) exactly.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.provId);
        dest.writeString(this.provName);
        dest.writeString(this.cityId);
        dest.writeString(this.cityName);
        dest.writeString(this.areaId);
        dest.writeString(this.areaName);
        dest.writeString(this.address);
        // The boolean goes out as a single byte, 1 for true and 0 for false; the Parcel
        // constructor turns any non-zero byte back into true.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the values back in the same order writeToParcel wrote them; reading one out of place
     * would shift every later string into the wrong field and misread the final byte.
     */
    protected AddressEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.provId = in.readString();
        this.provName = in.readString();
        this.cityId = in.readString();
        this.cityName = in.readString();
        this.areaId = in.readString();
        this.areaName = in.readString();
        this.address = in.readString();
        this.isDefault = in.readByte() != 0;
    }

    /**
     * Android unmarshals a Parcelable through a public static field with exactly this name, so
     * renaming it breaks passing addresses in Intents and Bundles.
     */
    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel source) {
            return new AddressEntity(source);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for callers that unparcel
            // a typed array of addresses.
            return new AddressEntity[size];
        }
    };
}
