/*
 * Binds top-up options to rows showing the gold amount and the price, with the chosen option
 * highlighted according to SumEntity's selected flag.
 */
package com.obletor.uyees.view.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.SumEntity;

/**
 * 充值页的充值额度列表
 *
 * 每行显示可得的金豆和价格，点击价格（条目子控件 ll_sum）通过 OnItemChildClickListener 选中该额度，
 * 选中的额度高亮显示。
 */
public class TopUpSumAdapter extends BaseQuickAdapter<SumEntity, BaseViewHolder> {

    public TopUpSumAdapter() {
        super(R.layout.top_up_activity_item_sum);
    }

    @Override
    protected void convert(BaseViewHolder helper, SumEntity item) {
        //金豆
        helper.setText(R.id.tv_gold, item.getGold() + "金豆");
        //价格
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        //选中状态
        int mainColor = mContext.getResources().getColor(R.color.mainColor);
        TextView tvPrice = helper.getView(R.id.tv_price);
        // Selection is applied both as the view's selected flag, for any selector in the layout,
        // and as explicit colours: selected gives white text on the main colour, unselected gives
        // main-colour text on a transparent background.
        tvPrice.setSelected(item.isSelected());
        tvPrice.setBackgroundColor(item.isSelected() ? mainColor : Color.TRANSPARENT);
        tvPrice.setTextColor(item.isSelected() ? Color.WHITE : mainColor);
        helper.getView(R.id.ll_sum).setSelected(item.isSelected());
        //点击条目选中额度
        helper.addOnClickListener(R.id.ll_sum);
    }
}
