/*
 * Shows the user's own playbacks in a two-column grid with pull-to-refresh, and toggles a delete
 * mode from the title bar's submit button. The presenter owns the adapter and its data; the
 * activity forwards refresh gestures and mode changes to it, and stops the spinner when the
 * presenter calls disableRefresh.
 */
package com.obletor.uyees.feature.live;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

public class MyLiveActivity extends CommonTitleBarActivity<MyLiveView, MyLivePresenterImpl>
        implements MyLiveView {

    @Override
    public MyLivePresenterImpl initPresenter() {
        return new MyLivePresenterImpl(this, this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_live;
    }

    @Override
    public void initView() {
        super.initView();

        tv_title.setText(R.string.my_live_title);

        tv_submit.setText("编辑");
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's text doubles as its mode flag: the label string means delete mode
                // is off, and entering delete mode sets the text to a single space so the next tap
                // fails this check and switches back.
                if("编辑".equals(tv_submit.getText().toString())) {
                    Drawable drawable = getResources().getDrawable(R.drawable.common_ic_delete);
                    // setCompoundDrawables draws nothing unless bounds are set, so they are set to
                    // the drawable's own minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_submit.setCompoundDrawables(null, null, drawable, null);
                    tv_submit.setText(" ");
                    mPresenter.updateDelete(true);
                } else {
                    tv_submit.setCompoundDrawables(null, null, null, null);
                    tv_submit.setText("编辑");
                    mPresenter.updateDelete(false);
                }
            }
        });

        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter());
    }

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
                // The presenter re-queries the list; the spinner stops when it calls
                // disableRefresh.
                mPresenter.refreshData();
            }
        });
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();

        // Pads the grid by 10 on the left, top and right and leaves the bottom unpadded.
        mAdaptiveUtils.setViewPadding(findViewById(R.id.mRecyclerView), 10, 10, 10, 0);
    }

}
