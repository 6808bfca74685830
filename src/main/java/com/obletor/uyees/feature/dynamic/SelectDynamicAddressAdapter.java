/*
 * Shows a list of PoiEntity places, one row per entry, with its name and a check icon when the
 * entry is selected.
 */
package com.obletor.uyees.feature.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.PoiEntity;

public class SelectDynamicAddressAdapter extends BaseQuickAdapter<PoiEntity, SelectDynamicAddressAdapter.ViewHolder> {

    public SelectDynamicAddressAdapter() {
        super(R.layout.item_select_address);
    }

    @Override
    protected void convert(ViewHolder helper, PoiEntity item) {
        helper.mTvAddress.setText(item.name);
        // Both branches set the visibility, so a recycled row never keeps the check of an earlier
        // entry.
        if (item.select) {
            helper.mIvSelect.setVisibility(View.VISIBLE);
        } else {
            helper.mIvSelect.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        public ViewHolder(View view) {
            super(view);
            // Fills the bound fields from the row view when the holder is created, before convert
            // uses them.
            ButterKnife.bind(this, view);
        }
    }
}
