/*
 * Shows coin-to-gold exchange options in pay_gold_item rows and highlights one selected row. The
 * selected index lives in isCheck and callers change it through setIsCheck. In prepareData each
 * holder compares its own position with isCheck to pick the chosen or plain background, then fills
 * in the coin and gold text.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.CoinToGoldBean;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ChangeBeansListAdapter<T extends CoinToGoldBean.DataBean.ExchangesBean> extends BaseListAdapter<T> {
    /**
     * As an int field this starts at 0, so the first row is highlighted until another index is
     * set; a negative value highlights none.
     */
    private int isCheck;
    public int getIsCheck() {
        return isCheck;
    }

    /**
     * Only stores the index; rows show the change when their prepareData runs again.
     */
    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context,getViewId(bean,position));
    }

    @Override
    protected int getViewId(T bean, int position) {
        return R.layout.pay_gold_item;
    }

    private class ViewHolder extends BaseViewHolder<T>{
        @ViewInject(R.id.ll_300)
        private LinearLayout ll_300;
        @ViewInject(R.id.tv_coin)
        private TextView tv_coin;
        @ViewInject(R.id.tv_gole)
        private TextView tv_gole;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
                if (position==isCheck){
                    ll_300.setBackgroundResource(R.drawable.dialog_choose);
                }else {
                    ll_300.setBackgroundResource(R.drawable.dialog);
                }
            tv_coin.setText(list.get(position).getCion());
            tv_gole.setText(list.get(position).getGold());
        }
    }
}
