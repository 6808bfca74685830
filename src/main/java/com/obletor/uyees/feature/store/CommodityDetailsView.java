/*
 * View callbacks the presenter uses to show loaded details and the collect state.
 */
package com.obletor.uyees.feature.store;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.CommodityEntity;

/**
 * 商品详情接口
 */

public interface CommodityDetailsView extends BaseView {
    void refreshShowData(CommodityEntity commodityInfo);

    void refreshGoodCollect(boolean show);
}
