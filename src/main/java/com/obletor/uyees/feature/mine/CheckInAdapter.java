/*
 * Draws one check-in day cell per item: the day number from count, and a background chosen by
 * status. Status 1 gets shape_fe8a04_item and any other value gets shape_ffffff_item.
 */
package com.obletor.uyees.feature.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.CheckInEntiry;

public class CheckInAdapter extends BaseQuickAdapter<CheckInEntiry, CheckInAdapter.ViewHolder> {
    public CheckInAdapter() {
        super(R.layout.item_check_in);
    }

    @Override
    protected void convert(ViewHolder viewHolder, CheckInEntiry checkInEntiry) {
        viewHolder.setText(R.id.tv_number, checkInEntiry.count);
        // Both branches set a background, so a recycled holder never keeps the previous item's
        // look.
        if (checkInEntiry.status == 1) {
            viewHolder.setBackgroundRes(R.id.view_bg, R.drawable.shape_fe8a04_item);
        }else {
            viewHolder.setBackgroundRes(R.id.view_bg, R.drawable.shape_ffffff_item);
        }
    }

    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
