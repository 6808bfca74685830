/*
 * Loads one commodity's details and reacts to collect and uncollect results. initData reads the
 * commodity id from the bundle and starts the details query. onSuccess dispatches each response by
 * request code: it parses the details into commodityInfo for the view, or passes the new collect
 * state to the view.
 */
package com.obletor.uyees.feature.store;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.CommodityEntity;
import com.obletor.uyees.utils.ToastUtils;

public class CommodityDetailsPresenterImpl extends BasePresenter<CommodityDetailsView>
        implements CommodityDetailsPresenter {

    private long commodityID;
    /**
     * Public so other classes can read the last parsed commodity; null until the details query
     * succeeds.
     */
    public CommodityEntity commodityInfo;

    public CommodityDetailsPresenterImpl(CommodityDetailsView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        // Without a bundle no id is read and no query is sent, so the view never gets
        // refreshShowData.
        if (bundle == null)
            return;
        // getLong returns 0 when the key is absent, so a bundle lacking commodityID still queries
        // id 0.
        commodityID = bundle.getLong("commodityID");
        mRequestHelper.queryCommodityDetails(commodityID);
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        // The base handling runs first; request codes other than 129, 265 and 272 get nothing
        // further here.
        super.onSuccess(result, requestCode);
        switch (requestCode) {
            // 查询商品详情
            case 129:
                queryCommodityDetailsSuccess(result);
                break;
            // 添加收藏
            case 265: {
                ToastUtils.showToast("收藏成功");
                updateGoodsSuccess(true);
            }
            break;
            // 移除收藏
            case 272: {
                ToastUtils.showToast("已移除收藏");
                updateGoodsSuccess(false);
            }
            break;
        }

    }

    @Override
    public void queryCommodityDetailsSuccess(String result) {
        // Each successful query replaces commodityInfo before the view is refreshed with it.
        commodityInfo = JSON.parseObject(result, CommodityEntity.class);
        mView.refreshShowData(commodityInfo);
    }

    @Override
    public void updateGoodsSuccess(boolean show) {
        mView.refreshGoodCollect(show);
    }
}
