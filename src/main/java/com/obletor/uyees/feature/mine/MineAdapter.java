/*
 * Menu adapter that shows each ButtonEntity's name and icon resources in a fragment_menu_item row.
 */
package com.obletor.uyees.feature.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.ButtonEntity;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<ButtonEntity, MineAdapter.ViewHolder> {
    public MineAdapter(List<ButtonEntity> data) {
        super(R.layout.fragment_menu_item, data);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ButtonEntity menuEntity) {
        viewHolder.setText(R.id.tv_name, menuEntity.getNameRes());
        viewHolder.setImageResource(R.id.iv_icon, menuEntity.getIconRes());
    }

    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils;
        public ViewHolder(View view) {
            super(view);
            // Each new holder adjusts the icon padding and label text size through
            // ViewAdaptiveUtils, using the adapter's context and fixed values of 0, 20, 24 and 20
            // for padding and 28 for text size.
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.iv_icon),0,20,24,20);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_name),28);
        }
    }
}
