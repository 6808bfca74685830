/*
 * Titled screen with a pull-to-refresh list whose adapter comes from MyMoviePresenterImpl. A
 * pull-down calls the presenter's refreshData, and disableRefresh lets the presenter stop the
 * spinner.
 */
package com.obletor.uyees.feature.movie;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

public class MyMovieActivity extends CommonTitleBarActivity<MyMovieView, MyMoviePresenterImpl> implements MyMovieView{

    @Override
    public MyMoviePresenterImpl initPresenter() {
        // The activity is passed both as the view and as the context.
        return new MyMoviePresenterImpl(this,this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_movie;
    }

    @Override
    public void initView() {
        super.initView();
        // tv_title is the title bar view provided by CommonTitleBarActivity.
        tv_title.setText(R.string.my_movie_title);
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new
                LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mPresenter
                .getAdapter((RecyclerView) findViewById(R.id.mRecyclerView)));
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
                mPresenter.refreshData();
            }
        });
    }
}
