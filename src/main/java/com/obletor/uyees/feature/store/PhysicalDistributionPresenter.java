package com.obletor.uyees.feature.store;

/**
 * Presenter for the tracking screen. The adapter it returns reads the presenter's own list.
 */
public interface PhysicalDistributionPresenter {

    /**
     * 获取适配器
     *
     * @return 适配器
     */
    PhysicalDistributionAdapter getAdapter();

    /**
     * 查询物流信息中的其他信息成功
     *
     * @param response 应答信息
     */
    void queryPhysicalDistributionDetailsSuccess(String response);
}
