/*
 * Binds each video of a category to a grid cell showing its cover, the uploader's avatar and
 * level, its title, and a count with an icon. Sizes and paddings are set once per holder. convert
 * runs on every bind and reads the count from the Realm record with the item's id, not from the
 * item itself.
 */
package com.obletor.uyees.feature.video;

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

public class VideoListAdapter extends BaseQuickAdapter<VideoEntity, VideoListAdapter.ViewHolder> {
    /**
     * An inner class, so it can use the adapter's mContext.
     */
    class ViewHolder extends BaseViewHolder {
        @BindDrawable(R.drawable.video_list_ic_play)
        Drawable video_list_ic_play;
        @BindDrawable(R.drawable.video_list_ic_download)
        Drawable video_list_ic_download;

        ViewAdaptiveUtils mAdaptiveUtils;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills the two drawable fields before any bind uses them.
            ButterKnife.bind(this, view);
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            // Measures and paddings are applied once here rather than in convert, so recycled
            // holders keep them without repeating the work.
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_cover), 0, 600);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.ll_bottom), 0, 68);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.civ_avatar), 56, 56);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_level), 16, 16);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.fl_total), 4);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_bottom), 20, 0, 20, 0);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_title), 0, 0, 10, 0);
            mAdaptiveUtils.setDrawablePadding(view.findViewById(R.id.tv_count), 8);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_title), 24);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_count), 24);
        }
    }

    public VideoListAdapter() {
        super(R.layout.activity_video_list_item);
    }

    @Override
    protected void convert(ViewHolder helper, VideoEntity item) {
        // setCompoundDrawables uses a drawable's own bounds, so each icon is given its minimum
        // size here; with the default empty bounds it would be drawn at zero size.
        helper.video_list_ic_play.setBounds(0, 0, helper.video_list_ic_play.getMinimumWidth(), helper
                .video_list_ic_play.getMinimumHeight());
        helper.video_list_ic_download.setBounds(0, 0, helper.video_list_ic_download.getMinimumWidth(), helper
                .video_list_ic_download.getMinimumHeight());
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_cover), item.getImg(), R.drawable
                .common_ic_default_image_height);
        GlideUtils.loadingAvatar(mContext, helper.getView(R.id.civ_avatar), item.getUserThumb());
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_level), item.getUserLevelCoin(), R.drawable
                .common_ic_default_level);
        helper.setText(R.id.tv_title, item.getTitle());
        // Class type 2 hides the avatar block; any other type shows it.
        helper.setGone(R.id.fl_avatar, item.getClassType() != 2);
        // Counts come from the local Realm record for this id. Type 2 shows its download count
        // with the download icon; other types show the play count with the play icon.
        VideoRealm videoInfo = RealmUtils.getInstance().queryVideoInfo(item.getId());
        helper.setText(R.id.tv_count, String.valueOf(item.getClassType() == 2 ? videoInfo.getDownloadCount() :
                videoInfo.getPlayCount()));
        ((TextView) helper.getView(R.id.tv_count)).setCompoundDrawables(item.getClassType() == 2 ?
                helper.video_list_ic_download : helper.video_list_ic_play, null, null, null);
    }
}
