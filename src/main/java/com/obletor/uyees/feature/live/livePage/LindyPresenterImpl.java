/*
 * Drives a paged home list for the live section: it fetches banners first, then list pages, and
 * turns each response into typed rows for LindyMainAdapter. initData asks only for banners; when
 * that request ends, refreshData loads page 1, whose success handler builds title, sub-title,
 * film, goods, course and video rows, and later pages are appended as scrolling triggers
 * load-more. Responses arrive through onSuccess and onEnd, which dispatch by request code to the
 * matching handler. getAdapter must run before any response arrives, because refreshData and the
 * handlers use the adapter it creates, and currentPagination is the page counter they all share.
 */
package com.obletor.uyees.feature.live.livePage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.BannerEntity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.model.realm.VideoRealm;
import com.obletor.uyees.utils.LogUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;
import com.obletor.uyees.widget.BannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class LindyPresenterImpl extends BasePresenter<LindyMainView> implements LindyMainPresenter {

    /**
     * Created by getAdapter and null until then, so refreshData and every response handler depend
     * on getAdapter having been called first.
     */
    private LindyMainAdapter mResultAdapter;
    public Banner mBanner;
    /**
     * Page number sent with each list request; page 1 is the only one that gets the title,
     * sub-title, film, goods and course rows.
     */
    private int currentPagination = 1;
    public List<LindyMainEntity> resultList = new ArrayList<>();
    public List<BannerEntity> bannerList;

    public LindyPresenterImpl(LindyMainView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only banners are requested here; the list itself is loaded by refreshData once this
        // request ends in onEnd.
        mRequestHelper.queryBannerList(1,5); }

    @Override
    public void refreshData() {
        currentPagination = 1;
        // Load-more stays off while page 1 is loading so a scroll can't request page 2 in the
        // meantime; queryLiveRoomListEnd turns it back on.
        mResultAdapter.setEnableLoadMore(false);
        mRequestHelper.queryLiveIndexList(currentPagination);
    }

    @Override
    public LindyMainAdapter getAdapter(RecyclerView mRecyclerView) {

        mResultAdapter = new LindyMainAdapter(resultList);
        // the view tag carries the section type id of the clicked sub-title button
        mResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tags 1, 2 and 3 open their own screens. Any other tag (the avatar's is Glide's)
                // opens the video presentation screen.
                if(Integer.valueOf(1).equals(view.getTag())){
                    mActivityUtils.ActorRecruitmentActiviy(-1);
                }else if(Integer.valueOf(2).equals(view.getTag())){
                    mActivityUtils.startStartsSameActiviy(-1);
                }else if(Integer.valueOf(3).equals(view.getTag())){
                    mActivityUtils.LiveTrialActiviyActiviy(-1);
                }else {
                    mActivityUtils.VideoPresentationActiviy(-1);
                }

            }
        });
        mResultAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Types match the rows built in queryLiveRoomListSuccess; type 5 title rows have
                // no case, so clicking them does nothing.
                switch (mResultAdapter.getItem(position).getItemType()){
                    case 0:
                        mActivityUtils.startMovieDetailsActivity(StringUtils.switchLong(mResultAdapter.getItem(position).getFilms().getId()));
                        break;
                    case 1:
                        mActivityUtils.startCommodityDetailsActivity(StringUtils.switchLong(mResultAdapter.getItem(position).getGoods().getId()));
                        break;
                    case 2:
                        if(mResultAdapter.getItem(position).getCourse() != null){
                            if (!StringUtils.isEmpty(mResultAdapter.getItem(position).getCourse().getUrl())){
                                mActivityUtils.startWebShowActivity(mResultAdapter.getItem(position).getCourse().getUrl());
                            }
                        }
                        break;
                    case 3:
                        // collect all videos in the list and find the clicked one's index
                        ArrayList<VideoEntity> list = new ArrayList<>();
                        int index = -1;
                        // Videos are collected whenever the adapter holds any rows.
                        if(mResultAdapter.getData().size() > 0){
                            for(int i = 0;i < mResultAdapter.getData().size();i++){
                                if(mResultAdapter.getData().get(i).getVideo() != null){
                                    list.add(new VideoEntity(mResultAdapter.getData().get(i).getVideo()));
                                    // Matching by id makes index the clicked video's place among
                                    // video rows only, e.g. rows [title, sub-title, video A, video
                                    // B] with B clicked give list [A, B] and index 1; if an id
                                    // appears twice, the later match wins.
                                    if(mResultAdapter.getItem(position).getVideo().getId().equals(mResultAdapter.getData().get(i).getVideo().getId())) {
                                        index = list.size() - 1;
                                    }
                                }
                            }
                        }
                        mActivityUtils.startMainVideoDetailsActivity(1, index, MyApplication.loginUserInfo.getId(),list);
                        break;
                    case 4:
                        // Sub-title rows carry the type id set in queryLiveRoomListSuccess; id 3
                        // (courses) has no case, so clicking that row itself does nothing while
                        // its tagged child button still opens a screen.
                        switch (mResultAdapter.getItem(position).getTypeId()){
                            case 1:
                                mActivityUtils.ActorRecruitmentActiviy(-1);
                                break;
                            case 2:
                                mActivityUtils.startStartsSameActiviy(-1);
                                break;
                            case 4:
                                mActivityUtils.VideoPresentationActiviy(-1);
                                break;
                        }
                        break;
                }
            }
        });

        mResultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mView.disableRefresh();
                // The counter moves up before the request, so the success handler sees a page
                // above 1 and appends rows instead of replacing them.
                currentPagination++;
                mRequestHelper.queryLiveIndexList(currentPagination);
            }
        }, mRecyclerView);
        mResultAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mResultAdapter;
    }

    @Override
    public View getHeaderView(List<BannerEntity> bannerList) {
        // The field keeps the list, while the click listener below reads the parameter of the same
        // name, which holds the same list.
        this.bannerList = bannerList;
        View header = LayoutInflater.from(mActivity).inflate(R.layout.live_main_head,null);
        new ViewAdaptiveUtils(mActivity).setViewMeasure(header.findViewById(R.id.Bg), 0, 216);
        new ViewAdaptiveUtils(mActivity).setViewMeasure(header.findViewById(R.id.mBanner), 0, 290);
        new ViewAdaptiveUtils(mActivity).setViewPadding(header.findViewById(R.id.mBanner), 20,0,20,0);
        mBanner = (Banner)header.findViewById(R.id.mBanner);
        mBanner.setImageLoader(new BannerImageLoader()).setImages(bannerList).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Position indexes the list passed in, so it lines up with the images given to
                // setImages from that same list.
                BannerEntity entity = bannerList.get(position);
                switch (entity.getType()){
                    case 0:
                        if(!StringUtils.isEmpty(entity.getUrl())){
                            mActivityUtils.startWebShowActivity(entity.getUrl());
                        }
                        break;
                    case 1:
                            // Types 1 and 2 need a detail request first; their screen opens later
                            // from queryVideoDetailsSucceed or queryLiveRoomDetailsSuccess.
                            mRequestHelper.queryVideoDetails(entity.getTargetId(),true);
                        break;
                    case 2:
                        mRequestHelper.queryLiveRoomDetails(entity.getTargetId());
                        break;
                    case 3:
                        mActivityUtils.startMovieDetailsActivity(entity.getTargetId());
                        break;
                    case 4:
                        mActivityUtils.startCommodityDetailsActivity(entity.getTargetId());
                        break;
                }
            }
        }).start();
        return header;
    }


    @Override
    public void onSuccess(String result, int requestCode) {
        super.onSuccess(result, requestCode);
        // Request codes not listed here get only the superclass handling.
        switch (requestCode){
            case 128:
                queryBannerListSucceed(result);
                break;
            case 80:
                queryLiveRoomListSuccess(result);
                break;
            case 83:
                queryVideoDetailsSucceed(result);
                break;
            case 50:
                queryLiveRoomDetailsSuccess(result);
                break;
        }

    }

    @Override
    public void queryBannerListSucceed(String result) {
        List<BannerEntity> bannerList = JSON.parseArray(result,BannerEntity.class);
        // Each call adds a new header view on top of any already added to the adapter.
        mResultAdapter.addHeaderView(getHeaderView(bannerList));
    }

    @Override
    public void queryLiveRoomListSuccess(String result) {
        mView.disableRefresh();
        List<LindyMainEntity> list = new ArrayList<>();
        LindyMainResultEntity mainList = JSON.parseObject(result, LindyMainResultEntity.class);
        LogUtils.e("" + currentPagination);
        // item types: 0 film, 1 goods, 2 course, 3 video, 4 sub-title, 5 title
        if(currentPagination == 1){
            // Page 1 always starts with this single title row, even when every section below it is
            // empty.
            list.add(new LindyMainEntity(5, "报名推荐"));
            if(mainList.getFilms() != null && mainList.getFilms().size() != 0){
                // The last argument is the sub-title's type id (1 films, 2 goods, 3 courses, 4
                // videos), which the click handlers in getAdapter switch on.
                list.add(new LindyMainEntity(4, "报名推荐", 1));
                for(FilmsEntity films : mainList.getFilms()){
                    LindyMainEntity entity = new LindyMainEntity();
                    entity.setItemType(0);
                    entity.setFilms(films);
                    list.add(entity);
                }
            }

            if(mainList.getGoods() != null && mainList.getGoods().size() != 0){
                list.add(new LindyMainEntity(4, "星品推荐（纪念版）", 2));
                for(GoodsEntity goods : mainList.getGoods()){
                    list.add(new LindyMainEntity(1, goods));
                }
            }

            if(mainList.getCourse() != null && mainList.getCourse().size() != 0){
                list.add(new LindyMainEntity(4, "课程推荐", 3));
                for(CourseEntity courses : mainList.getCourse()){
                    list.add(new LindyMainEntity(2, courses));
                }
            }
        }

        // Videos are added on every page; only page 1 puts the sub-title row above them.
        if(mainList.getVideo() != null && mainList.getVideo().size() != 0) {
            if(currentPagination == 1){
                list.add(new LindyMainEntity(4, "热门", 4));
            }
            for(VideoEntity1 videos : mainList.getVideo()){
                list.add(new LindyMainEntity(3, videos));
            }
        }
        resultList.addAll(list);
        mResultAdapter.notifyDataSetChanged();

        // Page 1 replaces the adapter data with the new rows, dropping rows from earlier pages;
        // later pages are appended.
        if(currentPagination == 1){
            mResultAdapter.setNewData(list);
            LogUtils.e("111111111111111111111111");
        }else {
            mResultAdapter.addData(list);
            LogUtils.e("222222222222222222222222");
        }

        // Fewer than 10 new rows ends paging, and page 1's title and sub-title rows count too.
        // Example: page 1 with 2 films, 1 course and 3 videos gives 1 title + 3 sub-titles + 6
        // items = 10 rows, so paging continues; a later page with 7 videos gives 7 rows and ends
        // it.
        if(list.size() < 10){
            mResultAdapter.loadMoreEnd();
        }else {
            mResultAdapter.loadMoreComplete();
        }
    }

    @Override
    public void queryVideoDetailsSucceed(String result) {
        VideoEntity entity = JSON.parseObject(result,VideoEntity.class);
        // The video is stored in Realm before its details screen opens.
        RealmUtils.getInstance().insertVideoRealm(new VideoRealm(entity));
        mActivityUtils.startVideoDetailsActivity(entity);
    }

    @Override
    public void queryLiveRoomDetailsSuccess(String result) {
        LiveRoomEntity entity = JSON.parseObject(result,LiveRoomEntity.class);

        // The toast appears only when the room is neither playing nor saved; a saved room that has
        // stopped still opens the watch screen.
        if(!entity.isPlaying() && !entity.isSaved()) {
            ToastUtils.showToast(R.string.common_toast_hint_live_end);
        }else {
            mActivityUtils.startWatchLiveActivity(entity);
        }
    }

    @Override
    public void onEnd(int requestCode) {
        super.onEnd(requestCode);
        // Codes 83 and 50 have no end handling here, only the superclass call.
        switch (requestCode){
            case 128:
                queryLiveMainBannerListEnd();
                break;
            case 80:
                queryLiveRoomListEnd();
                break;
        }
    }

    @Override
    public void queryLiveMainBannerListEnd() {
        // This is what starts the first list load after initData, so the banner request always
        // runs ahead of page 1.
        refreshData();
    }

    @Override
    public void queryLiveRoomListEnd() {
        // This runs for request code 80 and lets scrolling ask for the next page again.
        mView.disableRefresh();
        mResultAdapter.setEnableLoadMore(true);
    }


}
