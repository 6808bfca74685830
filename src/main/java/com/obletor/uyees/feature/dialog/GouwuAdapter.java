/*
 * Fills each row of a product list with the item's logo, name, description and price, plus a
 * button whose label and background depend on the adapter's type. Clicks on that button reach the
 * owner through BaseQuickAdapter's child click listener.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.CommodityEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class GouwuAdapter extends BaseQuickAdapter<CommodityEntity, GouwuAdapter.ViewHolder> {
    private Context mContext;
    private int type;

    public GouwuAdapter(Context context,int type) {
        super(R.layout.dialog_gouwu_item);
        this.mContext = context;
        this.type = type;
    }


    @Override
    protected void convert(ViewHolder helper, CommodityEntity item) {
        GlideUtils.loadingImage(mContext, helper.getView(R.id.civ_avatar), item.getLogo(), R.drawable.common_ic_default_image_square);
        helper.setText(R.id.tv_name_goods, item.getName());
        helper.setText(R.id.tv_summary_goods, item.getDepict());
        // Type 1 shows getPrice; any other type shows getGoodsPrice, leaving only the currency
        // sign when that price is null.
        helper.setText(R.id.tv_content_goods, type == 1 ? "¥"+item.getPrice() : "¥"+(item.getGoodsPrice() == null ? "" : item.getGoodsPrice()));
        helper.setText(R.id.btn_invite, type == 1 ? "添加" : "订购");

        if (type == 1) {
            // For type 1, an item whose getInCar is 0 gets a third label and the add-style
            // background; any other value keeps the first label with the main background.
            if (item.getInCar() == 0 ) {
                helper.setText(R.id.btn_invite,"取消");
                helper.setBackgroundRes(R.id.btn_invite, R.drawable.shape_live_gouwu_add_bg);
            } else {
                helper.setBackgroundRes(R.id.btn_invite, R.drawable.common_fillet_bg_main_5dp);
            }
        }

        helper.addOnClickListener(R.id.btn_invite);
    }

    class ViewHolder extends BaseViewHolder {
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view){
            super(view);

            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.civ_avatar),196,196);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.rl_total),24,12,24,12);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_info),24,0,24,0);
        }
    }
}
