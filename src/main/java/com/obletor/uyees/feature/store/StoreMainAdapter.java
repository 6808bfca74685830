/*
 * Shows commodities as a list of preview images, one row for each item; only the logo image is
 * loaded into each row.
 */
package com.obletor.uyees.feature.store;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.CommodityEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class StoreMainAdapter extends BaseQuickAdapter<CommodityEntity, StoreMainAdapter.ViewHolder> {

    public StoreMainAdapter() {
        super(R.layout.fragment_store_main_item2);
    }

    @Override
    protected void convert(ViewHolder viewHolder, CommodityEntity item) {
        GlideUtils.loadingImage(mContext,
                viewHolder.getView(R.id.iv_preview),
                item.getLogo(),
                R.drawable.common_ic_default_image_width);

    }

    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils;

        /**
         * Each new holder sizes the preview image and the divider once, with 378 and 12 as the
         * last arguments, so rows have their size before convert loads an image. The holder is an
         * inner class so that it can read the adapter's mContext here.
         */
        ViewHolder(View view) {
            super(view);

            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

            mAdaptiveUtils.setViewMeasure(
                    view.findViewById(R.id.iv_preview),
                    0,
                    378);

            mAdaptiveUtils.setViewMeasure(
                    view.findViewById(R.id.view_division),
                    0,
                    12);
        }
    }
}
