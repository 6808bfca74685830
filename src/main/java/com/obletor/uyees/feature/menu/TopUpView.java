/*
 * Screen side of top-up: shows the fund details the presenter parses and delivers.
 */
package com.obletor.uyees.feature.menu;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.FundEntity;

public interface TopUpView extends BaseView {
    /** 刷新显示数据 */
    void refreshShowData(FundEntity fundEntity);
}
