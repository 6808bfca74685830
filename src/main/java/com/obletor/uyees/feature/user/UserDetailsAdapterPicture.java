/*
 * Shows a list of picture entities as image rows on the user details screen: convert passes each
 * entry's URL and a default drawable to GlideUtils for the row's image view, while the holder sets
 * sizing and padding through ViewAdaptiveUtils.
 */
package com.obletor.uyees.feature.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.PictureEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class UserDetailsAdapterPicture extends BaseQuickAdapter<PictureEntity, UserDetailsAdapterPicture.ViewHolder> {

    public UserDetailsAdapterPicture() {
        super(R.layout.activity_user_details_item_picture);
    }

    @Override
    protected void convert(ViewHolder helper, PictureEntity item) {
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_picture), item.getUrl(), R.drawable.common_ic_default_image_height);
    }

    /**
     * Non-static inner class, so its field initializer can read the adapter's mContext; the sizing
     * runs once per created row, not on every bind, and recycled rows keep it.
     */
    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View itemView) {
            super(itemView);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.iv_picture), 0, 250);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.fl_total), 10);
        }
    }
}
