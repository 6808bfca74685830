/*
 * Presenter contract that hands the chat list screen its ChatMessageAdapter.
 */
package com.obletor.uyees.feature.message;

public interface ChatMessagePresenter {

    ChatMessageAdapter getAdapter();
}
