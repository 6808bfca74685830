package com.obletor.uyees.feature.menu;

/**
 * @content 消息Presenter
 */
public interface MessagePresenter {
    /**
     * 获取消息适配器
     * @return MessageAdapter
     */
    MessageAdapter getAdapter();
}
