/*
 * Grid adapter for ringtone entries whose cells show only the entry's video cover image, loaded
 * with a default drawable passed to the image helper. Each view holder sets the cell height and
 * padding through the adaptive helper when it is created.
 */
package com.obletor.uyees.feature.video;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.RingtoneEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class MyRingtoneAdapter extends BaseQuickAdapter<RingtoneEntity, MyRingtoneAdapter.ViewHolder> {

    public MyRingtoneAdapter() {
        super(R.layout.activity_my_ringtone_item);
    }

    @Override
    protected void convert(ViewHolder holder, RingtoneEntity item) {
        GlideUtils.loadingImage(mContext, holder.getView(R.id.iv_cover), item.getVideoImg(), R.drawable.common_ic_default_image_height);
    }

    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view) {
            super(view);
            // Sizing runs once per created holder rather than on each bind, because it does not
            // depend on the item.
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.rl_total), 0, 448);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.rl_total), 12);
        }
    }
}
