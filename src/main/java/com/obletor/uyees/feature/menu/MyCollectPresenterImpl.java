/*
 * Drives a two-page collection screen. The first page lists collected live playbacks and the
 * second lists collected videos, each in a two-column grid with paging and long-press deletion.
 * getViewPageAdapter must run before anything else, because it builds both adapters and stores
 * them in the fields that the refresh, load-more, success and end handlers use. Each list request
 * goes through mRequestHelper; onSuccess routes results by function id to the matching list or
 * cancel handler, and onEnd turns load more back on. Deletion runs in order: a child tap stores a
 * position, the dialog's confirm button turns it into a pending item and sends the cancel request,
 * and the cancel success handler removes that item.
 */
package com.obletor.uyees.feature.menu;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.CommonViewPagerAdapter;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.model.entity.LivePlaybackEntity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.utils.ViewAdaptiveUtils;
import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyCollectPresenterImpl extends BasePresenter<MyCollectView> implements MyCollectPresenter {

    /**
     * Page counters for the two lists. A refresh resets one to 1, and each load-more request
     * increments it before sending. The success handler hands the same value to the adapter helper
     * along with the result.
     */
    private int                   currentPagination_live        = 1;
    private int                   currentPagination_video       = 1;
    /**
     * Holds the adapter position of the row whose delete child was tapped, not a page number. The
     * confirm button reads it.
     */
    private int                   deletePosition_live;
    /** The live row whose cancel request was confirmed and is awaiting the server's answer. */
    private LivePlaybackEntity    pendingCancelLive;
    /**
     * Same role as deletePosition_live, for the video list.
     */
    private int                   deletePosition_video;
    /** The video row whose cancel request was confirmed and is awaiting the server's answer. */
    private VideoEntity           pendingCancelVideo;
    private MyCollectAdapterLive  mLiveAdapter;
    private MyCollectAdapterVideo mVideoAdapter;
    /**
     * One dialog field serves both lists, and each show call replaces it. The buttons dismiss
     * through this field, so it must point at the dialog currently shown.
     */
    private HintDialog            mHintDialog;

    public MyCollectPresenterImpl(MyCollectView view, Activity activity) {
        super(view, activity);
    }

    /** 直播列表刷新 */
    @Override
    public void refreshLiveListData() {
        //重置请求数据页
        currentPagination_live = 1;
        //停用加载更多
        mLiveAdapter.setEnableLoadMore(false);
        //请求数据
        mRequestHelper.queryCollectLiveList(currentPagination_live);
    }

    /** 视频列表数据刷新 */
    @Override
    public void refreshVideoListData() {
        //重置请求数据页
        currentPagination_video = 1;
        //停用加载更多
        mVideoAdapter.setEnableLoadMore(false);
        //请求数据
        mRequestHelper.queryCollectVideoList(currentPagination_video);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Builds both pages from the same list layout. Index 0 gets the live adapter and index 1 the
     * video adapter, each on a two-column grid with the same padding. Until this runs,
     * mLiveAdapter and mVideoAdapter are unset, and the refresh methods dereference them.
     */
    @Override
    public CommonViewPagerAdapter getViewPageAdapter() {
        //创建一个View类型的集合
        List<View> viewList = new ArrayList<>();
        ViewAdaptiveUtils adaptiveUtils = new ViewAdaptiveUtils(mActivity);
        //循环生成2个ViewPagerItem视图放入List
        for (int i = 0; i < 2; i++) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.common_include_list, null);
            if (i == 0) {
                ((RecyclerView) view.findViewById(R.id.mRecyclerView))
                        .setLayoutManager(new GridLayoutManager(mActivity, 2));
                ((RecyclerView) view.findViewById(R.id.mRecyclerView))
                        .setAdapter(getLiveAdapter((RecyclerView) view.findViewById(R.id.mRecyclerView)));
                adaptiveUtils.setViewPadding(view.findViewById(R.id.mRecyclerView), 12);
            } else if (i == 1) {
                ((RecyclerView) view.findViewById(R.id.mRecyclerView))
                        .setLayoutManager(new GridLayoutManager(mActivity, 2));
                ((RecyclerView) view.findViewById(R.id.mRecyclerView))
                        .setAdapter(getVideoAdapter((RecyclerView) view.findViewById(R.id.mRecyclerView)));
                adaptiveUtils.setViewPadding(view.findViewById(R.id.mRecyclerView), 12);
            }
            viewList.add(view);
        }

        //创建ViewPager适配器
        return new CommonViewPagerAdapter(viewList);
    }

    /**
     * Returns null: this presenter supplies its pages as plain views through getViewPageAdapter,
     * not as fragments.
     */
    @Override
    public CommonFragmentPagerAdapter getAdapter(FragmentManager fragmentManager) {
        return null;
    }

    /**
     * Creates a fresh live adapter and stores it in mLiveAdapter for the other handlers. It then
     * wires taps, long presses, child taps and load more, and the RecyclerView is passed to the
     * load-more listener.
     */
    @Override
    public MyCollectAdapterLive getLiveAdapter(final RecyclerView recyclerView) {
        mLiveAdapter = new MyCollectAdapterLive();
        // 设置点击监听事件
        mLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens playback for the tapped item's id, read from the adapter's current
                // data at that position.
                mActivityUtils.startLivePlaybackActivity(mLiveAdapter.getItem(position).getId());
            }
        });
        mLiveAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press puts the whole list into delete mode, not just the pressed row.
                // Returning true consumes the long click.
                mLiveAdapter.isShowDelete = true;
                mLiveAdapter.notifyDataSetChanged();
                return true;
            }
        });
        mLiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the position is saved here; the item is read from it later, when the
                // dialog's confirm button is pressed.
                deletePosition_live = position;
                showCancelLiveCollectDialog();
            }
        });
        //设置加载更多
        mLiveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //暂停刷新
                mView.disableRefresh();
                // Incremented before the request so the counter names the page being fetched. For
                // example, after a refresh sets it to 1, the first load more asks for page 2.
                currentPagination_live++;
                mRequestHelper.queryCollectLiveList(currentPagination_live);
            }
        }, recyclerView);
        // The adapter shows this view when its data is empty, with a message specific to collected
        // lives.
        mLiveAdapter.setEmptyView(mAdapterUtils.getEmptyView(mActivity, R.string.no_data_hint_my_collect_live));
        //设置加载更多视图
        mLiveAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mLiveAdapter;
    }

    @Override
    public MyCollectAdapterVideo getVideoAdapter(final RecyclerView recyclerView) {
        mVideoAdapter = new MyCollectAdapterVideo();
        //设置点击监听事件
        mVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mActivityUtils.startVideoDetailsActivity(mVideoAdapter.getItem(position));
            }
        });
        mVideoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Same whole-list delete mode as the live list.
                mVideoAdapter.isShowDelete = true;
                mVideoAdapter.notifyDataSetChanged();
                return true;
            }
        });
        mVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                deletePosition_video = position;
                showCancelVideoCollectDialog();
            }
        });
        //设置加载更多
        mVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //暂停刷新
                mView.disableRefresh();
                // Video counterpart of the live page increment: the request carries the new value.
                currentPagination_video++;
                mRequestHelper.queryCollectVideoList(currentPagination_video);
            }
        }, recyclerView);
        mVideoAdapter.setEmptyView(mAdapterUtils.getEmptyView(mActivity, R.string.no_data_hint_my_collect_video));
        //设置加载更多视图
        mVideoAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mVideoAdapter;
    }

    @Override
    public void onSuccess(String result, int functionId) {
        // The base class handles the result first; ids not listed here fall through with no list
        // change.
        super.onSuccess(result, functionId);
        switch (functionId) {
            case 134:
                queryCollectLiveListSuccess(result);
                break;

            case 133:
                queryCollectVideoListSuccess(result);
                break;

            case 137:
                cancelLiveCollectSuccess(result);
                break;

            case 138:
                cancelVideoCollectSuccess(result);
                break;
        }
    }

    @Override
    public void queryCollectLiveListSuccess(String result) {
        // Passes the current page counter, the live adapter and the raw result to the shared
        // helper, with LivePlaybackEntity as the item type.
        mAdapterUtils.refreshAdapter(currentPagination_live, mLiveAdapter, result, LivePlaybackEntity.class);
    }

    @Override
    public void queryCollectVideoListSuccess(String result) {
        // Video results go to a separate helper method, refreshVideoAdapter, with VideoEntity as
        // the item type.
        mAdapterUtils.refreshVideoAdapter(currentPagination_video, mVideoAdapter, result, VideoEntity.class);
    }

    @Override
    public void cancelLiveCollectSuccess(String result) {
        // The row is removed only after the server confirms. It is looked up by the item that was
        // confirmed, so a later tap or reload does not change which row is removed.
        int index = mLiveAdapter.getData().indexOf(pendingCancelLive);
        // indexOf returns -1 when the list no longer holds an item equal to the pending one, for
        // example after a reload; then nothing is removed.
        if (index >= 0) {
            mLiveAdapter.remove(index);
        }
    }

    @Override
    public void cancelVideoCollectSuccess(String result) {
        // Same lookup as cancelLiveCollectSuccess, using the pending video item.
        int index = mVideoAdapter.getData().indexOf(pendingCancelVideo);
        if (index >= 0) {
            mVideoAdapter.remove(index);
        }
    }

    @Override
    public void onEnd(int functionId) {
        super.onEnd(functionId);
        // Only the two list queries get end handling; the cancel ids change nothing here.
        switch (functionId) {
            case 134:
                queryCollectLiveListEnd();
                break;

            case 133:
                queryCollectVideoListEnd();
                break;
        }
    }

    /**
     * Undoes the setEnableLoadMore(false) done by refreshLiveListData, so load more stays off
     * while a refresh is in flight.
     */
    @Override
    public void queryCollectLiveListEnd() {
        //停止刷新
        mView.disableRefresh();
        //启用加载更多
        mLiveAdapter.setEnableLoadMore(true);
    }

    @Override
    public void queryCollectVideoListEnd() {
        //停止刷新
        mView.disableRefresh();
        //启用加载更多
        mVideoAdapter.setEnableLoadMore(true);
    }

    @Override
    public void showCancelLiveCollectDialog() {
        // A new dialog is built on every call, and the listener tells the two buttons apart by
        // view id.
        mHintDialog = new HintDialog(mActivity, "是否取消该直播的收藏！", "确认", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_negative:
                        mHintDialog.dismiss();
                        break;

                    case R.id.btn_positive:
                        // The item is captured now, at the stored position, and kept in
                        // pendingCancelLive. The success handler then removes this item rather
                        // than whatever sits at that position later.
                        pendingCancelLive = mLiveAdapter.getItem(deletePosition_live);
                        mRequestHelper.cancelLiveCollect(pendingCancelLive.getId());
                        mHintDialog.dismiss();
                        break;
                }
            }
        });
        mHintDialog.show();
    }

    @Override
    public void showCancelVideoCollectDialog() {
        mHintDialog = new HintDialog(mActivity, "是否取消该视频的收藏！", "确认", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_negative:
                        mHintDialog.dismiss();
                        break;

                    case R.id.btn_positive:
                        // Video counterpart: captures the item at deletePosition_video before
                        // sending its id.
                        pendingCancelVideo = mVideoAdapter.getItem(deletePosition_video);
                        mRequestHelper.cancelVideoCollect(pendingCancelVideo.getId());
                        mHintDialog.dismiss();
                        break;
                }
            }
        });
        mHintDialog.show();
    }

}
