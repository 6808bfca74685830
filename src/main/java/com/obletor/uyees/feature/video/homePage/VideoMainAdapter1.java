/*
 * Binds each VideoClassifyEntity to a grid cell that shows only its cover image, loaded through
 * GlideUtils with a default placeholder. The ViewHolder sizes the cover and a divider through
 * ViewAdaptiveUtils once, when the holder is created, so convert only has to set the image.
 */
package com.obletor.uyees.feature.video.homePage;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.VideoClassifyEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class VideoMainAdapter1 extends BaseQuickAdapter<VideoClassifyEntity, VideoMainAdapter1.ViewHolder> {

    public VideoMainAdapter1() {
        super(R.layout.fragment_video_main_item);
    }

    @Override protected void convert(ViewHolder helper, VideoClassifyEntity item) {
        GlideUtils.loadingImage(mContext,helper.getView(R.id.iv_cover),
            item.getImage(),R.drawable.common_ic_default_image_width);
    }

    class ViewHolder extends BaseViewHolder{

        ViewAdaptiveUtils mAdaptiveUtils;
        public ViewHolder(View view) {
            super(view);
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            // The sizing runs in the constructor, so rebinding while scrolling does not repeat it;
            // both calls pass 0 as the first value, with 464 for the cover and 8 for the divider.
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_cover),0,464);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division),0,8);
        }
    }

}
