/*
 * Shows a category's entries in a two-column grid with pull-to-refresh. The presenter supplies the
 * adapter and sends the requests. A pull calls `refreshData`. When the request ends, the presenter
 * calls `disableRefresh` to stop the spinner.
 */
package com.obletor.uyees.feature.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

public class VideoClassifyListActivity extends CommonTitleBarActivity<VideoClassifyListView, VideoClassifyListPresenterImpl> implements VideoClassifyListView {

    @Override
    public int getLayoutID() {
        return R.layout.activity_video_classify_list;
    }

    @Override
    public VideoClassifyListPresenterImpl initPresenter() {
        // The activity passes itself both as the view and as the activity context.
        return new VideoClassifyListPresenterImpl(this,this);
    }

    @Override
    public void initView() {
        // `super.initView` runs first, before `tv_title` is used here.
        super.initView();
        tv_title.setText(R.string.video_classify_list_title);
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new GridLayoutManager(this,2));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter());
    }

    /**
     * Called by the presenter when the list request ends, whether it succeeded or failed, so the
     * spinner always stops.
     */
    @Override
    public void disableRefresh() {
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sends the list request again with the same category ID taken from the start
                // bundle.
                mPresenter.refreshData();
            }
        });
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
        // Pads the grid on all sides by the adaptive amount 18.
        mAdaptiveUtils.setViewPadding(findViewById(R.id.mRecyclerView), 18);
    }
}
