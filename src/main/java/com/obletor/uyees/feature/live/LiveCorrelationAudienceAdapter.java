/*
 * Adapts a list of viewer users into avatar-plus-level items, loading both images through
 * GlideUtils on each bind. Padding is applied once, when each ViewHolder is created, rather than
 * on every bind.
 */
package com.obletor.uyees.feature.live;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * 观看者列表 Adapter
 */

public class LiveCorrelationAudienceAdapter extends BaseQuickAdapter<UserEntity, LiveCorrelationAudienceAdapter.ViewHolder> {
    public LiveCorrelationAudienceAdapter() {
        super(R.layout.live_correlation_item_audience);
    }

    @Override
    protected void convert(ViewHolder helper, UserEntity item) {
        GlideUtils.loadingAvatar(mContext, helper.getView(R.id.civ_avatar), item.getThumb());
        // A level image that cannot be loaded falls back to the default level drawable.
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_level), item.getLevelCoin(), R.drawable.common_ic_default_level);
    }

    class ViewHolder extends BaseViewHolder {
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view) {
            super(view);

            // Only the right edge gets padding (10 design units), which spaces the items apart in
            // a horizontal row.
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.fl_total), 0, 0, 10, 0);
        }
    }
}
