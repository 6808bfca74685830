package com.obletor.uyees.feature.menu;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.obletor.uyees.feature.other.CommonViewPagerAdapter;
import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

/**
 * @content 我的收藏Presenter
 */
public interface MyCollectPresenter {

    /**
     * 获取fragment适配器
     * @param manager fragment管理者
     * @return adapter
     */
    CommonFragmentPagerAdapter getAdapter(FragmentManager manager);

    /**
     * 获取直播收藏列表适配器
     * @param recyclerView recyclerView
     * @return adapter
     */
    MyCollectAdapterLive getLiveAdapter(RecyclerView recyclerView);

    /**
     * 获取视频收藏列表适配器
     * @param recyclerView recyclerView
     * @return adapter
     */
    MyCollectAdapterVideo getVideoAdapter(RecyclerView recyclerView);

    /**
     *  获取ViewPageAdapter
     * @return ViewPageAdapter
     */
    CommonViewPagerAdapter getViewPageAdapter();

    /***
     * 刷新列表数据
     */
    void refreshLiveListData();
    /**
     * Same as refreshLiveListData, for the video list.
     */
    void refreshVideoListData();

    /***
     * 查询用户收藏列表成功
     */
    void queryCollectVideoListSuccess(String url);
    /**
     * Live counterpart of the video success callback, taking the same url argument.
     */
    void queryCollectLiveListSuccess(String url);

    /***
     * 查询用户收藏列表结束
     */
    void queryCollectVideoListEnd();
    /**
     * Live counterpart of queryCollectVideoListEnd.
     */
    void queryCollectLiveListEnd();

    /**
     *  显示取消收藏弹框
     */
    void showCancelVideoCollectDialog();
    /**
     * Live counterpart of the video cancel dialog.
     */
    void showCancelLiveCollectDialog();

    /**
     * 取消收藏成功
     */
    void cancelLiveCollectSuccess(String url);
    /**
     * Video counterpart of cancelLiveCollectSuccess, taking the same url argument.
     */
    void cancelVideoCollectSuccess(String url);

}
