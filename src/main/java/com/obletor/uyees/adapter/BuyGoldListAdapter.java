/*
 * Adapts recharge-option beans to item_pay_gold rows, using one layout for every position. A
 * ViewHolder copies each bean's gold amount, description and price into three text views. The row
 * count is the inherited list's size. Each holder looks up its bean as list.get(position) rather
 * than using the bean passed to loadView.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.BuyGoldListBean;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

public class BuyGoldListAdapter<T extends BuyGoldListBean.DataBean.RechargesBean> extends BaseListAdapter<T> {

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(T bean, int position) {
        return R.layout.item_pay_gold;
    }

    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.tv_gold)
        private TextView tv_gold;
        @ViewInject(R.id.tv_notice)
        private TextView tv_notice;
        @ViewInject(R.id.tv_money)
        private TextView tv_money;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {

            // Bean values go directly to setText with no formatting or units added.
            tv_gold.setText(list.get(position).getGold());
            tv_notice.setText(list.get(position).getDescribe());
            tv_money.setText(list.get(position).getPrice());

        }
    }

}
