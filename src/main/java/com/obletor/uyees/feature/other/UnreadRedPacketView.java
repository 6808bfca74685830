package com.obletor.uyees.feature.other;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.RedPacketEntity;

import java.util.List;

public interface UnreadRedPacketView extends BaseView {
    void initFragment(List<RedPacketEntity> redPacketList);
}
