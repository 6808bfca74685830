/*
 * Lists ConversionEntity rows, each showing its coin and gold values as text, and keeps at most
 * one row marked as selected. Selecting a row clears the old selection, marks the new row and
 * redraws the whole list.
 */
package com.obletor.uyees.feature.menu;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.ConversionEntity;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * ConversionActivity的RecyclerView的adapter
 */

public class ConversionAdapter extends BaseQuickAdapter<ConversionEntity, ConversionAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first clear unmarks item 0 even when nothing was chosen yet.
     */
    private int selectedPosition;
    public ConversionEntity selectedConversionInfo;

    public ConversionAdapter() {
        super(R.layout.activity_conversion_item);
    }

    @Override
    protected void convert(ViewHolder helper, ConversionEntity item) {
        helper.setText(R.id.tv_app_money, String.valueOf(item.getCoin()));
        helper.setText(R.id.tv_gold_bean, String.valueOf(item.getGold()));
    }

    public void clearSelectConversionInfo() {
        getItem(selectedPosition).setSelected(false);
        selectedConversionInfo = null;

        notifyDataSetChanged();
    }

    /**
     * The old row is cleared before the new one is stored, so selecting the same position twice
     * leaves it selected.
     */
    public void selectConversionInfo(int position) {
        clearSelectConversionInfo();

        selectedPosition = position;
        selectedConversionInfo = getItem(position);
        getItem(position).setSelected(true);

        notifyDataSetChanged();
    }


    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils;

        ViewHolder(View view) {
            super(view);
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        }

    }

}
