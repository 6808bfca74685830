/*
 * Declares the calls the comment-list presenter and click bindings make on the screen: showing the
 * count, stopping the refresh, the close, outside-tap and send clicks, and showing or hiding the
 * keyboard.
 */
package com.obletor.uyees.feature.video;

import android.view.View;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.VideoEntity;

public interface CommentListView extends BaseView {

    /**
     * 更新评论数量显示
     */
    void refreshCommentCount(VideoEntity videoInfo);

    /**
     * 禁用刷新
     */
    void disableRefresh();

    /**
     * 点击关闭按钮
     */
    void clickCloseBtn();

    /**
     * 点击外部关闭本页面
     */
    void clickFinish();

    /**
     * 点击发送按钮
     */
    void clickSendBtn(View view);

    /**
     * 显示键盘
     */
    void showKeyboard(String string);

    /**
     * 隐藏键盘
     */
    void hideKeyboard();

}
