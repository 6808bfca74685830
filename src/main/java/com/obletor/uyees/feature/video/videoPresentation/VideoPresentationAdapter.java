/*
 * Binds VideoEntity rows into a BaseQuickAdapter list item. Cover, avatar and level images load
 * through GlideUtils and the title comes from the entity. The count shown beside an icon comes
 * from the video's locally stored Realm record. The holder resizes its views once when it is
 * created, and ButterKnife fills its two icon drawables, which convert reuses for every row.
 */
package com.obletor.uyees.feature.video.videoPresentation;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.model.realm.VideoRealm;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * 视频列表
 */
public class VideoPresentationAdapter extends BaseQuickAdapter<VideoEntity, VideoPresentationAdapter.ViewHolder> {

    /**
     * Every row inflates the same item layout.
     */
    public VideoPresentationAdapter() {
        super(R.layout.activity_video_list_item);
    }

    @Override
    protected void convert(ViewHolder helper, VideoEntity item) {
        // setCompoundDrawables draws nothing unless the drawable has bounds, so both icons get
        // bounds from their minimum size before one of them is attached to the count view below.
        helper.video_list_ic_play.setBounds(0, 0, helper.video_list_ic_play.getMinimumWidth(), helper.video_list_ic_play.getMinimumHeight());
        helper.video_list_ic_download.setBounds(0, 0, helper.video_list_ic_download.getMinimumWidth(), helper.video_list_ic_download.getMinimumHeight());

        // The appended query asks the image host for a copy of the cover scaled to fit a height of
        // 400 px, so the full-size original is not loaded.
        GlideUtils.loadingFilletImage(mContext, helper.getView(R.id.iv_cover), item.getImg() + "?x-oss-process=image/resize,m_lfit,h_400", R.drawable.common_ic_default_image_height);
        GlideUtils.loadingAvatar(mContext, helper.getView(R.id.civ_avatar), item.getUserThumb());
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_level), item.getUserLevelCoin(), R.drawable.common_ic_default_level);

        // 类型 2 显示下载次数并隐藏头像，其余显示播放次数
        helper.setText(R.id.tv_title, item.getTitle())
                .setGone(R.id.fl_avatar, item.getClassType() != 2);
        // Counts are read from the Realm record for this video's id rather than from the entity.
        // The icon picked below uses the same class-type test as the count, so the two always
        // match.
        VideoRealm videoRealm = RealmUtils.getInstance().queryVideoInfo(item.getId());
        helper.setText(R.id.tv_count, String.valueOf(item.getClassType() == 2 ? videoRealm.getDownloadCount() : videoRealm.getPlayCount()));
        ((TextView) helper.getView(R.id.tv_count)).setCompoundDrawables(item.getClassType() == 2 ? helper.video_list_ic_download : helper.video_list_ic_play, null, null, null);
    }

    class ViewHolder extends BaseViewHolder {

        @BindDrawable(R.drawable.video_list_ic_play)
        Drawable video_list_ic_play;
        @BindDrawable(R.drawable.video_list_ic_download)
        Drawable video_list_ic_download;

        ViewAdaptiveUtils mAdaptiveUtils;

        public ViewHolder(View view) {
            super(view);
            // bind must run before convert reads the icons; it loads them using this item view's
            // context.
            ButterKnife.bind(this, view);

            // Sizing, padding and text sizes are applied only here, once per holder, so recycled
            // holders keep them and convert never repeats the work.
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.fl_total), 0, 500);

            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.ll_bottom), 0, 68);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.civ_avatar), 56, 56);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_level), 18, 18);

            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_bottom), 20, 0, 20, 0);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_title), 0, 0, 10, 0);

            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_title), 24);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_count), 24);
        }
    }
}
