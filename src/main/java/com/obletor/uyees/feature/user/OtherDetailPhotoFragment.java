/*
 * Shows pictures in a three-column grid inside the common list layout. OtherDetailPhotoImpl
 * supplies the adapter, and adaptiveView adds adaptive padding of 10 to the list.
 */
package com.obletor.uyees.feature.user;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseFragment;

public class OtherDetailPhotoFragment extends BaseFragment<OtherDetailPhotoView, OtherDetailPhotoImpl> implements OtherDetailPhotoView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mMRecyclerView;

    @Override
    public OtherDetailPhotoImpl initPresenter() {
        return new OtherDetailPhotoImpl(this, getActivity());
    }

    @Override
    public int getLayoutID() {
        return R.layout.common_include_list;
    }

    @Override
    public void initView() {
        super.initView();
        mMRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mMRecyclerView.setAdapter(mPresenter.getPictureAdapter(mMRecyclerView));
    }

    @Override
    public void adaptiveView(View view) {
        // Uses the bound mMRecyclerView rather than the passed view, so binding must already be
        // done.
        mAdaptiveUtils.setViewPadding(mMRecyclerView, 10);
    }
}
