/*
 * Loads the friend list and feeds it into MyFriendAdapter. getAdapter creates the adapter and
 * gives it a tap-to-open-profile listener, an empty view and a load-more view. refreshData sends
 * the request, and onSuccess passes code 293 to queryFansListSuccess. That method hands the raw
 * response to the shared adapter helper, and queryFansListEnd tells the view to stop its spinner.
 */
package com.obletor.uyees.feature.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.UserEntity;

public class MyFriendPresenterImpl extends BasePresenter<MyFriendView> implements MyFriendPresenter {

    private MyFriendAdapter mMyFriendAdapter;

    public MyFriendPresenterImpl(MyFriendView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // refreshData uses mMyFriendAdapter, so getAdapter must already have run.
        refreshData();
    }

    @Override
    public void refreshData() {
        // Load-more is turned off while the whole list is requested again.
        mMyFriendAdapter.setEnableLoadMore(false);
        mRequestHelper.userFriendList();
    }


    @Override
    public MyFriendAdapter getAdapter(RecyclerView recyclerView) {
        mMyFriendAdapter = new MyFriendAdapter();
        mMyFriendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserEntity entity = mMyFriendAdapter.getItem(position);
                // Opens the profile of the tapped friend by that friend's id.
                mActivityUtils.startUserDetailsActivity(entity.getId());
            }
        });
        // The no-data layout is inflated without a parent and is shown when the list has no items.
        mMyFriendAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_include_no_data,null));
        mMyFriendAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mMyFriendAdapter;
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        super.onSuccess(response, requestCode);
        switch (requestCode) {
            // friend list request
            case 293:
                queryFansListSuccess(response);
                break;
        }
    }

    @Override
    public void queryFansListSuccess(String response) {
        // The raw response is passed on unparsed; the helper fills the adapter with it.
        mAdapterUtils.refreshFansAdapter(1,mMyFriendAdapter,response);
    }

    @Override
    public void queryFansListEnd() {
        mView.disableRefresh();
    }
}
