/*
 * Shows another user's album as a picture list. The view first takes the adapter from
 * getPictureAdapter; initData then reads the user ID from the bundle and requests that user's
 * album; onSuccess passes the matching response to queryAlbumListSuccess, which fills the adapter.
 * The adapter field must be set by getPictureAdapter before initData runs, because initData uses
 * it.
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

/**
 * 相册页
 */
public class OtherDetailPhotoImpl extends BasePresenter<OtherDetailPhotoView> implements OtherDetailPhotoPersenter {

    //用户ID
    public long userID = -1;

    //适配器
    public UserDetailsAdapterPicture mPictureAdapter;


    public OtherDetailPhotoImpl(OtherDetailPhotoView mView, Activity mContext) {
        super(mView, mContext);
    }

    /**
     * With a null bundle nothing is requested and userID stays -1. Load-more is switched off, so
     * the album is shown as one list with no paging.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //判断数据是否为空
        if (savedInstanceState == null) return;
        //获取用户ID
        userID = savedInstanceState.getLong("userID", -1);
        //其他用户 关闭加载更多
        mPictureAdapter.setEnableLoadMore(false);
        //查询相册列表
        mRequestHelper.queryAlbumList(userID);
    }

    @Override
    public UserDetailsAdapterPicture getPictureAdapter(RecyclerView mRecyclerView) {
        //获取用户相册适配器
        mPictureAdapter = new UserDetailsAdapterPicture();
        //注册点击监听
        mPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the picture viewer at the tapped position and passes it the adapter's
                // whole current list.
                mActivityUtils.startPictureShowActivity(position, false, mPictureAdapter.getData());
            }
        });
        return mPictureAdapter;
    }

    @Override
    public void onSuccess(String json, int url) {
        // Every response goes to the base handler first, and only code 39 is parsed here.
        super.onSuccess(json, url);
        //查询相册列表
        if (url == 39)
            queryAlbumListSuccess(json);
    }

    /**
     * setNewData replaces any earlier list with the parsed entries.
     */
    @Override
    public void queryAlbumListSuccess(String json) {
        //解析数据
        mPictureAdapter.setNewData(JSON.parseArray(json, PictureEntity.class));
    }
}
