/*
 * View contract for the chat list screen; the presenter can ask it to stop the refresh indicator.
 */
package com.obletor.uyees.feature.message;

import com.obletor.uyees.base.BaseView;

public interface ChatMessageMainView extends BaseView {

    void disableRefresh();

}
