package com.obletor.uyees.feature.movie;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.model.entity.MovieEntity;

/**
 * 在线沟通（影视客服列表）
 *
 * Started with the film in the bundle ("movieInfo"). The presenter pages the customer-service
 * rooms (v3/api/room/custsvc) into its adapter; the film is shown as the list header and the
 * contact phone as its footer.
 */
public class LiveCommunicationActivity extends CommonTitleBarActivity<LiveCommunicationView, LiveCommunicationPresenterImpl>
        implements LiveCommunicationView {

    private RecyclerView mRecyclerView;

    @Override
    public LiveCommunicationPresenterImpl initPresenter() {
        return new LiveCommunicationPresenterImpl(this, this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_live_communication;
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("在线沟通");
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before initData, because the presenter's first request switches
        // its load-more off.
        mRecyclerView.setAdapter(mPresenter.getAdapter(mRecyclerView));
    }

    @Override
    public void refreshShowData(MovieEntity movieEntity) {
        if (movieEntity == null) {
            return;
        }
        // Header and footer are added once; the presenter calls this only when the screen starts.
        mPresenter.mAdapter.addHeaderView(mPresenter.createHeaderView(movieEntity));
        mPresenter.mAdapter.addFooterView(mPresenter.createFooterView());
    }
}
