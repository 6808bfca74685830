/*
 * Binds each collected live playback to a cell that shows its rounded cover and a delete icon. The
 * icon's visibility follows the isShowDelete flag, and its clicks go to the adapter's child click
 * listener.
 */
package com.obletor.uyees.feature.menu;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.LivePlaybackEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * 直播收藏列表Adapter
 */
public class MyCollectAdapterLive extends BaseQuickAdapter<LivePlaybackEntity, MyCollectAdapterLive.ViewHolder> {

    /**
     * Read on every bind, so after changing it the list must be redrawn for the icons to show or
     * hide.
     */
    public boolean isShowDelete = false;

    public MyCollectAdapterLive() {
        super(R.layout.activity_my_collect_item_live);
    }

    @Override
    protected void convert(ViewHolder helper, LivePlaybackEntity item) {
        // 图片
        GlideUtils.loadingFilletImage(mContext,
                helper.getView(R.id.iv_cover),
                item.getCoverUrl(),
                R.drawable.common_ic_default_image_square);
        // The icon is visible while the flag is true and gone otherwise.
        helper.setGone(R.id.iv_delete, isShowDelete);
        helper.addOnClickListener(R.id.iv_delete);
    }

    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils;

        public ViewHolder(View view) {
            super(view);

            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            // The cell height here is 338, against 448 in the video adapter.
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_delete), 88, 88);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.rl_total), 0, 338);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.iv_delete), 24);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.rl_total), 12);
        }
    }
}
