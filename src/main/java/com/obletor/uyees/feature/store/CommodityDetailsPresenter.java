/*
 * Callbacks run after commodity detail and collect requests succeed.
 */
package com.obletor.uyees.feature.store;

/**
 * 商品详情接口
 */

public interface CommodityDetailsPresenter {

    void queryCommodityDetailsSuccess(String result);

    void updateGoodsSuccess(boolean show);
}
