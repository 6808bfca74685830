/*
 * Shows a list of video entities as cover-image rows: convert hands each entry's cover image
 * string and a default drawable to GlideUtils, and the holder sizes the cover and pads the frame
 * once when a row is built.
 */
package com.obletor.uyees.feature.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class UserDetailsAdapterVideo extends BaseQuickAdapter<VideoEntity, UserDetailsAdapterVideo.ViewHolder> {

    public UserDetailsAdapterVideo() {
        super(R.layout.activity_user_details_item_video);
    }

    @Override
    protected void convert(ViewHolder helper, VideoEntity item) {
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_cover), item.getImg(), R.drawable.common_ic_default_image_height);
    }

    /**
     * Inner class so it can read the adapter's mContext; its constructor sizing runs once per
     * created row, so rebinding a recycled row does not repeat it.
     */
    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View itemView) {
            super(itemView);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.iv_cover), 0, 392);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.fl_total), 6);
        }
    }
}
