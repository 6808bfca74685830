/*
 * Lays out favorited videos in a grid whose column count is fixed at construction and handed to
 * BaseGridAdapter. Each cell uses item_collect_radio_grid with a holder that shows the video image
 * and title.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.CollectLiveBean;
import com.lidroid.mutils.adapter.BaseGridAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class CollectLiveGridAdapter<T extends CollectLiveBean.DataBean.FavoriteListBean> extends BaseGridAdapter<T> {

    public CollectLiveGridAdapter(int columnNum) {
        super(columnNum);
    }

    /**
     * Cell count equals the number of favorites in the inherited list.
     */
    @Override
    public int getViewCount() {
        return list.size();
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
        BitmapUtils bitmapUtils = new BitmapUtils();

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            // Unlike the list adapters, this holder reads the inherited bean field instead of
            // indexing list by position.
            bitmapUtils.display(iv_imag, bean.getVideoImg());
            tv_title.setText(bean.getVideoTitle());

        }
    }
}
