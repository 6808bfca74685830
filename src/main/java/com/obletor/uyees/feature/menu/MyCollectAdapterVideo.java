/*
 * Binds each collected video to a cell that shows its rounded cover from getImg and a delete icon.
 * The icon's visibility follows the isShowDelete flag, and its clicks go to the adapter's child
 * click listener.
 */
package com.obletor.uyees.feature.menu;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * 视频收藏列表Adapter
 */
public class MyCollectAdapterVideo extends BaseQuickAdapter<VideoEntity, MyCollectAdapterVideo.ViewHolder> {

    /**
     * Read on every bind, so after changing it the list must be redrawn for the icons to show or
     * hide.
     */
    public boolean isShowDelete = false;

    public MyCollectAdapterVideo() {
        super(R.layout.activity_my_collect_item_video);
    }

    @Override
    protected void convert(ViewHolder helper, VideoEntity item) {
        // 图片
        GlideUtils.loadingFilletImage(mContext,
                helper.getView(R.id.iv_cover),
                item.getImg(),
                R.drawable.common_ic_default_image_height);
        // The icon is visible while the flag is true and gone otherwise.
        helper.setGone(R.id.iv_delete, isShowDelete);
        helper.addOnClickListener(R.id.iv_delete);
    }

    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils;

        public ViewHolder(View view) {
            super(view);

            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_delete), 88, 88);
            // The cell height here is 448, against 338 in the live adapter.
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.rl_total), 0, 448);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.iv_delete), 24);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.rl_total), 12);
        }
    }
}
