/*
 * Drives the follow list. refreshData and load-more request pages through mRequestHelper.
 * onSuccess and onEnd route results by request id, 21 for the follow list and 50 for live room
 * details. currentPagination and attentionListLoaded are shared between the load-more listener and
 * the end callback, so a page request that never succeeds rolls the page number back. mAdapter is
 * created by getAdapter, which has to run before refreshData or initData uses it.
 */
package com.obletor.uyees.feature.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.ToastUtils;

public class MyAttentionPresenterImpl extends BasePresenter<MyAttentionView> implements MyAttentionPresenter {
    private MyAttentionAdapter mAdapter;
    /**
     * Page number of the latest request, starting at 1.
     */
    private int currentPagination;           // 标记当前分页页数
    private LiveRoomEntity liveRoomInfo;     // 直播间信息
    /**
     * Set false when a load-more starts and true when a page arrives. queryAttentionListEnd reads
     * it to detect a page that never arrived.
     */
    private boolean attentionListLoaded;     // 标记本次列表请求是否成功

    public MyAttentionPresenterImpl(MyAttentionView mView, Activity mActivity) {
        super(mView, mActivity);
        currentPagination = 1;
    }

    @Override
    public void initData(Bundle bundle) {
        refreshData();
    }

    @Override
    public void refreshData() {
        currentPagination = 1;                                              // 重置分页页数
        // queryAttentionListEnd turns load-more back on once the request finishes.
        mAdapter.setEnableLoadMore(false);                                  // 重置上拉加载更多,防止下拉刷新时触发上拉加载更多
        mRequestHelper.queryAttentionList(currentPagination);               // 获取列表数据
    }

    @Override
    public MyAttentionAdapter getAdapter(RecyclerView recyclerView) {
        mAdapter = new MyAttentionAdapter();
        // 列表点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens user details for the tapped row's user id.
                mActivityUtils.startUserDetailsActivity(mAdapter.getItem(position).getId());     // 跳转至用户详情页
            }
        });
        // 列表子控件点击
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the watch-live button looks up that user's live room, and the answer
                // comes back as request 50.
                mRequestHelper.queryLiveRoomDetails(mAdapter.getItem(position).getRoomId());     // 查询直播间详情
            }
        });
        // 加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, on page 2 load-more asks for page 3. If that request ends without
                // success, queryAttentionListEnd puts the page back to 2.
                currentPagination++;                        // 增加分页数
                attentionListLoaded = false;
                // Stops any pull-to-refresh spinner while the next page loads.
                mView.disableRefresh();
                mRequestHelper.queryAttentionList(currentPagination);       // 获取列表数据
            }
        }, recyclerView);
        // 空数据
        mAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_include_no_data, null));
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());  // 加载更多
        return mAdapter;
    }

    @Override
    public void onSuccess(String tag, int id) {
        // Ids not listed here get only the base presenter's handling.
        super.onSuccess(tag, id);
        switch (id) {
            case 21:   // 获取关注列表 请求回调
                queryAttentionListSuccess(tag);
                break;
            case 50:      // 获取直播间详情
                queryLiveRoomDetailsSuccess(tag);
                break;
        }
    }

    @Override
    public void queryAttentionListSuccess(String response) {
        attentionListLoaded = true;
        // The page number goes in with the response and entity class, so mAdapterUtils decides how
        // page 1 and later pages are applied.
        mAdapterUtils.refreshAdapter(currentPagination,
                mAdapter,
                response,
                UserEntity.class);
    }

    @Override
    public void queryLiveRoomDetailsSuccess(String response) {
        // The room opens when it is live or saved. Otherwise the live-end hint toast is shown.
        liveRoomInfo = JSON.parseObject(response, LiveRoomEntity.class);
        // 检测直播状态
        if (liveRoomInfo.isPlaying() || liveRoomInfo.isSaved()) {
            mActivityUtils.startWatchLiveActivity(liveRoomInfo);
        } else {
            ToastUtils.showToast(R.string.common_toast_hint_live_end);
        }
    }

    @Override
    public void onEnd(int id) {
        // Only request 21 has end handling here.
        super.onEnd(id);
        switch (id) {
            case 21:   // 获取关注列表 请求回调
                queryAttentionListEnd();
                break;
        }
    }

    @Override
    public void queryAttentionListEnd() {
        // Page 1 is never rolled back, so a failed refresh stays at 1, while a failed page 3
        // returns to 2. Setting the flag true means a second end call cannot roll back again.
        if (!attentionListLoaded && currentPagination > 1) {
            currentPagination--;                    // 请求失败,恢复分页数
            attentionListLoaded = true;
        }
        mView.disableRefresh();
        // Re-enables the load-more that refreshData and pull-to-refresh turned off.
        mAdapter.setEnableLoadMore(true);
    }
}
