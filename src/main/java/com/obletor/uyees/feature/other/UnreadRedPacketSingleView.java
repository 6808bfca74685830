package com.obletor.uyees.feature.other;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.RedPacketEntity;

public interface UnreadRedPacketSingleView extends BaseView {
    void refreshShowData(RedPacketEntity redPacket);

    void clickCloseBtn();

    void clickRedPacket();

    void clickTakeApartBtn();

}
