/*
 * Shows a user's favorited videos as a grid. The base grid adapter is built with a column count
 * and calls loadView for each cell holder, which is inflated from the collect-radio item layout.
 * Each holder's prepareData then puts the item's cover image and title into its views.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.CollectVideoBean;
import com.lidroid.mutils.adapter.BaseGridAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class CollectRadioGridAdapter<T extends CollectVideoBean.DataBean.FavoriteListBean> extends BaseGridAdapter<T> {
    public CollectRadioGridAdapter(int column) {
        super(column);
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context) {
        return new ViewHolder(context, R.layout.item_collect_radio_grid);
    }
    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.iv_imag)
        private ImageView iv_imag;
        @ViewInject(R.id.tv_title)
        private TextView tv_title;
        /**
         * Each holder builds its own BitmapUtils, so image loading is not shared between cells.
         */
        BitmapUtils bitmapUtils=new BitmapUtils();
        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            bitmapUtils.display(iv_imag,bean.getVideoImg());
            tv_title.setText(bean.getVideoTitle());
        }
    }


}
