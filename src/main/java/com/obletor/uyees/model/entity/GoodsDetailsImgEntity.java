/*
 * Holds one carousel image URL as plain text, returned and set without any conversion.
 */
package com.obletor.uyees.model.entity;

/**
 * 商品详情轮播图（CommodityEntity.lsGoodsImages）
 */
public class GoodsDetailsImgEntity {

    private String imgUrl; //图片地址

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
