/*
 * Callback that lets the presenter stop the pull-to-refresh spinner.
 */
package com.obletor.uyees.feature.message;

import com.obletor.uyees.base.BaseView;

public interface NoticeMessageMainView extends BaseView {
    void disableRefresh();
}
