/*
 * Screen listing the logged-in user's videos in a two-column grid with pull-to-refresh and a
 * delete mode. Tapping the title-bar submit text switches between an edit label and a delete icon.
 * Each switch tells the presenter whether cells should show their delete buttons. The grid's
 * adapter comes from the presenter, and a swipe calls its refreshData.
 */
package com.obletor.uyees.feature.video;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

public class MyVideoActivity extends CommonTitleBarActivity<MyVideoView, MyVideoPresenterImpl> implements MyVideoView {

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_video;
    }

    @Override
    public MyVideoPresenterImpl initPresenter() {
        return new MyVideoPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(R.string.my_video_title);
        tv_submit.setText("编辑");
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text serves as the mode flag. While it reads as the edit label the
                // screen is in normal mode, so entering delete mode must replace that text for the
                // next tap to take the else branch.
                if ("编辑".equals(tv_submit.getText().toString())) {
                    Drawable drawable = getResources().getDrawable(R.drawable.common_ic_delete);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_submit.setCompoundDrawables(null, null, drawable, null);
                    // Any text other than the edit label, here a space beside the icon, makes the
                    // next tap leave delete mode.
                    tv_submit.setText(" ");
                    mPresenter.updateDelete(true);
                } else {
                    // Removing the icon and restoring the label brings the title bar back to
                    // normal mode, and the cells hide their delete buttons.
                    tv_submit.setCompoundDrawables(null, null, null, null);
                    tv_submit.setText("编辑");
                    mPresenter.updateDelete(false);
                }
            }
        });
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter((RecyclerView) findViewById(R.id.mRecyclerView)));
    }

    /**
     * Stops the pull-to-refresh spinner; the presenter calls this when a list request ends and
     * when a load-more begins.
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
                mPresenter.refreshData();
            }
        });
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
        // Pads the grid through the adaptive helper with four separate values, the last of them 0.
        mAdaptiveUtils.setViewPadding(findViewById(R.id.mRecyclerView), 10, 10, 10, 0);
    }
}
