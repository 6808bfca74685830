/*
 * Lists mall exchange items in change_list_item rows, each showing the item name and a cover image
 * loaded from the bean's cover value. The row count is the inherited list's size. Every holder
 * reads its bean from that list at its own position.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.MainChangeBean;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ChangeListAdapter<T extends MainChangeBean.DataBean.MallsBean> extends BaseListAdapter<T> {
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context,getViewId(bean,position));
    }
    @Override
    protected int getViewId(T bean, int position) {
        return R.layout.change_list_item;
    }

    private class ViewHolder extends BaseViewHolder<T> {

        /**
         * Each holder makes its own BitmapUtils instance to load the cover into iv_change_pic.
         */
        BitmapUtils bitmapUtils = new BitmapUtils();
        @ViewInject(R.id.iv_change_pic)
        private ImageView iv_change_pic;
        @ViewInject(R.id.tv_change_title)
        private TextView tv_change_title;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            tv_change_title.setText(list.get(position).getName());
            bitmapUtils.display(iv_change_pic, list.get(position).getCover());
            // Prints the cover value to standard output on every bind, which Android sends to the
            // system log.
            System.out.println(list.get(position).getCover());
        }
    }
}
