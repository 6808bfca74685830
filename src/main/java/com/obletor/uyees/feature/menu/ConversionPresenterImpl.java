/*
 * Loads the fund details and the list of conversion options for the conversion screen, and handles
 * conversion results. initData sends both queries, and onSuccess uses the flag to pick a handler
 * for each reply. Fund replies and conversion replies both parse into a FundEntity that goes to
 * the view. The list reply fills the adapter.
 */
package com.obletor.uyees.feature.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.ConversionEntity;
import com.obletor.uyees.model.entity.FundEntity;
import com.obletor.uyees.utils.ToastUtils;

import java.util.List;

/**
 * ConversionActivity的Presenter层的实现类
 */

public class ConversionPresenterImpl extends BasePresenter<ConversionView> implements ConversionPresenter {

    /**
     * Replaced on each getAdapter call, and the list reply is written into this field, so
     * getAdapter must run before that reply arrives.
     */
    public ConversionAdapter mAdapter;

    private FundEntity fundInfo;

    public ConversionPresenterImpl(ConversionView mView, Activity mContext) {
        super(mView, mContext);
    }

    @Override
    public void initData(Bundle bundle) {
        mRequestHelper.queryFundDetails();
        mRequestHelper.queryConversionSumList();
    }

    @Override
    public ConversionAdapter getAdapter() {
        mAdapter = new ConversionAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        return mAdapter;
    }

    @Override
    public void onSuccess(String response, int flag) {
        // The base presenter sees every reply before the flag is dispatched here.
        super.onSuccess(response, flag);

        switch (flag) {
            case 139://查询资金详情
                queryFundDetailsSuccess(response);

                break;
            case 142://查询自己的情况列表
                queryConversionSumListSuccess(response);

                break;
            // Flags 144 and 148 share one handler, so either one refreshes the balances and shows
            // the success toast.
            case 144://兑换成功数据
            case 148://兑换成功数据
                conversionGoldBeanSuccess(response);

                break;
        }

    }

    @Override
    public void queryFundDetailsSuccess(String response) {
        fundInfo = JSON.parseObject(response, FundEntity.class);
        mView.refreshShowData(fundInfo);
    }

    @Override
    public void queryConversionSumListSuccess(String response) {
        List<ConversionEntity> conversionEntity = JSON.parseArray(response, ConversionEntity.class);
        mAdapter.setNewData(conversionEntity);
    }

    @Override
    public void conversionGoldBeanSuccess(String response) {
        fundInfo = JSON.parseObject(response, FundEntity.class);
        mView.refreshShowData(fundInfo);
        ToastUtils.showToast("兑换成功");
    }

}
