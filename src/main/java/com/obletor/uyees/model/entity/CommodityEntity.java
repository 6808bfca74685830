/*
 * Holds one product record whose values are mostly strings. getId, getGold, getPrice, getStock and
 * getGoodsId convert their field through StringUtils on each call. The Parcelable methods carry 15
 * string fields: id, name, logo, gold, price, stock, summary, content, originalPrice, onSale,
 * isDel, onRecommend, expressFee, depict and originPlace. totalSaleCount, goodsId, goodsPrice,
 * favoriteTime, totalPrice, inCar, hasFavorite, csUsers and lsGoodsImages are not written to the
 * Parcel. An instance rebuilt through CREATOR therefore has null, 0 or false in those fields.
 */
package com.obletor.uyees.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.obletor.uyees.utils.StringUtils;

import java.util.List;

public class CommodityEntity implements Parcelable {
    private String id;
    private String name;
    private String logo;
    private String gold;
    private String price;
    private String stock;
    private String summary;
    private String content;
    private String originalPrice;
    private String totalSaleCount;
    private String onSale;
    private String isDel;
    private String onRecommend;
    private String expressFee;
    private String depict;
    /**
     * Kept by reference; the setter does not copy the list, and the list is not parceled.
     */
    private List<GoodsDetailsImgEntity>lsGoodsImages;

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    /**
     * Returns a boxed Long, unlike getId's primitive long. The value comes from goodsId, which is
     * separate from id.
     */
    public Long getGoodsId() {
        return StringUtils.switchLong(goodsId);
    }
    private String goodsId;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getFavoriteTime() {
        return favoriteTime;
    }

    public void setFavoriteTime(String favoriteTime) {
        this.favoriteTime = favoriteTime;
    }

    /**
     * Kept as a plain int rather than text, so it needs no conversion, and it starts at 0.
     */
    private int inCar;

    public int getInCar() {
        return inCar;
    }

    public void setInCar(int inCar) {
        this.inCar = inCar;
    }

    /**
     * goodsPrice has no numeric getter and is returned as text. Nothing in this class derives it
     * from price.
     */
    private String goodsPrice;
    private String favoriteTime;

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * totalPrice is stored as given. No method here computes it from goodsPrice or price.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * 商品总价
     */
    private String totalPrice;

    public String getOriginPlace() {
        return originPlace;
    }

    public void setOriginPlace(String originPlace) {
        this.originPlace = originPlace;
    }

    /**
     * originPlace is the last field written to and read from the Parcel.
     */
    private String originPlace;//商品产地

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getTotalSaleCount() {
        return totalSaleCount;
    }

    public void setTotalSaleCount(String totalSaleCount) {
        this.totalSaleCount = totalSaleCount;
    }

    public String getOnSale() {
        return onSale;
    }

    public void setOnSale(String onSale) {
        this.onSale = onSale;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getOnRecommend() {
        return onRecommend;
    }

    public void setOnRecommend(String onRecommend) {
        this.onRecommend = onRecommend;
    }

    public String getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(String expressFee) {
        this.expressFee = expressFee;
    }

    public boolean isHasFavorite() {
        return hasFavorite;
    }

    public void setHasFavorite(boolean hasFavorite) {
        this.hasFavorite = hasFavorite;
    }

    /**
     * hasFavorite defaults to false and is not parceled.
     */
    private boolean hasFavorite;

    public CommodityEntity() {
    }

    public long getId() {
        return StringUtils.switchLong(id);
    }

    public int getGold() {
        return StringUtils.switchInt(gold);
    }

    /**
     * price is read as int, while originalPrice, goodsPrice and totalPrice have only string
     * accessors.
     */
    public int getPrice() {
        return StringUtils.switchInt(price);
    }

    public int getStock() {
        return StringUtils.switchInt(stock);
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The setter stores the caller's list by reference, so later changes to that list show through
     * getCsUsers.
     */
    private List<BusinessEntity> csUsers;//客服
    public List<BusinessEntity> getCsUsers() {
        return csUsers;
    }

    public void setCsUsers(List<BusinessEntity> csUsers) {
        this.csUsers = csUsers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 15 strings in a fixed order. The Parcel constructor must read them in exactly
     * this order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.gold);
        dest.writeString(this.price);
        dest.writeString(this.stock);
        dest.writeString(this.summary);
        dest.writeString(this.content);
        dest.writeString(this.originalPrice);
        dest.writeString(this.onSale);
        dest.writeString(this.isDel);
        dest.writeString(this.onRecommend);
        dest.writeString(this.expressFee);
        dest.writeString(this.depict);
        dest.writeString(this.originPlace);
    }

    /**
     * Reads the strings back in write order. The fields that writeToParcel skips keep their Java
     * defaults.
     */
    protected CommodityEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.gold = in.readString();
        this.price = in.readString();
        this.stock = in.readString();
        this.summary = in.readString();
        this.content = in.readString();
        this.originalPrice = in.readString();
        this.onSale = in.readString();
        this.isDel = in.readString();
        this.onRecommend = in.readString();
        this.expressFee = in.readString();
        this.depict = in.readString();
        this.originPlace = in.readString();
    }

    /**
     * Rebuilds single instances through the Parcel constructor and sizes arrays for the framework.
     */
    public static final Creator<CommodityEntity> CREATOR = new Creator<CommodityEntity>() {
        @Override
        public CommodityEntity createFromParcel(Parcel source) {
            return new CommodityEntity(source);
        }

        @Override
        public CommodityEntity[] newArray(int size) {
            return new CommodityEntity[size];
        }
    };

    public List<GoodsDetailsImgEntity> getLsGoodsImages() {
        return lsGoodsImages;
    }

    public void setLsGoodsImages(List<GoodsDetailsImgEntity> lsGoodsImages) {
        this.lsGoodsImages = lsGoodsImages;
    }

}
