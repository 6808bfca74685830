/*
 * Loads the paged list of red packets the user sent and feeds it to both the fragment header and
 * the list adapter. Requests go out through mRequestHelper with the current page, and replies come
 * back through onSuccess and onEnd. The first load, pull-to-refresh and load-more all share the
 * page counter. getSendRecordAdapter must run before any reply arrives, because mSendAdapter is
 * used without a null check.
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

public class RedPacketSendPresenterImpl extends BasePresenter<RedSendView> {
    private NewRedPackerRecordEntity newRedPackerRecordEntity;
    public RedPacketRecordAdapter mSendAdapter;

    public RedPacketSendPresenterImpl(RedSendView view, Activity activity) {
        super(view, activity);
    }

    /**
     * Starts at 1; refreshData resets it and each load-more advances it.
     */
    private int page = 1;
    @Override
    public void initData(Bundle savedInstanceState) {
        mRequestHelper.querySendRedPacketRecordList(page);
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        super.onSuccess(data, requestCode);
        // Only code 133 is parsed here; other codes get only the base handling above.
        if (requestCode == 133) {
            queryRecordListSuccess(data);//发出的金豆记录
        }
    }
    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
        mView.disableRefresh();
        // Turns load-more back on after refreshData switched it off.
        mSendAdapter.setEnableLoadMore(true);
    }
    private void queryRecordListSuccess(String data) {
        newRedPackerRecordEntity = JSON.parseObject(data, NewRedPackerRecordEntity.class);
        mView.refreshShowData(newRedPackerRecordEntity);
        // Page 1 replaces the list and later pages append to it; getInterview() must be non-null.
        if (page == 1) {
            mSendAdapter.setNewData(newRedPackerRecordEntity.getInterview());
        } else {
            mSendAdapter.addData(newRedPackerRecordEntity.getInterview());
        }
        // A page shorter than 10 means no more data, e.g. page 2 returning 7 items appends them
        // and ends load-more.
        if (newRedPackerRecordEntity.getInterview().size() < 10) {
            mSendAdapter.loadMoreEnd();
        } else {
            mSendAdapter.loadMoreComplete();
        }
    }
    public RedPacketRecordAdapter getSendRecordAdapter(RecyclerView recyclerView) {
        mSendAdapter = new RedPacketRecordAdapter(true);
        mSendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Hides the pull-refresh spinner while the next page loads.
                mView.disableRefresh();
                page++;
                mRequestHelper.querySendRedPacketRecordList(page);
            }
        }, recyclerView);
        mSendAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.red_packet_record_include_no_data, null));
        mSendAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mSendAdapter;
    }

    public void refreshData() {
        page = 1;
        // Load-more stays off until onEnd, so a page advance cannot interleave with the reload of
        // page 1.
        mSendAdapter.setEnableLoadMore(false);
        mRequestHelper.querySendRedPacketRecordList(page);
    }
}
