/*
 * Drives the live home list: a banner header above a paged list of live rooms. initData requests
 * the banners first, and when that request ends, refreshData loads page 1 of the rooms. Successes
 * of the banner, room list, video and room detail requests are routed by request type through
 * onSuccess. Banner taps and row taps either open another screen directly or start a detail
 * request whose result decides where to go. mBanner and bannerList are public so the fragment can
 * start and stop auto-play.
 */
package com.obletor.uyees.feature.live;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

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

public class LiveMainPresenterImpl extends BasePresenter<LiveMainView> implements LiveMainPresenter {
    public Banner mBanner;
    public List<BannerEntity> bannerList;

    private LiveMainAdapter mAdapter;
    /**
     * Pages start at 1. refreshData resets to 1 and each successful load-more adds one, so two
     * load-mores after a refresh request page 3.
     */
    private int currentPagination = 1;              //当前页数
    /**
     * Page number of the request in flight; it becomes currentPagination only when that request
     * succeeds. Example: with current 2, load-more asks for 3; if that request fails, current
     * stays 2 and the next load-more asks for 3 again.
     */
    private int requestedPagination = 1;

    public LiveMainPresenterImpl(LiveMainView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //请求直播首页轮播图
        mRequestHelper.queryLiveMainBannerList();
    }

    /**
     * Needs mAdapter from getAdapter. Load-more stays off while page 1 reloads, so a scroll to the
     * bottom cannot request page 2 meanwhile; queryLiveRoomListEnd turns it back on.
     */
    @Override
    public void refreshData() {
        //重置分页
        currentPagination = 1;
        //关闭"加载更多"功能
        mAdapter.setEnableLoadMore(false);
        //刷新数据
        requestedPagination = currentPagination;
        mRequestHelper.queryLiveRoomList(currentPagination);
    }

    @Override
    public LiveMainAdapter getAdapter(RecyclerView recyclerView) {
        //定义直播列表适配器
        mAdapter = new LiveMainAdapter();
        //监听点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A playing or saved room opens the watch screen with the whole loaded list and
                // the tapped position; any other room only shows the off-line hint.
                LiveRoomEntity item = (LiveRoomEntity) mAdapter.getItem(position);
                if (item.isPlaying() || item.isSaved()) {
                    mActivityUtils.startWatchLiveActivity(position, mAdapter.getData());
                } else {
                    ToastUtils.showToast(R.string.live_main_toast_hint_off_line);
                }
            }
        });
        //监听加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // Stops any pull-down spinner, then asks for the page after the last successful one
            // without changing currentPagination yet.
            @Override
            public void onLoadMoreRequested() {
                //停止下拉刷新
                mView.disableRefresh();
                //计算当前页数
                requestedPagination = currentPagination + 1;
                //请求下一页
                mRequestHelper.queryLiveRoomList(requestedPagination);
            }
        }, recyclerView);
        //设置加载更多UI
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        //返回
        return mAdapter;
    }

    /**
     * Stores bannerList and mBanner as side effects; the click handler indexes into the same final
     * list.
     */
    @Override
    public View getHeaderView(final List<BannerEntity> bannerList) {
        //保存轮播图实体类
        this.bannerList = bannerList;
        //定义头部View
        View headerView = LayoutInflater.from(mActivity).inflate(R.layout.live_main_head, null);
        //轮播图背景
        new ViewAdaptiveUtils(mActivity).setViewMeasure(headerView.findViewById(R.id.Bg), 0, 370);
        //轮播图
        new ViewAdaptiveUtils(mActivity).setViewMeasure(headerView.findViewById(R.id.mBanner), 0, 418);
        new ViewAdaptiveUtils(mActivity).setViewPadding(headerView.findViewById(R.id.mBanner), 30, 128, 30, 0);
        //分割线
        new ViewAdaptiveUtils(mActivity).setViewMeasure(headerView.findViewById(R.id.view_division), 0, 8);
        //设置banner样式
        mBanner = (Banner) headerView.findViewById(R.id.mBanner);
        // start() begins the carousel with these images; after that, the fragment's onStart and
        // onStop control auto-play.
        mBanner.setImageLoader(new BannerImageLoader())
                .setImages(bannerList)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        BannerEntity bannerEntity = bannerList.get(position);
                        // Type 0 opens the URL in a web page only when it is non-empty; types 1
                        // and 2 start detail requests whose results return through onSuccess as
                        // types 83 and 50; types 3 and 4 open detail screens by target id; any
                        // other type does nothing.
                        switch (bannerEntity.getType()) {
                            case 0:
                                if (!StringUtils.isEmpty(bannerEntity.getUrl())) {
                                    mActivityUtils.startWebShowActivity(bannerEntity.getUrl());
                                }
                                break;
                            case 1:
                                mRequestHelper.queryVideoDetails(bannerEntity.getTargetId(), true);
                                break;
                            case 2://进入直播间详情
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


    @Override
    public void onSuccess(String response, int requestType) {
        super.onSuccess(response, requestType);
        switch (requestType) {
            case 83:
                queryVideoDetailsSucceed(response);
                break;

            case 50:
                queryLiveRoomDetailsSuccess(response);
                break;

            case 128:
                queryBannerListSucceed(response);
                break;

            case 48:
                queryLiveRoomListSuccess(response);
                break;
        }
    }

    /**
     * Links the first room-list load to the end of the banner request (type 128), and after each
     * room-list request (type 48) resets the spinner and load-more state.
     */
    @Override
    public void onEnd(int requestType) {
        super.onEnd(requestType);
        switch (requestType) {
            case 128:
                queryLiveMainBannerListEnd();
                break;
            case 48:
                queryLiveRoomListEnd();
                break;
        }
    }

    /**
     * Apart from a user pull-down, this is what starts the first page load, so the list stays
     * empty until the banner request ends.
     */
    @Override
    public void queryLiveMainBannerListEnd() {
        refreshData();
    }

    /**
     * The parsed list becomes both the header's images and the data its click handler indexes
     * into.
     */
    @Override
    public void queryBannerListSucceed(String response) {
        //添加头部
        mAdapter.addHeaderView(getHeaderView(JSON.parseArray(response, BannerEntity.class)));
    }

    @Override
    public void queryLiveRoomListEnd() {
        mView.disableRefresh();
        mAdapter.setEnableLoadMore(true);
    }

    /**
     * Commits the requested page number before refreshAdapter, which receives it along with the
     * raw response.
     */
    @Override
    public void queryLiveRoomListSuccess(String response) {
        currentPagination = requestedPagination;
        mAdapterUtils.refreshAdapter(currentPagination, mAdapter, response, LiveRoomEntity.class);
    }

    @Override
    public void queryVideoDetailsSucceed(String response) {
        //解析
        VideoEntity videoEntity = JSON.parseObject(response, VideoEntity.class);
        //保存小视频到本地数据库
        RealmUtils.getInstance().insertVideoRealm(new VideoRealm(videoEntity));
        //传递给视频播放页面
        mActivityUtils.startVideoDetailsActivity(videoEntity);
    }

    @Override
    public void queryLiveRoomDetailsSuccess(String response) {
        //判断是否正在直播
        LiveRoomEntity liveRoomEntity = JSON.parseObject(response, LiveRoomEntity.class);
        // Same rule as a row tap: a playing or saved room opens the watch screen, otherwise the
        // live-ended hint is shown.
        if (liveRoomEntity.isPlaying() || liveRoomEntity.isSaved()) {
            //传递给观看直播页面
            mActivityUtils.startWatchLiveActivity(liveRoomEntity);
        } else {
            ToastUtils.showToast(R.string.common_toast_hint_live_end);
        }
    }
}
