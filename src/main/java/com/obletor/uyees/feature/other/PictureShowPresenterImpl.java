/*
 * Builds the pages of a picture and video viewer from state read out of the Bundle given to
 * initData. initData restores the list, start position and edit flag, then asks the view to set up
 * its pager, which calls back into getAdapter. getAdapter inflates one page per entry, a picture
 * layout for type 0 and a video layout otherwise, and wraps them in a CommonViewPagerAdapter.
 * videoview is shared state: each video page built overwrites it, and the activity stops it on
 * destroy. Tapping a picture, or a video's area, finishes the activity.
 */
package com.obletor.uyees.feature.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.PictureEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.ArrayList;
import java.util.List;

public class PictureShowPresenterImpl extends BasePresenter<PictureShowView> implements PictureShowPresenter {
    /**
     * Replaced by the Bundle's list in initData; the empty list only holds before that.
     */
    private List<PictureEntity> pictureList = new ArrayList<>();
    private int currentPosition;
    /**
     * When true the last list entry gets no page.
     */
    private boolean isEditAlbum;
    public PLVideoTextureView videoview;
    public PictureShowPresenterImpl(PictureShowView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no Bundle the fields keep their defaults and initViewPager is never called, so the
        // pager gets no adapter from here.
        if (savedInstanceState == null) {
            return;
        }
        currentPosition = savedInstanceState.getInt("position");
        isEditAlbum = savedInstanceState.getBoolean("isEditAlbum", false);
        pictureList = savedInstanceState.getParcelableArrayList("pictureList");
        // Must come after the fields are set, because the view's initViewPager calls getAdapter,
        // which reads pictureList and isEditAlbum.
        mView.initViewPager(currentPosition);
    }

    @Override
    public CommonViewPagerAdapter getAdapter() {
        List<View> views = new ArrayList<>();
        // A list of exactly one non-picture entry gets a single autoplaying video page. For
        // example, one video entry gives one page whose playback starts at once; its cover and
        // stop icons get no listeners.
        if(pictureList.size()==1&&pictureList.get(0).getType()!=0){
            View view = LayoutInflater.from(mActivity).inflate(R.layout.activity_picture_show_include_video, null);
            final RelativeLayout mediaController = (RelativeLayout) view.findViewById(R.id.rl_video);
            videoview = (PLVideoTextureView) view.findViewById(R.id.vv_video);
            final ImageView iv_cover = (ImageView) view.findViewById(R.id.iv_cover);
            final ImageView iv_stop = (ImageView) view.findViewById(R.id.iv_stop);
            videoview.setDisplayAspectRatio(1);
            videoview.setAVOptions(getVideoOptains());
            videoview.setVideoPath(pictureList.get(0).getUrl());
            // The cover image is loaded from the same URL as the video and handed to the player as
            // its cover view.
            GlideUtils.loadingImage(mActivity,iv_cover,pictureList.get(0).getUrl(),R.drawable.live_bg_live_room);
            // The stop icon is hidden because this page starts playing on its own.
            iv_stop.setVisibility(View.GONE);
            videoview.setCoverView(iv_cover);
            videoview.start();
            // Tapping the container or the video itself stops playback and closes the viewer.
            mediaController.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    videoview.stopPlayback();
                    mActivity.finish();
                }
            });
            videoview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    videoview.stopPlayback();
                    mActivity.finish();
                }
            });
            views.add(view);

        }else {
            // Loop bound example: with 4 entries, isEditAlbum true builds pages for indexes 0 to
            // 2, and false builds 0 to 3.
            for (int i = 0; i < (isEditAlbum ? pictureList.size() - 1 : pictureList.size()); i++) {

                // Type 0 marks a picture entry; any other type is built as a video page.
                if(pictureList.get(i).getType()==0){
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.activity_picture_show_include_picture, null);
                    GlideUtils.loadingImage(mActivity, view.findViewById(R.id.iv_picture), pictureList.get(i).getUrl(), R.drawable.common_ic_default_image_height);
                    // Tapping a picture closes the viewer.
                    view.findViewById(R.id.iv_picture).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                mActivity.finish();
                        }
                    });
                    views.add(view);

                }else {
                    // Video pages in a list like this do not autoplay; tapping the cover or stop
                    // icon starts them.
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.activity_picture_show_include_video, null);
                    final RelativeLayout mediaController = (RelativeLayout) view.findViewById(R.id.rl_video);
                    videoview = (PLVideoTextureView) view.findViewById(R.id.vv_video);
                    // pageVideo pins this page's player, because videoview is overwritten by each
                    // later video page and these listeners must act on their own page's player.
                    final PLVideoTextureView pageVideo = videoview;
                    final ImageView iv_cover = (ImageView) view.findViewById(R.id.iv_cover);
                    final ImageView iv_stop = (ImageView) view.findViewById(R.id.iv_stop);
                    videoview.setDisplayAspectRatio(1);
                    videoview.setAVOptions(getVideoOptains());
                    videoview.setVideoPath(pictureList.get(i).getUrl());
                    GlideUtils.loadingImage(mActivity,iv_cover,pictureList.get(i).getUrl(),R.drawable.common_ic_default_image_height);
                    iv_cover.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageVideo.start();
                            // Starting playback hides both the cover and the stop icon; nothing
                            // here shows them again.
                            iv_cover.setVisibility(View.GONE);
                            iv_stop.setVisibility(View.GONE);
                        }
                    });
                    iv_stop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pageVideo.start();
                            iv_cover.setVisibility(View.GONE);
                            iv_stop.setVisibility(View.GONE);
                        }
                    });
                    mediaController.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            pageVideo.stopPlayback();
                            mActivity.finish();
                        }
                    });
                    videoview.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            pageVideo.stopPlayback();
                            mActivity.finish();
                        }
                    });
                    views.add(view);
                }
            }
        }
        // Pages appear in list order, minus the last entry when isEditAlbum is set.
        return new CommonViewPagerAdapter(views);
    }
    /**
     * Player options used by every video page; a new AVOptions is built on each call, so pages
     * never share one instance.
     */
    public AVOptions getVideoOptains() {
        AVOptions options = new AVOptions();
// 解码方式
        options.setInteger("mediacodec", 2);
        options.setInteger("fast-open", 1);
        options.setInteger("timeout", 10000);
// 最大延迟, 此处设置为 500ms
        options.setInteger("cache-buffer-duration", 500);
// 指定最大缓存时长，此处设置为 4000ms
        options.setInteger("max-cache-buffer-duration", 4000);
// 设置期望收到的数据格式
        options.setInteger("prefer-format", 2);
        options.setInteger("video-data-callback", 1);
        return options;
    }

}
