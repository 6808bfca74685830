/*
 * Shows a paged commodity grid with a banner carousel as its header. initData reads classifyID and
 * requests the banners. The banner response becomes a header on the adapter, and the end of that
 * request calls refreshData, which loads the first commodity page. Paging uses two counters:
 * requestedPagination is set when a page is asked for, and currentPagination takes that value only
 * when a commodity response succeeds. Responses and completions are routed by numeric tag through
 * onSuccess and onEnd, so getAdapter must have built mAdapter before any of them arrive.
 */
package com.obletor.uyees.feature.video.starssame;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.model.realm.VideoRealm;
import com.obletor.uyees.model.entity.BannerEntity;
import com.obletor.uyees.model.entity.CommodityEntity;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;
import com.obletor.uyees.widget.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 明星同款
 */
public class StartsSamePresenterImpl1 extends BasePresenter<StartsSameView> implements StartsSamePresenter {

    /**
     * Built by getAdapter; refreshData, the onSuccess handlers and queryVideoListEnd all
     * dereference it, so they assume that call already happened.
     */
    public StartsSameAdapter mAdapter;
    /**
     * Set by getHeaderView to the same list the banner click listener indexes into.
     */
    public List<BannerEntity> bannerList;

    public Banner mBanner;

    /**
     * Stays -1 until initData reads it; Bundle.getLong returns 0 when the key is absent.
     */
    public long classifyID = -1;
    /**
     * 当前页
     */
    private int currentPagination = 1;//请求第几页  默认 第一页
    /**
     * 正在请求的页
     */
    private int requestedPagination = 1;

    public StartsSamePresenterImpl1(StartsSameView iView, Activity context) {
        super(iView, context);
    }


    @Override
    public void initData(Bundle bundle) {
        // With no bundle no banner request is sent, so refreshData is never chained from here and
        // the grid stays empty until something else calls it.
        if (bundle == null) {
            return;
        }
        classifyID = bundle.getLong("classifyID");
        // The first commodity page is requested only after this request ends, through onEnd and
        // queryLiveMainBannerListEnd.
        mRequestHelper.queryBannerList(1, 4);
    }

    @Override
    public void refreshData() {
        // Both counters go back to 1, so the next load-more asks for page 2. Load-more stays off
        // until queryVideoListEnd turns it on again, so no next-page request can start while page
        // 1 loads.
        currentPagination = 1;
        requestedPagination = 1;
        mAdapter.setEnableLoadMore(false);
        mRequestHelper.queryCommodityList(currentPagination);
    }

    /**
     * 获取 adapter 对象
     */
    @Override
    public StartsSameAdapter getAdapter(RecyclerView recyclerView) {
        mAdapter = new StartsSameAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mActivityUtils.startCommodityDetailsActivity(mAdapter.getItem(position).getId());
            }
        });
        //设置加载更多  监听
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The refresh indicator is stopped while a further page is fetched.
                mView.disableRefresh();
                // The next page is recorded before the request; queryVideoListSucceed makes it
                // current only when its response arrives and passes it to refreshAdapter.
                requestedPagination = currentPagination + 1;//下一页
                mRequestHelper.queryCommodityList(requestedPagination);
            }
        }, recyclerView);
        // Shown when the adapter holds no items, for example when the first commodity page comes
        // back empty.
        mAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_include_no_data, null));
        mAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mAdapter;
    }

    @Override
    public void onSuccess(String response, int tag) {
        super.onSuccess(response, tag);
        switch (tag) {
            case 83://banner video details
                // The same response is parsed twice: one object is stored through RealmUtils and
                // the other is handed to the video details screen.
                RealmUtils.getInstance().insertVideoRealm(new VideoRealm(JSON.parseObject(response, VideoEntity.class)));
                mActivityUtils.startVideoDetailsActivity(JSON.parseObject(response, VideoEntity.class));
                break;
            case 50://banner live room details
                mActivityUtils.startWatchLiveActivity(JSON.parseObject(response, LiveRoomEntity.class));
                break;
            case 128://轮播图
                queryBannerListSucceed(response);
                break;
            case 2048://商品
                queryVideoListSucceed(response);
                break;
        }
    }

    /**
     * 获取 轮播图 数据 成功
     */
    private void queryBannerListSucceed(String response) {
        // Adds one more header on every call, so a repeated banner success stacks another carousel
        // above the list.
        mAdapter.addHeaderView(getHeaderView(JSON.parseArray(response, BannerEntity.class)));
    }

    /**
     * 获取 商品 数据 成功
     */
    @Override
    public void queryVideoListSucceed(String response) {
        // Worked case: with currentPagination 3, load-more sets requestedPagination to 4 and this
        // line makes 4 current. If no success arrives, currentPagination stays 3 and the next
        // load-more asks for page 4 again.
        currentPagination = requestedPagination;
        mAdapterUtils.refreshAdapter(currentPagination, mAdapter, response, CommodityEntity.class);
    }

    @Override
    public void onEnd(int tag) {
        super.onEnd(tag);
        // Completion tags mirror those in onSuccess. Tag 128 chains into the first commodity load,
        // so the list waits for the banner request to end.
        switch (tag) {
            case 128://轮播图
                queryLiveMainBannerListEnd();
                break;
            case 2048://商品
                queryVideoListEnd();
                break;
        }
    }

    /**
     * 获取 商品 数据 结束
     */
    @Override
    public void queryVideoListEnd() {
        // Stops the refresh indicator and turns load-more back on, undoing what refreshData and
        // onLoadMoreRequested switched off.
        mView.disableRefresh();
        mAdapter.setEnableLoadMore(true);
    }

    /**
     * 获取 Banner 结束 后 加载 第一页 数据
     */
    private void queryLiveMainBannerListEnd() {
        refreshData();
    }

    @Override
    public View getHeaderView(final List<BannerEntity> bannerList) {
        // The field and the click listener's captured parameter refer to the same list.
        this.bannerList = bannerList;
        final View inflate1 = LayoutInflater.from(mActivity).inflate(R.layout.live_main_head1, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Sets 25 px left and 22 px top margins, with the title placed below the head layout and
        // to the right of the divider line.
        layoutParams.setMargins(25, 22, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.layout_live_main_head);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.vv_line);
        inflate1.findViewById(R.id.tv_biaoti_live).setLayoutParams(layoutParams);
        ((TextView) inflate1.findViewById(R.id.tv_biaoti_live)).setText("明星同款");
        //视图大小
        new ViewAdaptiveUtils(mActivity).setViewMeasure(inflate1.findViewById(R.id.Bg), 0, 216);
        // These banner sizes and the 20-unit side padding match what
        // VideoPresentationActiviy.adaptiveView applies to its own banner.
        new ViewAdaptiveUtils(mActivity).setViewMeasure(inflate1.findViewById(R.id.mBanner), 0, 290);
        new ViewAdaptiveUtils(mActivity).setViewPadding(inflate1.findViewById(R.id.mBanner), 20, 0, 20, 0);
        new ViewAdaptiveUtils(mActivity).setViewMeasure(inflate1.findViewById(R.id.view_division), 0, 8);
        mBanner = inflate1.findViewById(R.id.mBanner);
        mBanner.setImageLoader(new BannerImageLoader())
                .setImages(bannerList)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position follows the order of the list given to setImages.
                        BannerEntity banner = bannerList.get(position);
                        // Types 0 to 4 pick the action and any other type does nothing. Type 0
                        // with an empty url is also ignored.
                        switch (banner.getType()) {
                            case 0:
                                if (!StringUtils.isEmpty(banner.getUrl())) {
                                    mActivityUtils.startWebShowActivity(banner.getUrl());
                                }
                                break;
                            case 1:
                                // Passes true here, while updateBanner in the activity passes
                                // false for the same banner type.
                                mRequestHelper.queryVideoDetails(banner.getTargetId(), true);
                                break;
                            case 2:
                                mRequestHelper.queryLiveRoomDetails(banner.getTargetId());
                                break;
                            case 3:
                                mActivityUtils.startMovieDetailsActivity(banner.getTargetId());
                                break;
                            case 4:
                                mActivityUtils.startCommodityDetailsActivity(banner.getTargetId());
                                break;
                        }
                    }
                })
                .start();
        return inflate1;
    }
}
