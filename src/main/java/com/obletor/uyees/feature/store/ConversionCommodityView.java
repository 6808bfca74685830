/*
 * Contract the commodity presenter drives: show commodity and address, refresh the total, and
 * supply pay info text.
 */
package com.obletor.uyees.feature.store;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.AddressEntity;
import com.obletor.uyees.model.entity.CommodityEntity;

public interface ConversionCommodityView extends BaseView {
    void refreshCommodityInfo(CommodityEntity commodityInfo);

    void refreshAddressInfo(AddressEntity addressInfo);

    void refreshTotalPrice();

    String putPayInfo();
}
