package com.obletor.uyees.feature.video;

import com.obletor.uyees.base.BaseView;

/**
 * @description 选择联系人V层接口
 */
public interface SelectContactsView extends BaseView {

    /**
     * 点击确认按钮
     */
    void clickSaveBtn();
}
