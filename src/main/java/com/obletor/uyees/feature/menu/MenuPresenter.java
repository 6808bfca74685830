package com.obletor.uyees.feature.menu;

/**
 * MenuFragment的Presenter的接口
 */

public interface MenuPresenter {

    /**
     * 获取适配器
     */
    MenuAdapter getAdapter();

    /**
     * 查询用户详情数据成功
     */
    void queryUserDetailsSuccess(String response);

}
