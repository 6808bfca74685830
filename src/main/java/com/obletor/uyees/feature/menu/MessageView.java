package com.obletor.uyees.feature.menu;

import com.obletor.uyees.base.BaseView;

/**
 * @content 消息界面View
 */
public interface MessageView extends BaseView {
}
