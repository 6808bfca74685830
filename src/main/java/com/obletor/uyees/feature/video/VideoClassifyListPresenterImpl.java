/*
 * Loads the entries under one category ID, taken from the start bundle, into a grid adapter.
 * Success for request code 81 replaces the adapter's data, and the end of that request stops the
 * refresh spinner on the view. `getAdapter` builds the adapter with its click, span and empty-view
 * settings, and must run before results arrive, since they are written to `mAdapter`.
 */
package com.obletor.uyees.feature.video;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.VideoClassifyEntity;

public class VideoClassifyListPresenterImpl extends BasePresenter<VideoClassifyListView> implements VideoClassifyListPresenter {

    /**
     * Stays -1 when no bundle is given. In that case no request is sent at start, but a later
     * refresh sends -1.
     */
    private long classifyID = -1L;

    private VideoClassifyListAdapter mAdapter;

    public VideoClassifyListPresenterImpl(VideoClassifyListView view, Activity context) {
        super(view, context);
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // `Bundle.getLong` returns 0 when the key is missing.
        classifyID = bundle.getLong("classifyID");
        refreshData();
    }

    @Override
    public void refreshData() {
        mRequestHelper.queryVideoClassifyList(classifyID);
    }

    @Override
    public VideoClassifyListAdapter getAdapter() {
        mAdapter = new VideoClassifyListAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the video list with the tapped entry's name and ID.
                mActivityUtils.startVideoListActivity(mAdapter.getItem(position).getName(),
                        mAdapter.getItem(position).getId());
            }
        });
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // With the 2-column grid, position 0 fills a whole row. Later items take one
                // column each, so positions 1 and 2 share the next row.
                return position == 0 ? 2 : 1;
            }
        });
        // Inflated with no parent. The adapter shows it while the data list is empty.
        mAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_include_no_data, null));
        return mAdapter;
    }

    @Override
    public void onSuccess(String result, int code) {
        super.onSuccess(result, code);
        switch (code) {
            case 81:
                queryVideoClassifyListSuccess(result);
                break;
        }
    }

    @Override
    public void queryVideoClassifyListSuccess(String result) {
        mAdapter.setNewData(JSON.parseArray(result, VideoClassifyEntity.class));
        // Also resets the adapter's load-more state after new data arrives.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onEnd(int code) {
        super.onEnd(code);
        // Only code 81 ends the refresh. Other request codes leave the spinner untouched.
        switch (code) {
            case 81:
                queryVideoClassifyListEnd();
                break;
        }
    }

    @Override
    public void queryVideoClassifyListEnd() {
        mView.disableRefresh();
    }
}
