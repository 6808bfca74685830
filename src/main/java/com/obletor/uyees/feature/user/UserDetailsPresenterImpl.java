/*
 * Presents another user's profile page: initData reads the user id from the bundle and requests
 * the profile, and each network reply comes back through onSuccess, which dispatches by request
 * code to a handler that parses the JSON and pushes it into the view or into one of the list
 * adapters. The adapters are created by the getter methods, singly or all four at once in
 * getViewPageAdapter, and their fields are shared state that the refresh methods and reply
 * handlers use later. Video and audition lists are paged: refresh resets a page counter to 1, and
 * the load-more listeners raise it and fetch the next page. getAdapter builds fragment-based pages
 * for the same user.
 */
package com.obletor.uyees.feature.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.CommonViewPagerAdapter;
import com.obletor.uyees.model.entity.ApplyRecordEntity;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.model.entity.PictureEntity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.utils.ToastUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;
import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserDetailsPresenterImpl extends BasePresenter<UserDetailsView> implements UserDetailsPresenter {

    /**
     * Stays -1 until initData reads it; -1 is also the fallback when the bundle has no "userID"
     * key, and every request and every screen started from this class uses this value.
     */
    public long userID = -1;//用户ID

    /**
     * Page counters start at 1; each is reset to 1 by its refresh method and raised by its
     * adapter's load-more listener before the next request, and the current value is handed on
     * when the reply is processed.
     */
    private int currentPagination_videoList = 1;//当前加载的视频列表页数
    private int currentPagination_applyRoleList = 1;//当前加载的试镜列表页数

    /**
     * Kept in a field so the dialog's own callbacks can dismiss it; showMoreDialog replaces it on
     * each call.
     */
    private UserDetailsDialogMore mMoreDialog;//更多信息Dialog

    /**
     * Set by queryUserDetailsSuccess; null until the first profile reply has been handled.
     */
    public UserEntity userInfo;//用户信息
    /**
     * Each adapter field is replaced whenever its getter runs, so later refreshes and replies act
     * on the most recently created adapter; refreshVideoListData and refreshApplyRoleListData need
     * their adapter to exist before they are called.
     */
    public UserDetailsAdapterVideo mVideoAdapter;
    public UserDetailsAdapterResume mResumeAdapter;
    public UserDetailsAdapterPicture mPictureAdapter;
    public UserDetailsAdapterApplyRole mApplyRoleAdapter;

    public UserDetailsPresenterImpl(UserDetailsView baseView, Activity baseActivity) {
        super(baseView, baseActivity);
    }

    @Override
    public void initData(Bundle bundle) {
        // A null bundle leaves userID at -1 and sends no request.
        if (bundle == null) return;
        userID = bundle.getLong("userID", -1);
        // the pages are fragments now; the header's user info and the resume list it fills still come from here
        getResumeAdapter(null);
        // Must come after the resume adapter is created, because queryUserDetailsSuccess writes
        // the reply into mResumeAdapter.
        refreshUserData();
    }

    /**
     * Re-requests all four data sets; each reply is handled on its own through onSuccess.
     */
    @Override
    public void refreshData() {
        //刷新用户数据
        refreshUserData();

        //刷新相册数据
        refreshPictureListData();

        //刷新视频数据
        refreshVideoListData();

        //刷新试镜数据
        refreshApplyRoleListData();
    }

    @Override
    public void refreshUserData() {
        //请求用户信息
        mRequestHelper.queryUserDetails(userID);
    }

    @Override
    public void refreshPictureListData() {
        mRequestHelper.queryAlbumList(userID);
    }

    @Override
    public void refreshVideoListData() {
        // Back to the first page; load-more is switched off while this first page is requested,
        // and queryAppointUserVideoListSuccess later receives page 1.
        currentPagination_videoList = 1;
        mVideoAdapter.setEnableLoadMore(false);
        mRequestHelper.queryAppointUserVideoList(userID, currentPagination_videoList);
    }

    @Override
    public void refreshApplyRoleListData() {
        // Same reset as for videos: page 1, load-more off, then the request.
        currentPagination_applyRoleList = 1;
        mApplyRoleAdapter.setEnableLoadMore(false);
        mRequestHelper.queryAppointUserMovieApplyRecordList(userID, currentPagination_applyRoleList);
    }

    @Override
    public UserDetailsAdapterVideo getVideoAdapter(RecyclerView recyclerView) {
        // A new adapter on every call; the listeners below read the field, so they act on
        // whichever adapter is current.
        mVideoAdapter = new UserDetailsAdapterVideo();

        mVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the video detail screen with the tapped position, this user's id and the
                // whole list loaded so far.
                mActivityUtils.startVideoDetailsActivity(
                        0,
                        position,
                        userID,
                        mVideoAdapter.getData()
                );
            }
        });

        mVideoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increment first, then request: with page 1 loaded, the first load-more asks for
                // page 2.
                currentPagination_videoList++;
                mRequestHelper.queryAppointUserVideoList(userID, currentPagination_videoList);
            }
        }, recyclerView);

        mVideoAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mVideoAdapter;
    }

    @Override
    public UserDetailsAdapterResume getResumeAdapter(RecyclerView recyclerView) {
        // This adapter gets no listeners and does not use its argument, which is why initData can
        // pass null.
        mResumeAdapter = new UserDetailsAdapterResume(mActivity);
        return mResumeAdapter;
    }

    @Override
    public UserDetailsAdapterPicture getPictureAdapter(RecyclerView recyclerView) {
        mPictureAdapter = new UserDetailsAdapterPicture();
        // A tap opens the picture viewer at the tapped position with the full loaded picture list.
        mPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //打开相册浏览Activity
                mActivityUtils.startPictureShowActivity(
                        position,
                        false,
                        mPictureAdapter.getData()
                );
            }
        });
        return mPictureAdapter;
    }

    @Override
    public UserDetailsAdapterApplyRole getApplyRoleAdapter(RecyclerView recyclerView) {
        mApplyRoleAdapter = new UserDetailsAdapterApplyRole();

        mApplyRoleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the movie the tapped audition record belongs to, found by that item's film
                // id.
                mActivityUtils.startMovieDetailsActivity(
                        mApplyRoleAdapter.getItem(position).getFilmId()
                );
            }
        });

        mApplyRoleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Same increment-then-request step as the video list, using the audition counter.
                currentPagination_applyRoleList++;
                mRequestHelper.queryAppointUserMovieApplyRecordList(userID, currentPagination_applyRoleList);
            }
        }, recyclerView);

        mApplyRoleAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mApplyRoleAdapter;
    }

    @Override
    public CommonViewPagerAdapter getViewPageAdapter() {
        // Builds four pages from one list layout in the fixed order videos, resume, pictures,
        // auditions; the loop index picks the layout manager, the adapter and the padding.
        List<View> viewList = new ArrayList<>();
        ViewAdaptiveUtils adaptiveUtils = new ViewAdaptiveUtils(mActivity);
        for (int i = 0; i < 4; i++) {
            // Inflated without a parent, so each page stays detached until the pager adds it.
            View listView = LayoutInflater.from(mActivity).inflate(R.layout.common_include_list, null);
            // Videos get a three-column grid with padding 14; the resume page gets one column and
            // no padding, pictures repeat the video grid, and auditions use one column with
            // padding 12. Each getter call here also replaces the matching adapter field.
            if (i == 0) {
                ((RecyclerView) listView.findViewById(R.id.mRecyclerView)).setLayoutManager(new GridLayoutManager(mActivity, 3));
                ((RecyclerView) listView.findViewById(R.id.mRecyclerView)).setAdapter(getVideoAdapter((RecyclerView) listView.findViewById(R.id.mRecyclerView)));
                adaptiveUtils.setViewPadding(listView.findViewById(R.id.mRecyclerView), 14);
            } else if (i == 1) {
                ((RecyclerView) listView.findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(mActivity));
                ((RecyclerView) listView.findViewById(R.id.mRecyclerView)).setAdapter(getResumeAdapter((RecyclerView) listView.findViewById(R.id.mRecyclerView)));
            } else if (i == 2) {
                ((RecyclerView) listView.findViewById(R.id.mRecyclerView)).setLayoutManager(new GridLayoutManager(mActivity, 3));
                ((RecyclerView) listView.findViewById(R.id.mRecyclerView)).setAdapter(getPictureAdapter((RecyclerView) listView.findViewById(R.id.mRecyclerView)));
                adaptiveUtils.setViewPadding(listView.findViewById(R.id.mRecyclerView), 14);
            } else if (i == 3) {
                ((RecyclerView) listView.findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(mActivity));
                ((RecyclerView) listView.findViewById(R.id.mRecyclerView)).setAdapter(getApplyRoleAdapter((RecyclerView) listView.findViewById(R.id.mRecyclerView)));
                adaptiveUtils.setViewPadding(listView.findViewById(R.id.mRecyclerView), 12);
            }
            // Every index adds exactly one view, so the pager gets four pages whose positions
            // match the branches above.
            viewList.add(listView);
        }
        return new CommonViewPagerAdapter(viewList);
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        // The base class sees each reply first; request codes not listed below get no further
        // handling here.
        super.onSuccess(response, requestCode);
        // Each case only hands the raw response string to its handler, which does the parsing.
        switch (requestCode) {
            case 82://查询指定用户视频列表
                queryAppointUserVideoListSuccess(response);
                break;
            case 22://关注用户
                addAttentionSuccess(response);
                break;
            case 23://取消关注
                cancelAttentionSuccess(response);
                break;
            case 17://查询用户信息
                queryUserDetailsSuccess(response);
                break;
            case 25://加入黑名单
                addBlacklistSuccess(response);
                break;
            case 117://查询指定用户试镜列表
                queryAppointUserMovieApplyRecordListSuccess(response);
                break;
            case 50://根据直播ID查询直播详情
                queryLiveRoomDetailsSuccess(response);
                break;
            case 39://查询用户相册列表
                queryAlbumListSuccess(response);
                break;
        }
    }

    @Override
    public void queryUserDetailsSuccess(String response) {
        //用户信息
        userInfo = JSON.parseObject(response, UserEntity.class);
        //刷新相关数据
        mView.refreshShowData(userInfo);
        //用户简历
        List<UserEntity> resumeList = new ArrayList<>();
        // The resume list always holds exactly one row, the user just loaded, and replaces
        // whatever was shown before.
        resumeList.add(userInfo);
        mResumeAdapter.setNewData(resumeList);
    }

    @Override
    public void queryAppointUserVideoListSuccess(String response) {
        // Parsing and filling are left to mAdapterUtils, which gets the current video page counter
        // along with the raw reply.
        mAdapterUtils.refreshVideoAdapter(
                currentPagination_videoList,
                mVideoAdapter,
                response,
                VideoEntity.class
        );
    }

    @Override
    public void queryAlbumListSuccess(String response) {
        // The album reply is parsed as one JSON array that replaces the whole picture list; it is
        // not paged.
        List<PictureEntity> data = JSON.parseArray(response, PictureEntity.class);
        mPictureAdapter.setNewData(data);
    }

    @Override
    public void queryAppointUserMovieApplyRecordListSuccess(String response) {
        // Same as the video handler, with the audition counter and ApplyRecordEntity as the
        // element type.
        mAdapterUtils.refreshAdapter(
                currentPagination_applyRoleList,
                mApplyRoleAdapter,
                response,
                ApplyRecordEntity.class
        );
    }

    @Override
    public void addAttentionSuccess(String response) {
        ToastUtils.showToast("关注成功");
        // The view is told the new follow state only after the request has succeeded.
        mView.refreshAttentionStatus(true);
    }

    @Override
    public void cancelAttentionSuccess(String response) {
        ToastUtils.showToast("取消关注成功");
        mView.refreshAttentionStatus(false);
    }

    @Override
    public void addBlacklistSuccess(String response) {
        // Only a toast; no view state changes after blacklisting.
        ToastUtils.showToast("拉黑成功");
    }

    @Override
    public void queryLiveRoomDetailsSuccess(String response) {
        LiveRoomEntity item = JSON.parseObject(response, LiveRoomEntity.class);
        // A broadcast that is running or saved can be watched; otherwise the live-ended hint is
        // shown.
        if (item.isPlaying() || item.isSaved()) {
            mActivityUtils.startWatchLiveActivity(item);
        } else {
            ToastUtils.showToast(R.string.common_toast_hint_live_end);
        }
    }

    @Override
    public void showMoreDialog() {
        // A new dialog on each call; both callbacks act first and then dismiss it through the
        // field.
        mMoreDialog = new UserDetailsDialogMore(mActivity, new UserDetailsDialogMore.OnClickListener() {
            @Override
            public void blacklist() {
                // The blacklist reply comes back later through onSuccess and ends in
                // addBlacklistSuccess.
                mRequestHelper.addBlacklist(userID);
                mMoreDialog.dismiss();
            }

            @Override
            public void inform() {
                // Opens the inform screen for this user.
                mActivityUtils.startInformActivity(
                        userID,
                        1
                );
                mMoreDialog.dismiss();
            }
        });
        mMoreDialog.show();
    }

    @Override
    public CommonFragmentPagerAdapter getAdapter(FragmentManager fm, long userId) {
        // One bundle holding the passed userId, not the userID field, is shared by all three
        // fragments; the list order resume, video, photo is the page order handed to the pager
        // adapter.
        List<Fragment> data = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putLong("userID", userId);
        OtherDetailResumeFragment resumeFragment = new OtherDetailResumeFragment();
        resumeFragment.setArguments(bundle);
        // Video taps inside the resume fragment are passed on to the view's showVideo.
        resumeFragment.setVideoClickListener(new OtherDetailResumeFragment.VideoClickListener() {
            @Override
            public void viewClick(String url) {
                mView.showVideo(url);
            }
        });
        OtherDetailVideoFragment videoFragment = new OtherDetailVideoFragment();
        videoFragment.setArguments(bundle);
        OtherDetailPhotoFragment photoFragment = new OtherDetailPhotoFragment();
        photoFragment.setArguments(bundle);
        data.add(resumeFragment);
        data.add(videoFragment);
        data.add(photoFragment);
        return new CommonFragmentPagerAdapter(fm, data);
    }

}
