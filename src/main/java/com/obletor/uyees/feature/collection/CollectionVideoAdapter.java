/*
 * Binds VideoEntity records to grid cells showing a rounded cover, the uploader's avatar and the
 * title. Each cell also has a delete icon whose visibility follows the shared isShowDelete flag.
 * Each ViewHolder sizes and pads its root once at creation through ViewAdaptiveUtils.
 */
package com.obletor.uyees.feature.collection;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class CollectionVideoAdapter extends BaseQuickAdapter<VideoEntity, CollectionVideoAdapter.ViewHolder> {

    /**
     * convert reads this for every cell, so after changing it the whole list must be rebound, as
     * the presenter does with notifyDataSetChanged.
     */
    public boolean isShowDelete = false;

    public CollectionVideoAdapter() {
        super(R.layout.activity_my_collect_item_video);
    }

    @Override
    protected void convert(ViewHolder holder, VideoEntity data) {
        GlideUtils.loadingFilletImage(mContext, holder.getView(R.id.iv_cover), data.getImg(), R.drawable.common_ic_default_image_height);
        GlideUtils.loadingImage(mContext, holder.getView(R.id.civ_avatar), data.getUserThumb(), R.drawable.common_ic_default_avatar);
        holder.setText(R.id.tv_title, data.getTitle());
        // setGone shows the icon when the flag is true and removes it from layout when false.
        holder.setGone(R.id.iv_delete,isShowDelete);

        holder.addOnClickListener(R.id.iv_delete);
    }

    class ViewHolder extends BaseViewHolder {
        private ViewAdaptiveUtils mAdaptiveUtils;
        public ViewHolder(View view) {
            super(view);
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.rl_total),0,510);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.rl_total),5,5,5,5);
        }
    }
}
