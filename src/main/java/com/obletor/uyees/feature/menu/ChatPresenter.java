/*
 * Declares what the chat presenter offers: building the gift pager and grid adapters, handling the
 * gift list, fund details and gift-send responses, and supplying the message adapter.
 */
package com.obletor.uyees.feature.menu;

import com.obletor.uyees.feature.other.CommonViewPagerAdapter;
import com.obletor.uyees.feature.other.GiftAdapter;
import com.obletor.uyees.model.entity.GiftEntity;

import java.util.List;

/**
 * 聊天Presenter接口
 */

public interface ChatPresenter {
    CommonViewPagerAdapter getViewPagerAdapter(List<GiftEntity> gifts);

    GiftAdapter getGiftAdapter(List<GiftEntity> gifts);

    void queryGiftListSuccess(String response);

    void queryFundDetailsSuccess(String response);

    void sendGiftToUserSuccess(String response);

    CommonChatMessageAdapter getMessageAdapter();
}
