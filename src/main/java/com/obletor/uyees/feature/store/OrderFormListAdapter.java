/*
 * Recycler adapter that fills each order row from an OrderFormEntity: picture, name, price, note,
 * quantity, and a status text, with the two action buttons shown or hidden by status. Clicks on
 * the two buttons are registered as child clicks, to be handled by whatever listener is set on the
 * adapter.
 */
package com.obletor.uyees.feature.store;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.OrderFormEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

import java.text.DecimalFormat;

public class OrderFormListAdapter extends BaseQuickAdapter<OrderFormEntity, OrderFormListAdapter.ViewHolder> {

  public OrderFormListAdapter() {
    super(R.layout.activity_order_form_list_item);
  }

  @Override
  protected void convert(ViewHolder helper, OrderFormEntity item) {
    // 商品图片 商品名称 数量 订单总金额 订单状态 留言
    GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_preview), item.goodsLogo, R.drawable.common_ic_default_image_square);
    helper.setText(R.id.tv_name,item.goodsName);
    // The price is shown with two decimals, e.g. an amt of 12.5 gives "¥ 12.50".
    helper.setText(R.id.tv_price,"¥ "+new DecimalFormat("0.00").format(Double.valueOf(item.amt)));
    helper.setText(R.id.tv_hint,item.leaveWord);
    helper.setText(R.id.tv_count,"x"+item.number);
    // Rows are reused, so both buttons are made visible for every row first. Only status 1 hides the
    // logistics button again, and only status 4 hides the confirm button.
    helper.setVisible(R.id.tv_watch_physical_distribution,true);
    helper.getView(R.id.tv_affirm_take_delivery).setVisibility(View.VISIBLE);
    // A status outside 1 to 5 sets no status text, so a reused row keeps the text its view last
    // held.
    switch (item.status){
      case 1:
        helper.setText(R.id.tv_status,"订单待发货");
        // BaseViewHolder.setVisible(false) leaves the logistics button invisible but still taking
        // space, unlike the GONE used for the confirm button in case 4.
        helper.setVisible(R.id.tv_watch_physical_distribution,false);
        break;
      case 2:
        helper.setText(R.id.tv_status,"订单已发货");
        break;
      case 3:
        helper.setText(R.id.tv_status,"订单已取消");
        break;
      case 4:
        helper.setText(R.id.tv_status,"订单已收货");
        helper.getView(R.id.tv_affirm_take_delivery).setVisibility(View.GONE);
        break;
      case 5:
        helper.setText(R.id.tv_status,"订单配送中");
        break;
    }
    helper.addOnClickListener(R.id.tv_affirm_take_delivery);
    helper.addOnClickListener(R.id.tv_watch_physical_distribution);
  }

  class ViewHolder extends BaseViewHolder {
    ViewAdaptiveUtils mAdaptiveUtils;

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }

}
