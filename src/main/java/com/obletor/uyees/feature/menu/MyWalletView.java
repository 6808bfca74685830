/*
 * Callbacks the wallet presenter uses to show newly loaded fund details and to stop the
 * pull-to-refresh spinner.
 */
package com.obletor.uyees.feature.menu;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.FundEntity;

public interface MyWalletView extends BaseView {

    /**
     * 刷新钱包资金详情显示
     *
     * @param fundInfo
     */
    void refreshShowData(FundEntity fundInfo);

    /**
     * 停止刷新
     */
    void disableRefresh();
}
