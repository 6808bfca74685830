/*
 * Drives the recruitment screen's data. It requests the banner list first, loads movie page one
 * when that request ends, and then fetches later pages as the list scrolls. Responses arrive in
 * onSuccess and onEnd keyed by request code and are routed to the paging, header or banner-detail
 * handlers. The handlers use mAdapter, so getAdapter must have been called before any request
 * completes.
 */
package com.obletor.uyees.feature.video.actorRecruitment;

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
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.model.realm.VideoRealm;
import com.obletor.uyees.model.entity.BannerEntity;
import com.obletor.uyees.model.entity.MovieEntity;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;
import com.obletor.uyees.widget.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class ActorRecruitmentPresenterImpl1 extends BasePresenter<ActorRecruitmentView> implements ActorRecruitmentPresenter {

    /**
     * Page number starting at 1. A refresh resets it and each successful load-more adds one.
     */
    private int currentPagination = 1;

    /**
     * Page number of the request that is in flight.
     */
    private int requestedPagination = 1;

    public long classifyID = -1;

    public List<BannerEntity> bannerList;
    public ActorRecruitmentAdapter mAdapter;
    public Banner mBanner;

    public ActorRecruitmentPresenterImpl1(ActorRecruitmentView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        // Without a bundle nothing is requested, so neither the header nor the first movie page
        // loads until a pull-to-refresh.
        if (bundle == null) {
            return;
        }

        classifyID = bundle.getLong("classifyID");

        // The movie list is chained behind this request, because onEnd for code 128 calls
        // refreshData.
        mRequestHelper.queryBannerList(1, 2);
    }

    @Override
    public void refreshData() {
        currentPagination = 1;
        requestedPagination = 1;
        // Load-more stays off until the page-one query ends, so the adapter cannot ask for page
        // two while a refresh is in flight.
        mAdapter.setEnableLoadMore(false);
        mRequestHelper.queryMovieList(currentPagination);
    }

    @Override
    public ActorRecruitmentAdapter getAdapter(RecyclerView mRecyclerView) {
        mAdapter = new ActorRecruitmentAdapter();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mActivityUtils.startMovieDetailsActivity(mAdapter.getItem(position).getId());
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops the refresh spinner, then asks for the page after the last one that
                // succeeded. currentPagination is left alone until the response arrives.
                mView.disableRefresh();
                requestedPagination = currentPagination + 1;
                mRequestHelper.queryMovieList(requestedPagination);
            }
        }, mRecyclerView);

        mAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_include_no_data, null));
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mAdapter;
    }

    @Override
    public void onSuccess(String response, int code) {
        super.onSuccess(response, code);
        // Routes callbacks by request code. 112 is the movie list and 128 is the banner list; 83
        // and 50 are the details a video or live-room banner asks for.
        switch (code) {
            case 112:
                queryMovieListSuccess(response);
                break;
            case 83://banner video details
                // The banner video is stored in Realm before its details screen opens, and the
                // response is parsed separately for each of the two uses.
                RealmUtils.getInstance().insertVideoRealm(new VideoRealm(JSON.parseObject(response, VideoEntity.class)));
                mActivityUtils.startVideoDetailsActivity(JSON.parseObject(response, VideoEntity.class));
                break;
            case 50://banner live room details
                mActivityUtils.startWatchLiveActivity(JSON.parseObject(response, LiveRoomEntity.class));
                break;
            case 128://BannerList
                queryBannerListSucceed(response);
                break;
            default:
                break;
        }
    }

    private void queryBannerListSucceed(String response) {
        // Each successful banner response adds another header view built from the parsed list.
        List<BannerEntity> bannerList = JSON.parseArray(response, BannerEntity.class);
        mAdapter.addHeaderView(getHeaderView(bannerList));
    }

    @Override
    public void queryMovieListSuccess(String responseBody) {
        // Commits the requested page only on success. With currentPagination at 3, a load-more
        // requests 4 and this sets it to 4; if that request fails it stays 3, and the next
        // load-more asks for 4 again. After a refresh both are 1.
        currentPagination = requestedPagination;
        mAdapterUtils.refreshAdapter(currentPagination, mAdapter, responseBody, MovieEntity.class);
    }


    @Override
    public void onEnd(int code) {
        super.onEnd(code);
        switch (code) {
            case 112:
                queryMovieListEnd();
                break;
            case 128://BannerList
                queryLiveMainBannerListEnd();
                break;
            default:
                break;
        }
    }

    private void queryLiveMainBannerListEnd() {
        refreshData();
    }

    @Override
    public void queryMovieListEnd() {
        // Runs when a movie-list request ends: the spinner stops and load-more is switched back
        // on.
        mView.disableRefresh();
        mAdapter.setEnableLoadMore(true);
    }

    @Override
    public View getHeaderView(final List<BannerEntity> bannerList) {
        this.bannerList = bannerList;
        View view = LayoutInflater.from(mActivity).inflate(R.layout.live_main_head1, null);
        // Sizes the background to 216 and the banner to 290 with 20 side padding, in
        // ViewAdaptiveUtils units.
        new ViewAdaptiveUtils(mActivity).setViewMeasure(view.findViewById(R.id.Bg), 0, 216);
        new ViewAdaptiveUtils(mActivity).setViewMeasure(view.findViewById(R.id.mBanner), 0, 290);
        new ViewAdaptiveUtils(mActivity).setViewPadding(view.findViewById(R.id.mBanner), 20, 0, 20, 0);
        mBanner = view.findViewById(R.id.mBanner);
        mBanner.setImageLoader(new BannerImageLoader())
                .setImages(bannerList)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Looks up the tapped entry in the same list the banner displays, so
                        // positions line up.
                        BannerEntity entity = bannerList.get(position);

                        // Type 0 opens a web page only for a non-empty URL. Types 1 and 2 only
                        // send a request, and their screen opens later from onSuccess under codes
                        // 83 and 50. Types 3 and 4 open details directly by target id, and other
                        // types are ignored.
                        switch (entity.getType()) {
                            case 0:
                                if (!StringUtils.isEmpty(entity.getUrl())) {
                                    mActivityUtils.startWebShowActivity(entity.getUrl());
                                }
                                break;
                            case 1:
                                //查询视频
                                mRequestHelper.queryVideoDetails(entity.getTargetId(), true);
                                break;
                            case 2:
                                // 直播 查询直播间
                                mRequestHelper.queryLiveRoomDetails(entity.getTargetId());
                                break;
                            case 3:
                                //电影详情
                                mActivityUtils.startMovieDetailsActivity(entity.getTargetId());
                                break;
                            case 4:
                                //商品详情
                                mActivityUtils.startCommodityDetailsActivity(entity.getTargetId());
                                break;
                            default:
                                break;
                        }
                    }
                })
                .start();
        return view;
    }
}
