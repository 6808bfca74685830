/*
 * Shows the category chips on the upload screen and keeps exactly one of them marked selected. The
 * selection lives both in each entity's `selected` flag and in `selectedPosition`.
 * `selectClassify` keeps the two in step. The presenter reads the chosen entity back through
 * `getSelectedClassify` when it publishes.
 */
package com.obletor.uyees.feature.video;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.VideoClassifyEntity;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

// 这里的适配器用于管理上传视频时选择的视频分类
public class UploadVideoAdapterClassify extends BaseQuickAdapter<VideoClassifyEntity, UploadVideoAdapterClassify.ViewHolder> {

    // 记录当前选择的视频分类的下标
    private int selectedPosition;

    /**
     * Every row is inflated from `activity_upload_video_item_classify` and bound through the inner
     * `ViewHolder`.
     */
    public UploadVideoAdapterClassify() {
        super(R.layout.activity_upload_video_item_classify);
    }

    @Override
    protected void convert(UploadVideoAdapterClassify.ViewHolder viewHolder, VideoClassifyEntity videoClassifyEntity) {
        viewHolder.setText(R.id.tv_classify, videoClassifyEntity.getName());
        // The chip's selected state comes from the entity flag, so the flag must be updated before
        // the list is redrawn.
        viewHolder.getView(R.id.tv_classify).setSelected(videoClassifyEntity.isSelected());
        // Taps on the chip reach the adapter's item-child click listener, which the presenter sets
        // to call `selectClassify`.
        viewHolder.addOnClickListener(R.id.tv_classify);
    }

    // 点击选择视频分类，记录选择的视频分类的下标，并更新UI
    public void selectClassify(int position) {
        // An empty list leaves `selectedPosition` unchanged, so the call is a no-op before data
        // arrives.
        if (getItemCount() == 0) {
            return;
        }
        selectedPosition = position;
        // Clears every flag, then sets one. For example, with 3 items and position 2, items 0 and
        // 1 end up false, item 2 ends up true, and `selectedPosition` becomes 2.
        for (VideoClassifyEntity classifyEntity : getData()) {
            classifyEntity.setSelected(false);
        }
        getItem(position).setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * `selectedPosition` starts at 0, so this returns the first item until some other chip is
     * chosen.
     */
    public VideoClassifyEntity getSelectedClassify() {
        return getItem(selectedPosition);
    }

    class ViewHolder extends BaseViewHolder {

        /**
         * Instance initializers run after `super(view)` returns, so this helper is ready before
         * the constructor body uses it. `mContext` is the enclosing adapter's context.
         */
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        ViewHolder(View view) {
            super(view);
            // Sizing and padding are applied once, when the holder is created, not on each bind.
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.tv_classify), 0, 52);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_total), 12, 0, 12, 24);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_classify), 28);
        }
    }

}
