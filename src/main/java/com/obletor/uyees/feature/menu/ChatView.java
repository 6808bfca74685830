/*
 * Declares the callbacks the chat presenter uses on the screen: showing the contact with a
 * fullscreen flag, the gift pager adapter and fund details, plus emptyContent and hideKeyboard.
 */
package com.obletor.uyees.feature.menu;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.feature.other.CommonViewPagerAdapter;
import com.obletor.uyees.model.entity.FundEntity;
import com.obletor.uyees.model.realm.ContactsRealm;

/**
 * 聊天View接口
 */

public interface ChatView extends BaseView {
    void refreshShowData(ContactsRealm contactsInfo, boolean isFullscreen);

    void refreshGiftData(CommonViewPagerAdapter mViewPagerAdapter);

    void refreshFundData(FundEntity mFundEntity);

    void emptyContent();

    void hideKeyboard();
}
