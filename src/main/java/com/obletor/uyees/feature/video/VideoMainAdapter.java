/*
 * Binds each video category to a list row that shows only its cover image, with the width-style
 * placeholder. The holder's adaptive helper is a field initializer that reads the adapter's
 * mContext, and it sizes the cover and the divider once per holder.
 */
package com.obletor.uyees.feature.video;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.VideoClassifyEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class VideoMainAdapter extends BaseQuickAdapter<VideoClassifyEntity, VideoMainAdapter.ViewHolder> {
    class ViewHolder extends BaseViewHolder {
        /**
         * Runs after super(view) returns and before the constructor body uses it.
         */
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view) {
            super(view);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_cover), 0, 464);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division), 0, 8);
        }
    }

    public VideoMainAdapter() {
        super(R.layout.fragment_video_main_item);
    }

    @Override
    protected void convert(ViewHolder helper, VideoClassifyEntity item) {
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_cover), item.getImage(), R.drawable
                .common_ic_default_image_width);
    }
}
