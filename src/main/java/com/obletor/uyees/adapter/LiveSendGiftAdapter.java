/*
 * Lists the gifts a viewer can send in a live room and marks one of them as selected. Callers
 * change the selection through setSelect, which redraws the list. Each holder's prepareData loads
 * the gift icon, name and price, and shows the check mark only when its position equals the stored
 * index.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.GiftsBean;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class LiveSendGiftAdapter<T extends GiftsBean.DataBean.GiftBean> extends BaseListAdapter<T> {

    /**
     * Index of the marked gift. It starts at 0, so the first gift is marked until setSelect is
     * called.
     */
    private int select;

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must be set before the view asks for a count.
        return list.size();
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context, T giftBean, int i) {
        return (BaseViewHolder<T>) new ViewHolder(context, getViewId(giftBean, i));
    }

    protected int getViewId(T t, int i) {
        return R.layout.item_live_sendgift;
    }

    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.iv_gift_pic)
        private ImageView iv_gift_pic;
        @ViewInject(R.id.tv_gift_name)
        private TextView tv_gift_name;
        @ViewInject(R.id.tv_money)
        private TextView tv_money;
        @ViewInject(R.id.iv_gift_is_chack)
        private ImageView iv_gift_is_chack;
        BitmapUtils bitmapUtils = new BitmapUtils();

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            bitmapUtils.display(iv_gift_pic, bean.getIcon());

            tv_gift_name.setText(bean.getName());
            tv_money.setText(bean.getGold());
            if (position == select) {
                iv_gift_is_chack.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the mark's space, so rows don't shift when the
                // selection moves.
                iv_gift_is_chack.setVisibility(View.INVISIBLE);
            }


        }
    }
}
