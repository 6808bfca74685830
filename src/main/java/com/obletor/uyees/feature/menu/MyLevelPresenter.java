/*
 * Contract for the level screen presenter: handle level details and supply the privilege adapter.
 */
package com.obletor.uyees.feature.menu;

public interface MyLevelPresenter {
    /**
     * 请求查询等级详情成功的数据集成
     * @param result 返回数据
     */
    void queryLevelDetailsSuccess(String result);

    MyLevelPrivilegeAdapter getAdapter();
}
