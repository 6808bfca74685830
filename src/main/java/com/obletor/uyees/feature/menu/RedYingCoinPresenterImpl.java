/*
 * Loads a paged list of red packet records and feeds it to both the view and a
 * RedPacketRecordAdapter. A request for the current page goes out on initData, on refresh and on
 * each load-more. Responses with event 134 are parsed, passed to the view, and either replace the
 * list (page 1) or are appended to it. onEnd runs after each request to call the view's
 * disableRefresh and turn load-more back on. getSendRecordAdapter must be called before any
 * response arrives, because both the response handling and onEnd use mSendAdapter.
 */
package com.obletor.uyees.feature.menu;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.NewRedPackerRecordEntity;

public class RedYingCoinPresenterImpl extends BasePresenter<RedYingCoinView> {

    /**
     * 1-based page number sent with every request; page 1 means replace the list, any higher page
     * means append.
     */
    private int page = 1;
    private NewRedPackerRecordEntity newRedPackerRecordEntity;

    public RedYingCoinPresenterImpl(RedYingCoinView disView, Activity activity) {
        super(disView, activity);
    }

    @Override
    public void initData(Bundle parameters) {
        mRequestHelper.queryReceiveRedPacketRecordList(page);
    }

    @Override
    public void onSuccess(String data, int event) {
        super.onSuccess(data, event);
        switch (event) {
            case 134:
                queryYingCoinSuccess(data);
                break;
        }
    }

    @Override
    public void onEnd(int event) {
        super.onEnd(event);
        mView.disableRefresh();
        mSendAdapter.setEnableLoadMore(true);
    }

    /**
     * 响应服务器 赚取应积币 返回的结果
     */
    private void queryYingCoinSuccess(String response) {
        newRedPackerRecordEntity = JSON.parseObject(response, NewRedPackerRecordEntity.class);
        mView.refreshShowData(newRedPackerRecordEntity);
        if (page == 1) {
            mSendAdapter.setNewData(newRedPackerRecordEntity.getInterview());
        } else {
            mSendAdapter.addData(newRedPackerRecordEntity.getInterview());
        }
        // A page shorter than 10 items is treated as the last one: 7 items on page 3 ends
        // load-more, so page 4 is never requested; exactly 10 items keeps load-more open.
        if (newRedPackerRecordEntity.getInterview().size() < 10) {
            mSendAdapter.loadMoreEnd();
        } else {
            mSendAdapter.loadMoreComplete();
        }
    }

    public RedPacketRecordAdapter mSendAdapter;

    /**
     * 赚取应积币列表适配器
     */
    public RedPacketRecordAdapter getSendRecordAdapter(RecyclerView recyclerView) {
        mSendAdapter = new RedPacketRecordAdapter(false);
        mSendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mView.disableRefresh();
                page++;
                mRequestHelper.queryReceiveRedPacketRecordList(page);
            }
        }, recyclerView);
        mSendAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.red_packet_record_include_no_data, null));
        mSendAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mSendAdapter;
    }

    /**
     * 刷新数据，从第一页重新加载
     */
    public void refreshData() {
        page = 1;
        // Load-more stays off while page 1 reloads, so its listener cannot increment page in the
        // middle of a refresh; onEnd switches it back on.
        mSendAdapter.setEnableLoadMore(false);
        mRequestHelper.queryReceiveRedPacketRecordList(page);
    }

}
