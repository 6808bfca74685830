/*
 * View contract for the mine screen: redraw after user details change.
 */
package com.obletor.uyees.feature.mine;

import com.obletor.uyees.base.BaseView;

public interface MineMainView extends BaseView{

    void refreshShowData();
}
