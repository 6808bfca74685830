package com.obletor.uyees.feature.other;

import com.obletor.uyees.base.BaseView;

public interface UnreadRedPacketMultiView extends BaseView {
    void clickCloseBtn();
}
