/*
 * Loads one user's album. initData requests the list for the userID argument, and onSuccess routes
 * request 39 to queryAlbumListSuccess. That method parses the JSON array into PictureEntity items
 * and replaces the adapter data. getPictureAdapter must create the adapter before the response
 * arrives.
 */
package com.obletor.uyees.feature.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.PictureEntity;

public class OtherAlmbPersenterImpl extends BasePresenter<OtherAlmbView> implements OtherAlmbPersenter {

    public UserDetailsAdapterPicture mPictureAdapter;

    public OtherAlmbPersenterImpl(OtherAlmbView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle bundle) {
        // A missing userID becomes -1 and is still sent.
        long userID = bundle.getLong("userID", -1);
        mRequestHelper.queryAlbumList(userID);
    }

    @Override
    public UserDetailsAdapterPicture getPictureAdapter(RecyclerView mMRecyclerView) {
        mPictureAdapter = new UserDetailsAdapterPicture();

        mPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {    // 点击列表

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Opens the picture viewer at the tapped position with the whole adapter list,
                // passing the false flag as is.
                mActivityUtils.startPictureShowActivity(i, false, mPictureAdapter.getData());       // 跳转详情页面
            }
        });

        return mPictureAdapter;
    }

    @Override
    public void onSuccess(String tag, int id) {
        super.onSuccess(tag, id);
        switch (id) {
            case 39:
                queryAlbumListSuccess(tag);
                break;
        }
    }

    @Override
    public void queryAlbumListSuccess(String tag) {
        mPictureAdapter.setNewData(JSON.parseArray(tag, PictureEntity.class));
    }

}
