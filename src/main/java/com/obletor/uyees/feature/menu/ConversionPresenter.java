package com.obletor.uyees.feature.menu;

/**
 * ConversionActivity的Presenter的接口
 */

public interface ConversionPresenter {

    /**
     * 获取适配器
     */
    ConversionAdapter getAdapter();

    /**
     * 查询资金详情数据成功
     */
    void queryFundDetailsSuccess(String response);

    /**
     * 查询自己的收入情况列表数据成功
     */
    void queryConversionSumListSuccess(String response);

    /**
     * 兑换金豆数据成功
     */
    void conversionGoldBeanSuccess(String response);

}
