package com.obletor.uyees.feature.menu;

import com.obletor.uyees.base.BaseView;

/**
 * MenuFragment的View层的接口
 */

public interface MenuView extends BaseView {

    /**
     * 刷新界面显示数据
     */
    void refreshShowData();

    /**
     * 点击了布局
     */
    void clickLayout();

    /**
     * 点击了头像
     */
    void clickAvatar();

    /**
     * 点击 消息按钮
     */
    void clickMessageBtn();

    /**
     * 点击 粉丝投稿按钮
     */
    void clickFansContributeBtn();

    /**
     * 点击 我的收藏按钮
     */
    void clickMyCollectBtn();

    /**
     * 点击位置按钮
     */
    void clickLocationBtn();

}
