/*
 * Loads one movie's details and runs the dialogs and the two-page banner pager on the movie
 * details screen. initData reads movieID from the bundle and sends the details request. A success
 * with message code 113 is parsed into movieInfo and passed to the view. Each hint dialog is built
 * anew into mHintDialog so that its own click listener can dismiss it. getViewPageAdapter leaves
 * the shared fields view and playURL pointing at the second, video page, and the click toggle,
 * startPlay and StopPlay all act on that page.
 */
package com.obletor.uyees.feature.movie;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.CommonViewPagerAdapter;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.model.entity.FilmlogoEntity;
import com.obletor.uyees.model.entity.MovieEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.LiveHelper;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.ArrayList;
import java.util.List;

public class MovieDetailsPresenterImpl extends BasePresenter<MovieDetailsView> implements MovieDetailsPresenter {

    /**
     * Null until queryMovieDetailsSuccess runs. showNotApplyDialog and showLiveInterviewDialog
     * pass whatever value it holds at that moment.
     */
    public MovieEntity movieInfo;

    /**
     * Holds only the most recently built hint dialog. Each listener dismisses through this field,
     * so it closes whichever dialog was built last.
     */
    private HintDialog mHintDialog;

    /**
     * Created on first use and then reused, so it keeps the movieInfo it was given at creation.
     */
    private LiveInterviewDialog mLiveInterviewDialog;

    /**
     * Becomes -1 when the bundle has no "movieID" key. That value is still sent to the details
     * request.
     */
    private long movieID;

    public MovieDetailsPresenterImpl(MovieDetailsView view, Activity context) {
        super(view, context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a bundle no request is sent, so movieInfo stays null.
        if (savedInstanceState == null) {
            return;
        }
        movieID = savedInstanceState.getLong("movieID", -1);

        mRequestHelper.queryMovieDetails(movieID);
    }

    @Override
    public void onSuccess(String response, int msgCode) {
        super.onSuccess(response, msgCode);
        switch (msgCode) {
            // 113 is the code of the details request. Other codes are only handled by super.
            case 113:
                queryMovieDetailsSuccess(response);
                break;
        }
    }

    /**
     * 请求获取影视详情成功
     * @param response
     */
    @Override
    public void queryMovieDetailsSuccess(String response) {
        // Parsed with fastjson into a new entity, which replaces any earlier one before the view
        // is refreshed.
        movieInfo = JSON.parseObject(response, MovieEntity.class);

        mView.refreshShowData(movieInfo);

    }

    /**
     * 显示报名截止dialog
     */
    @Override
    public void showApplyEndDialog(){
        mHintDialog = new HintDialog(mActivity, R.string.dialog_hint_apply_end, R.string.dialog_affirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHintDialog.dismiss();
            }
        });
        mHintDialog.show();
    }

    /**
     * 显示dialog提示
     * @param content 提示内容
     */
    public void showApplyStatusDialog(String content){
        mHintDialog = new HintDialog(mActivity, content, "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHintDialog.dismiss();
            }
        });
        mHintDialog.show();
    }

    /**
     * 显示 已经报名 dialog
     */
    @Override
    public void showAlreadyApplyDialog(){
        mHintDialog = new HintDialog(mActivity, R.string.dialog_hint_already_apply, R.string.dialog_affirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHintDialog.dismiss();
            }
        });
        mHintDialog.show();
    }

    /**
     * 显示 未报名 dialog
     */
    @Override
    public void showNotApplyDialog(){
        // This is the two-button variant. The positive button opens role application for
        // movieInfo, the negative button only dismisses, and both are told apart by view id.
        mHintDialog = new HintDialog(mActivity, R.string.dialog_hint_not_apply, R.string.dialog_go_apply, R.string.dialog_again_watch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.btn_positive:
                        mActivityUtils.startApplyRoleActivity(mActivity, movieInfo);
                        mHintDialog.dismiss();
                        break;
                    case R.id.btn_negative:
                        mHintDialog.dismiss();
                        break;
                }
            }
        });
        mHintDialog.show();
    }

    /**
     * 显示 直播面试 dialog
     */
    @Override
    public void showLiveInterviewDialog(){
        // Built lazily on the first call, so later calls show the same instance.
        if (mLiveInterviewDialog == null){
            mLiveInterviewDialog = new LiveInterviewDialog(mActivity, movieInfo);
        }
        mLiveInterviewDialog.show();
    }



    /**
     * 获取ViewPager 适配器 动态轮播图
     */
    @Override
    public CommonViewPagerAdapter getViewPageAdapter(FilmlogoEntity info) {
        List<View> viewList = new ArrayList<View>();
        new ViewAdaptiveUtils(mActivity);
        // Always inflates exactly two pages. Page 0 shows only the cover, and page 1 shows the
        // cover plus the start icon and the video view.
        for (int i = 0; i < 2; i++) {
            // Each pass overwrites the shared field view, so after the loop it refers to page 1,
            // even when page 1 is not added to the list.
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_dianying_xiangqing, null);
            if(i==0){
                GlideUtils.loadingImage(mActivity, view.findViewById(R.id.iv_cover), info.getImageTop(), R.drawable.common_ic_default_image_height);
                (view.findViewById(R.id.iv_cover)).setVisibility(View.VISIBLE);
            }else {
                GlideUtils.loadingImage(mActivity, view.findViewById(R.id.iv_cover), info.getImageTop(), R.drawable.common_ic_default_image_height);
                (view.findViewById(R.id.iv_cover)).setVisibility(View.VISIBLE);
                (view.findViewById(R.id.ic_dianying_strat)).setVisibility(View.VISIBLE);
                (view.findViewById(R.id.mVideoView)).setVisibility(View.VISIBLE);
                // Stored so that the click toggle and startPlay can configure the player later.
                playURL=info.getVideo();
                // Tapping page 1 toggles playback. While playing, a tap stops it and shows the
                // cover and start icon again; otherwise the player is configured with playURL and
                // both overlays are hidden.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 点击切换播放/停止
                        if(((PLVideoTextureView) MovieDetailsPresenterImpl.this.view.findViewById(R.id.mVideoView)).isPlaying()){
                            StopPlay();
                            MovieDetailsPresenterImpl.this.view.findViewById(R.id.iv_cover).setVisibility(View.VISIBLE);
                            MovieDetailsPresenterImpl.this.view.findViewById(R.id.ic_dianying_strat).setVisibility(View.VISIBLE);
                        }else{
                            PLVideoTextureView textureView= (PLVideoTextureView) MovieDetailsPresenterImpl.this.view.findViewById(R.id.mVideoView);
                            LiveHelper.configPlayerParams(textureView,playURL);
                            MovieDetailsPresenterImpl.this.view.findViewById(R.id.iv_cover).setVisibility(View.GONE);
                            MovieDetailsPresenterImpl.this.view.findViewById(R.id.ic_dianying_strat).setVisibility(View.GONE);
                        }

                    }
                });
            }

            // Page 1 is added only when the video URL is non-empty. For example, a movie with an
            // empty video yields a one-page adapter.
            if(i==0||!StringUtils.isEmpty(info.getVideo())) {
                viewList.add(view);
            }

        }
        return new CommonViewPagerAdapter(viewList);
    }
    View view;
    String playURL;
    /**
     * Must run after getViewPageAdapter, which sets view and playURL. Before that, view is null.
     */
    public void startPlay(){
        PLVideoTextureView textureView= (PLVideoTextureView) view.findViewById(R.id.mVideoView);
         LiveHelper.configPlayerParams(textureView,playURL);
    }
    /**
     * Does nothing while no page has been built or when the page has no video view.
     */
    public void StopPlay(){
        if(view!=null&&view.findViewById(R.id.mVideoView)!=null) {
            ((PLVideoTextureView) view.findViewById(R.id.mVideoView)).stopPlayback();
        }

    }


}
