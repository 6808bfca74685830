/*
 * Loads video categories through mRequestHelper and feeds them to an adapter it creates itself.
 * initData and refreshData both send queryVideoMainClassifyList. The BasePresenter callbacks
 * onSuccess and onEnd pass request code 80 on to the parse handler and the end handler. getAdapter
 * must run before a response arrives, because both handlers write to mAdapter.
 */
package com.obletor.uyees.feature.video.homePage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.VideoClassifyEntity;
import com.obletor.uyees.model.entity.VideoMainEntity;

public class VideoMainPresenterImpl1 extends BasePresenter<VideoMainView1> implements VideoMainPresenter1 {

    /**
     * Null until getAdapter runs, and then shared by the click listener and the response handlers.
     */
    private VideoMainAdapter1 mAdapter;

    public VideoMainPresenterImpl1(VideoMainView1 mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle bundle) {
        refreshData();
    }

    @Override
    public void refreshData() {
        mRequestHelper.queryVideoMainClassifyList();
    }

    @Override
    public VideoMainAdapter1 getAdapter(RecyclerView mRecyclerView) {
        mAdapter = new VideoMainAdapter1();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoClassifyEntity item = mAdapter.getItem(position);
                // A parentId of 0 opens the sub-category list for that id; any other value opens a
                // video list. For example, parentId 0 with id 5 calls
                // startVideoClassifyListActivity(5).
                if(item.getParentId() == 0){
                    mActivityUtils.startVideoClassifyListActivity(mAdapter.getItem(position).getId());
                }else{
                    mActivityUtils.startVideoListActivity(mAdapter.getItem(position).getName(),mAdapter.getItem(position).getId());
                }

            }
        });
        // Inflated with no parent; it is shown while the adapter holds no items.
        mAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_include_no_data,null));
        return mAdapter;
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        // Only responses tagged 80 are parsed here; other codes go only to the base handling.
        if(requestCode==80){
            queryVideoMainClassifyListSuccess(result);
        }
    }

    @Override
    public void queryVideoMainClassifyListSuccess(String result) {
        VideoMainEntity entity = JSON.parseObject(result,VideoMainEntity.class);
        // setNewData replaces the list with the ring classes and addData then appends the video
        // classes, so ring entries come first; swapping the two calls would drop the ring entries.
        // loadMoreEnd marks that no further page exists.
        mAdapter.setNewData(entity.getRingClass());
        mAdapter.addData(entity.getVideoClass());
        mAdapter.loadMoreEnd();
    }

    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
        if(requestCode==80){
            queryVideoMainClassifyListEnd();
        }
    }

    @Override
    public void queryVideoMainClassifyListEnd() {
        mView.disableRefresh();
        // Runs once the request has ended: it stops the refresh spinner and turns load-more back
        // on.
        mAdapter.setEnableLoadMore(true);
    }

}
