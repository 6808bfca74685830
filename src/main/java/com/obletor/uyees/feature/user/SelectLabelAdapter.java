/*
 * Shows each LabelEntity as a text label whose selected state follows the entity's checked flag,
 * using the label item layout. Each ViewHolder scales the label's height, padding and text size
 * once, when it is created.
 */
package com.obletor.uyees.feature.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.LabelEntity;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * Class: 选择标签适配器
 */

public class SelectLabelAdapter extends BaseQuickAdapter<LabelEntity, SelectLabelAdapter.ViewHolder> {

    public SelectLabelAdapter() {
        super(R.layout.activity_select_label_item);
    }


    @Override
    protected void convert(ViewHolder helper, LabelEntity item) {
        helper.setText(R.id.tv_label, item.getName());
        // convert runs on every rebind, so a checked flag toggled elsewhere shows after the
        // adapter is notified.
        helper.getView(R.id.tv_label).setSelected(item.isChecked());
    }

    class ViewHolder extends BaseViewHolder{
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view) {
            super(view);
            // Scaling happens in the constructor, so it applies once per created holder rather
            // than on each bind.
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.tv_label), 0, 56);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_total), 12);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_label), 30);
        }
    }
}
