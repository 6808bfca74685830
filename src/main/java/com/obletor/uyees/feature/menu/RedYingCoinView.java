/*
 * Callbacks RedYingCoinPresenterImpl uses on its view: disableRefresh after each request and
 * refreshShowData with each parsed record page.
 */
package com.obletor.uyees.feature.menu;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.NewRedPackerRecordEntity;

public interface RedYingCoinView extends BaseView {

    void disableRefresh();

    void refreshShowData(NewRedPackerRecordEntity newRedPackerRecordEntity);

}
