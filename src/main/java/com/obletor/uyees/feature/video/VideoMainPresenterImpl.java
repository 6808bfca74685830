/*
 * Loads the video classification list through the request helper, fills the list adapter and sends
 * taps to the next screen. initData and refreshData both start the request. Its response comes
 * back through onSuccess with type 80 and fills mAdapter. onEnd for that type stops the refresh
 * spinner and turns load-more back on. mAdapter is only set in getAdapter, so getAdapter must run
 * before any response is handled.
 */
package com.obletor.uyees.feature.video;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.VideoMainEntity;

public class VideoMainPresenterImpl extends BasePresenter<VideoMainView> implements VideoMainPresenter {
    /**
     * Shared between getAdapter, the click listener and the response handlers; each refresh reuses
     * it.
     */
    private VideoMainAdapter mAdapter;

    public VideoMainPresenterImpl(VideoMainView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    public void refreshData() {
        mRequestHelper.queryVideoMainClassifyList();
    }

    @Override
    public VideoMainAdapter getAdapter(RecyclerView recyclerView) {
        return mAdapter = new VideoMainAdapter(){
            {
                setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Items with parent id 0 open the classify list for their id; any other
                        // item opens the video list with its name and id.
                        if (mAdapter.getItem(position).getParentId() == 0) {
                            mActivityUtils.startVideoClassifyListActivity(mAdapter.getItem(position).getId());
                        } else {
                            mActivityUtils.startVideoListActivity(mAdapter.getItem(position).getName(), mAdapter.getItem(position).getId());
                        }
                    }
                });

                // Displayed whenever the adapter holds no items, for example when both lists in
                // the response are empty.
                setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_include_no_data, null));
            }
        };
    }

    @Override
    public void onSuccess(String json, int type) {
        super.onSuccess(json, type);

        switch (type) {
            // 80 marks the classification-list request; other types get only the base handling.
            case 80: {
                queryVideoMainClassifyListSuccess(json);
                break;
            }
        }
    }

    @Override
    public void queryVideoMainClassifyListSuccess(String json) {
        VideoMainEntity videoMainEntity = JSON.parseObject(json, VideoMainEntity.class);

        // setNewData replaces the list with the ring classes, then the video classes are appended
        // after them, and loadMoreEnd marks that nothing more will load.
        mAdapter.setNewData(videoMainEntity.getRingClass());
        mAdapter.addData(videoMainEntity.getVideoClass());
        mAdapter.loadMoreEnd();
    }

    @Override
    public void onEnd(int type) {
        super.onEnd(type);

        if (type == 80) {
            queryVideoMainClassifyListEnd();
        }
    }

    @Override
    public void queryVideoMainClassifyListEnd() {
        mView.disableRefresh();
        // Runs each time the request ends, after the spinner is stopped.
        mAdapter.setEnableLoadMore(true);
    }
}
