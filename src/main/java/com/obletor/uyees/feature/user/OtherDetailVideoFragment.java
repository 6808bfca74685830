/*
 * Shows another user's videos in a three-column grid. The grid's adapter comes from the
 * presenter's getVideoAdapter, and a padding of 10 is applied to the list through the adaptive
 * utilities.
 */
package com.obletor.uyees.feature.user;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;

/**
 * 其他用户视频Fragment
 */

public class OtherDetailVideoFragment extends BaseFragment<OtherDetailVideoView, OtherDetailVideoImpl> implements OtherDetailVideoView {


    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;

    @Override
    public OtherDetailVideoImpl initPresenter() {
        return new OtherDetailVideoImpl(this, getActivity());
    }

    @Override
    public int getLayoutID() {
        return R.layout.common_include_list;
    }

    @Override
    public void adaptiveView(View contextView) {
        //设置间距
        mAdaptiveUtils.setViewPadding(mMRecyclerView, 10);
    }

    @Override
    public void initView() {
        super.initView();
        //设置布局
        mMRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        //设置适配器
        mMRecyclerView.setAdapter(mPresenter.getVideoAdapter(mMRecyclerView));
    }
}
