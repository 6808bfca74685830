/*
 * View contract for the record screen, adding one refresh-stop callback to BaseView.
 */
package com.obletor.uyees.feature.menu;

import com.obletor.uyees.base.BaseView;

public interface RedPacketRecordView extends BaseView {


    void disableRefresh();
}
