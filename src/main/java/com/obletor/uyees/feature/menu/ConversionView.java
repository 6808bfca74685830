package com.obletor.uyees.feature.menu;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.FundEntity;

/**
 * ConversionActivity的View层的接口
 */

public interface ConversionView extends BaseView {

    /**
     * 刷新界面显示数据
     */
    void refreshShowData(FundEntity fundInfo);
}
