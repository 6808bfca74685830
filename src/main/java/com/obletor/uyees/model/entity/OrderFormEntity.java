/*
 * Carries one goods order as public fields that code reads and writes directly: its item, pricing,
 * delivery address, contact and status. It is Parcelable so an order can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the same twenty-four fields in
 * the same order, and CREATOR rebuilds instances. toString prints every field for logging.
 */
package com.obletor.uyees.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品订单实体类
 */

public class OrderFormEntity implements Parcelable{

    /**
     * These fields are public with no accessors, so any caller can change them. A new field also
     * needs a matching write and read in the parcel methods below.
     */
    public String id;
    public String orderNo;
    public String createTime;
    public String userId;
    public String goodsId;
    public String goodsName;
    public String goodsLogo;
    /**
     * goldPrice and amt arrive as text, while number and the two totals are ints. No code in this
     * class derives a total from a price and the number.
     */
    public String goldPrice;
    public String amt;
    public int number;
    public int totalGold;
    public int totalAmt;
    public String leaveWord;
    public String provId;
    public String provName;
    public String cityId;
    public String cityName;
    public String areaId;
    public String areaName;
    public String address;
    public String mobile;
    public String name;
    public int status;
    public String cancelReason;

    /**
     * Strings go through writeString, and the four int fields (number, totalGold, totalAmt and
     * status) go through writeInt. The reader must call the matching readString or readInt at each
     * position, because a Parcel stores no field names and one mismatch misreads every later
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.orderNo);
        dest.writeString(this.createTime);
        dest.writeString(this.userId);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsLogo);
        dest.writeString(this.goldPrice);
        dest.writeString(this.amt);
        dest.writeInt(this.number);
        dest.writeInt(this.totalGold);
        dest.writeInt(this.totalAmt);
        dest.writeString(this.leaveWord);
        dest.writeString(this.provId);
        dest.writeString(this.provName);
        dest.writeString(this.cityId);
        dest.writeString(this.cityName);
        dest.writeString(this.areaId);
        dest.writeString(this.areaName);
        dest.writeString(this.address);
        dest.writeString(this.mobile);
        dest.writeString(this.name);
        dest.writeInt(this.status);
        dest.writeString(this.cancelReason);
    }

    /**
     * Quotes the string fields and leaves the ints bare, so a null string prints as 'null' inside
     * quotes.
     */
    @Override
    public String toString() {
        return "OrderFormEntity{" +
                "id='" + id + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", createTime='" + createTime + '\'' +
                ", userId='" + userId + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsLogo='" + goodsLogo + '\'' +
                ", goldPrice='" + goldPrice + '\'' +
                ", amt='" + amt + '\'' +
                ", number=" + number +
                ", totalGold=" + totalGold +
                ", totalAmt=" + totalAmt +
                ", leaveWord='" + leaveWord + '\'' +
                ", provId='" + provId + '\'' +
                ", provName='" + provName + '\'' +
                ", cityId='" + cityId + '\'' +
                ", cityName='" + cityName + '\'' +
                ", areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", address='" + address + '\'' +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", cancelReason='" + cancelReason + '\'' +
                '}';
    }

    /**
     * Lets callers create an empty order and then fill the public fields, alongside the Parcel
     * constructor.
     */
    public OrderFormEntity() {
    }

    /**
     * Returns 0 because the order holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back in writeToParcel's order. For example, the three readInt calls after amt fill
     * number, totalGold and totalAmt in that sequence.
     */
    protected OrderFormEntity(Parcel in) {
        this.id = in.readString();
        this.orderNo = in.readString();
        this.createTime = in.readString();
        this.userId = in.readString();
        this.goodsId = in.readString();
        this.goodsName = in.readString();
        this.goodsLogo = in.readString();
        this.goldPrice = in.readString();
        this.amt = in.readString();
        this.number = in.readInt();
        this.totalGold = in.readInt();
        this.totalAmt = in.readInt();
        this.leaveWord = in.readString();
        this.provId = in.readString();
        this.provName = in.readString();
        this.cityId = in.readString();
        this.cityName = in.readString();
        this.areaId = in.readString();
        this.areaName = in.readString();
        this.address = in.readString();
        this.mobile = in.readString();
        this.name = in.readString();
        this.status = in.readInt();
        this.cancelReason = in.readString();
    }

    /**
     * The framework finds this static field by name when it recreates orders or order arrays from
     * a Parcel.
     */
    public static final Creator<OrderFormEntity> CREATOR = new Creator<OrderFormEntity>() {
        @Override
        public OrderFormEntity createFromParcel(Parcel source) {
            return new OrderFormEntity(source);
        }

        @Override
        public OrderFormEntity[] newArray(int size) {
            return new OrderFormEntity[size];
        }
    };
}
