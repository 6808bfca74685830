/*
 * Quick adapter that puts each profile label string into a tv_label TextView and shows at most
 * three rows. Each ViewHolder sets its width, padding and text size through ViewAdaptiveUtils when
 * it is created.
 */
package com.obletor.uyees.feature.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

//个人信息-标签适配器
public class PersonageInfoAdapterLabel extends BaseQuickAdapter<String, PersonageInfoAdapterLabel.ViewHolder> {

    public PersonageInfoAdapterLabel() {
        super(R.layout.activity_personage_info_item_label);
    }

    @Override
    protected void convert(PersonageInfoAdapterLabel.ViewHolder helper, String item) {
        helper.setText(R.id.tv_label, item);
    }

    /**
     * 个人信息最多只展示3个标签
     */
    @Override
    public int getItemCount() {
        // For example, five labels report 3 items and two labels report 2; items past the third
        // stay in the data but are never shown.
        return super.getItemCount() < 3 ? super.getItemCount() : 3;
    }


    /**
     * A non-static inner class, so it can read the adapter's mContext; each new holder sets its
     * sizes once, in the constructor.
     */
    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View itemView) {
            super(itemView);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.tv_label), 140, 0);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.ll_total), 0, 20, 12, 20);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_label), 30);
        }
    }
}
