/*
 * Drives a live-room list screen. It builds a LiveTrialAdapter with click and load-more handlers,
 * sends the list and banner requests, and routes each server response by its request type code to
 * a handler. That handler fills the list, adds a banner header or opens another screen. Load-more,
 * refreshData and the list handlers share paging state through currentPagination and loadingMore.
 * getAdapter must run before initData or refreshData, since both use mAdapter.
 */
package com.obletor.uyees.feature.video.liveTrial;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.BannerEntity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.model.realm.VideoRealm;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;
import com.obletor.uyees.widget.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class LiveTrialPresenterImpl1 extends BasePresenter<LiveTrialView> implements LiveTrialPresenter {

    public LiveTrialAdapter mAdapter;

    public String city = "全国";
    /**
     * Set from the bundle in initData. It is -1 only until then, and becomes 0 if the bundle has
     * no classifyID entry, because Bundle.getLong returns 0 for a missing key.
     */
    public long classifyID = -1;

    /**
     * Starts at 1. refreshData resets it, and each load-more raises it once its page arrives.
     */
    public int currentPagination = 1;//当前页码

    /**
     * True from a load-more request until its list response or end callback arrives.
     * queryLiveRoomListSuccess reads it to decide whether the response is a new page to count.
     */
    private boolean loadingMore;

    public List<BannerEntity> bannerList;
    public Banner mBanner;

    public LiveTrialPresenterImpl1(LiveTrialView baseView, Activity activity) {
        super(baseView, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        // With no bundle nothing is requested and classifyID keeps its default.
        if (bundle == null) {
            return;
        }
        classifyID = bundle.getLong("classifyID");

        // Paging is reset first, so the list query below asks for page 1, and load-more stays off
        // until that query ends.
        refreshData();
        mRequestHelper.queryBannerList(1, 1);//查询直播界面轮播图
        mRequestHelper.queryLiveRoomList(currentPagination);
    }

    @Override
    public void refreshData() {
        currentPagination = 1;
        // Clearing the flag means a load-more response that lands after a refresh does not raise
        // the page count.
        loadingMore = false;
        // queryLiveRoomListEnd turns load-more back on, so it cannot fire while the list is
        // reloading.
        mAdapter.setEnableLoadMore(false);
        mView.updateVideo();
    }

    @Override
    public LiveTrialAdapter getAdapter(RecyclerView mRecyclerView) {
        mAdapter = new LiveTrialAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveRoomEntity liveRoomEntity = (LiveRoomEntity) mAdapter.getItem(position);
                // A room that is playing or saved opens the player with the whole loaded list and
                // the tapped index; any other room opens its owner's user details.
                if (liveRoomEntity.isPlaying() || liveRoomEntity.isSaved()) {
                    mActivityUtils.startWatchLiveActivity(position, mAdapter.getData());
                } else {
                    mActivityUtils.startUserDetailsActivity(liveRoomEntity.getUserId());
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops the pull indicator. The next page is queried, and the page number is
                // raised only when its response arrives.
                mView.disableRefresh();
                loadingMore = true;
                mRequestHelper.queryLiveRoomList(currentPagination + 1);
            }
        }, mRecyclerView);
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mAdapter;
    }

    @Override
    public void onSuccess(String data, int type) {
        super.onSuccess(data, type);
        // Type codes not listed here get no extra handling after the base class has seen them.
        switch (type) {
            case 48://查询直播房间列表
                queryLiveRoomListSuccess(data);
                break;
            case 50://查询直播房间详情
                queryLiveRoomDetailsSuccess(data);
                break;
            case 83://查询视频详情
                queryVideoDetailsSucceed(data);
                break;
            case 128://查询轮播图
                queryBannerListSucceed(data);
                break;
        }
    }

    private void queryBannerListSucceed(String data) {
        List<BannerEntity> bannerList = JSON.parseArray(data, BannerEntity.class);
        // Each banner response adds one more header view to the adapter.
        mAdapter.addHeaderView(getHeaderView(bannerList));
    }

    @Override
    public void queryLiveRoomListSuccess(String data) {
        // Example: page 1 is shown and load-more asks for page 2. On success the flag is cleared
        // and currentPagination becomes 2 before refreshAdapter gets it. A response to initData or
        // a refresh leaves the page at 1. This relies on the success callback arriving while
        // loadingMore is still set, before onEnd clears it.
        if (loadingMore) {
            loadingMore = false;
            ++currentPagination;
        }
        mAdapterUtils.refreshAdapter(currentPagination, mAdapter, data, LiveRoomEntity.class);
    }

    @Override
    public void queryVideoDetailsSucceed(String data) {
        VideoEntity videoEntity = JSON.parseObject(data, VideoEntity.class);
        // The video is stored in Realm before its details screen opens.
        RealmUtils.getInstance().insertVideoRealm(new VideoRealm(videoEntity));
        mActivityUtils.startVideoDetailsActivity(videoEntity);
    }

    @Override
    public void queryLiveRoomDetailsSuccess(String data) {
        LiveRoomEntity liveRoomEntity = JSON.parseObject(data, LiveRoomEntity.class);
        // The same playing-or-saved rule as an item click applies here, but a room that fails it
        // only shows a toast.
        if (liveRoomEntity.isPlaying() || liveRoomEntity.isSaved()) {
            mActivityUtils.startWatchLiveActivity(liveRoomEntity);
        } else {
            ToastUtils.showToast(R.string.common_toast_hint_live_end);
        }
    }

    @Override
    public void onEnd(int type) {
        super.onEnd(type);
        switch (type) {
            case 48://查询直播房间列表
                queryLiveRoomListEnd();
                break;
        }
    }

    @Override
    public void queryLiveRoomListEnd() {
        // Reached from onEnd for the list request. It stops the spinner, drops any pending
        // load-more and re-enables the load-more that refreshData switched off.
        mView.disableRefresh();
        loadingMore = false;
        mAdapter.setEnableLoadMore(true);
    }

    @Override
    public View getHeaderView(final List<BannerEntity> headerList) {
        // The list and the Banner are kept in fields as well as in the returned header view.
        this.bannerList = headerList;
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.live_main_head1, null);
        TextView tv_biaoti_live = (TextView) headerView.findViewById(R.id.tv_biaoti_live);
        tv_biaoti_live.setText("试镜艺人");
        new ViewAdaptiveUtils(mActivity).setViewMeasure(headerView.findViewById(R.id.Bg), 0, 216);
        new ViewAdaptiveUtils(mActivity).setViewMeasure(headerView.findViewById(R.id.mBanner), 0, 290);
        new ViewAdaptiveUtils(mActivity).setViewPadding(headerView.findViewById(R.id.mBanner), 20, 0, 20, 0);
        new ViewAdaptiveUtils(mActivity).setViewMeasure(headerView.findViewById(R.id.view_division), 0, 8);
        mBanner = (Banner) headerView.findViewById(R.id.mBanner);
        // The click handler indexes the same list given to setImages, so a banner position maps
        // straight to its entry. Type 0 opens the URL only when it is non-empty, types 1 and 2
        // send a details request and act when the response comes back, types 3 and 4 open a
        // details screen by target id, and any other type is ignored.
        mBanner.setImageLoader(new BannerImageLoader()).setImages(headerList).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerEntity bannerEntity = headerList.get(position);
                switch (bannerEntity.getType()) {
                    case 0:
                        if (!StringUtils.isEmpty(bannerEntity.getUrl())) {
                            mActivityUtils.startWebShowActivity(bannerEntity.getUrl());
                        }
                        break;
                    case 1:
                        mRequestHelper.queryVideoDetails(bannerEntity.getTargetId(), true);
                        break;
                    case 2:
                        mRequestHelper.queryLiveRoomDetails(bannerEntity.getTargetId());
                        break;
                    case 3:
                        mActivityUtils.startMovieDetailsActivity(bannerEntity.getTargetId());
                        break;
                    case 4:
                        mActivityUtils.startCommodityDetailsActivity(bannerEntity.getTargetId());
                        break;
                }
            }
        }).start();

        return headerView;
    }

}
