/*
 * Shows each category in the grid as an image only, loaded through `GlideUtils` with a default
 * square image as the placeholder. Click handling, span sizes and the empty view are attached by
 * the presenter. The inner holder sizes each cell once, when it is created.
 */
package com.obletor.uyees.feature.video;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.VideoClassifyEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class VideoClassifyListAdapter extends BaseQuickAdapter<VideoClassifyEntity, VideoClassifyListAdapter.ViewHolder> {

    public VideoClassifyListAdapter() {
        super(R.layout.activity_video_classify_list_item);
    }

    @Override
    protected void convert(VideoClassifyListAdapter.ViewHolder viewHolder, VideoClassifyEntity videoClassifyEntity) {
        GlideUtils.loadingImage(mContext, viewHolder.getView(R.id.iv_classify),
                videoClassifyEntity.getImage(), R.drawable.common_ic_default_image_square);
    }

    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view) {
            super(view);
            // Applied per holder at creation, so rebinding a recycled cell does not resize it
            // again.
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_classify), 0, 346);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_total), 6);
        }
    }

}
