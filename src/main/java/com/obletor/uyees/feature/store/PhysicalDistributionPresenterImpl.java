/*
 * Loads the tracking data for one order and hands it to the screen. initData sends the request for
 * the order id, and the success for result id 140 parses the response, updates the header through
 * the view and refills the shared list that the adapter shows.
 */
package com.obletor.uyees.feature.store;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.OrderFormEntity;
import com.obletor.uyees.model.entity.PhysicalDistributionEntity;
import com.obletor.uyees.model.entity.PhysicalDistributionPageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 物流信息Presenter
 */
public class PhysicalDistributionPresenterImpl extends BasePresenter<PhysicalDistributionView> implements PhysicalDistributionPresenter {

    private OrderFormEntity orderFormEntity;

    private PhysicalDistributionPageEntity physicalDistributionInfo;

    /**
     * The same list object is given to the adapter, so it is refilled in place and never replaced.
     */
    private List<PhysicalDistributionEntity> deliverList = new ArrayList<>();

    private PhysicalDistributionAdapter mAdapter;

    public PhysicalDistributionPresenterImpl(PhysicalDistributionView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle bundle) {
        // Without a bundle no request is sent and the screen stays empty.
        if (bundle == null) {
            return;
        }

        orderFormEntity = bundle.getParcelable("orderFormEntity");

        mRequestHelper.queryPhysicalDistributionDetails(orderFormEntity.id);
    }

    @Override
    public PhysicalDistributionAdapter getAdapter() {
        mAdapter = new PhysicalDistributionAdapter(mActivity, deliverList);
        return mAdapter;
    }

    @Override
    public void onSuccess(String response, int apiName) {
        super.onSuccess(response, apiName);

        switch (apiName) {
            case 140://查询物流信息中的其他信息
                queryPhysicalDistributionDetailsSuccess(response);
                break;
        }
    }

    @Override
    public void queryPhysicalDistributionDetailsSuccess(String response) {
        physicalDistributionInfo = JSON.parseObject(
                response, PhysicalDistributionPageEntity.class);

        mView.refreshShowData(physicalDistributionInfo);

        // Clearing and adding keeps the list object the adapter holds; the adapter is notified
        // only if getAdapter has already created it.
        deliverList.clear();
        deliverList.addAll(physicalDistributionInfo.getDeliverList());

        Log.e("物流信息", deliverList.toString());

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
