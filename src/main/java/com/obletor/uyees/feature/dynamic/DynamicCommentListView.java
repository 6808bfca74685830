/*
 * Defines what the comment-list screen offers its presenter and its click bindings: updating the
 * comment-total label, stopping the refresh spinner, three click handlers, and showing or hiding
 * the keyboard with a hint.
 */
package com.obletor.uyees.feature.dynamic;

import android.view.View;

import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.model.entity.DynamicListEntity;

/**
 * 评论列表View
 */
public interface DynamicCommentListView extends BaseView {

    void refreshCommentCount(DynamicListEntity mDynamicListEntity);

    void disableRefresh();

    void clickCloseBtn();

    void clickFinsh();

    void clickSendBtn(View mView);

    void showKeyboard(String hint);

    void hideKeyboard();

}
