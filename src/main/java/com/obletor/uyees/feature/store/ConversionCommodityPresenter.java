/*
 * Operations of the commodity exchange presenter: ordering and payment, handling server replies,
 * and the two outcome dialogs.
 */
package com.obletor.uyees.feature.store;

public interface ConversionCommodityPresenter {
    void submit(int countFlag, String text);

    void payOrder();

    void queryFundDetailsSuccess(String info);

    void queryTakeDeliveryAddressListSuccess(String info);

    void conversionCommoditySuccess(String info);

    void showTopUpDialog();

    void showSucceedDialog();
}
