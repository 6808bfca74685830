/*
 * Renders each AddressEntity as one list row showing name, phone, full address and the default,
 * edit and delete buttons. BaseQuickAdapter inflates the item layout and creates the nested
 * ViewHolder. The holder scales paddings and text sizes once at creation, and convert fills the
 * data on every bind. Clicks on the three buttons are registered as child clicks, so the listener
 * that the presenter attaches receives them with the row position.
 */
package com.obletor.uyees.feature.store;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.AddressEntity;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class AddressListAdapter extends BaseQuickAdapter<AddressEntity, AddressListAdapter.ViewHolder> {

    public AddressListAdapter() {
        super(R.layout.activity_address_list_item);
    }

    @Override
    protected void convert(ViewHolder helper, AddressEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getMobile());
        // Joins province, city, area and street with two spaces, so parts A, B, C and D show as "A
        // B  C  D".
        helper.setText(R.id.tv_address, item.getProvName() + "  " + item.getCityName() + "  " + item.getAreaName() +
                "  " + item.getAddress());
        // The selected state mirrors the default flag, so the drawable can mark the default
        // address.
        helper.getView(R.id.tv_default_address).setSelected(item.isDefault());
        // These registrations route the three button clicks to the adapter's
        // OnItemChildClickListener instead of the row click.
        helper.addOnClickListener(R.id.tv_default_address);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
    }

    /**
     * Sizing is applied here rather than in convert, so a recycled row is not scaled again on each
     * bind.
     */
    class ViewHolder extends BaseViewHolder {

        /**
         * Created from the adapter's context when the holder is built.
         */
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view) {
            super(view);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.ll_btn), 0, 88);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division_1), 0, 1);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division_2), 0, 12);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_default_address), 12, 0, 12, 0);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_edit), 12, 0, 12, 0);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_delete), 12, 0, 12, 0);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.rl_info), 24);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_btn), 12, 0, 12, 0);
            mAdaptiveUtils.setDrawablePadding(view.findViewById(R.id.tv_default_address), 16);
            mAdaptiveUtils.setDrawablePadding(view.findViewById(R.id.tv_edit), 16);
            mAdaptiveUtils.setDrawablePadding(view.findViewById(R.id.tv_delete), 16);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_name), 36);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_phone), 34);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_address), 30);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_default_address), 30);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_edit), 30);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_delete), 30);
        }
    }
}
