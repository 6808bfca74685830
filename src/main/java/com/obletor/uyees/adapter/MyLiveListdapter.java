/*
 * Lists the user's own live recordings, with an edit mode that shows a check box on each row.
 * setChoose switches the mode and redraws the list. In prepareData the box's visibility follows
 * that mode and its image follows the item's own ischoose flag, and then the title and cover image
 * are filled.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.MyLiveBean;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MyLiveListdapter<T extends MyLiveBean.DataBean.VideoListBean> extends BaseListAdapter<T> {

    /**
     * True while in select mode. It is false by default, so the check boxes start hidden.
     */
    private boolean isChoose;

    public void setChoose(boolean ischooce) {
        isChoose = ischooce;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    protected BaseViewHolder<T> loadView(Context context, T t, int position) {
        return new ViewHolder(context, getViewId(t, position));
    }

    protected int getViewId(T t, int i) {
        return R.layout.item_mylive_list;
    }
    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.iv_my_live_pic)
        private ImageView iv_my_live_pic;
        @ViewInject(R.id.iv_is_check)
        private ImageView iv_is_check;
        @ViewInject(R.id.tv_live_title)
        private TextView tv_live_title;
        BitmapUtils bitmapUtils = new BitmapUtils();

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {

            if (isChoose) {
                iv_is_check.setVisibility(View.VISIBLE);
            } else {
                // GONE removes the box from the layout, so rows outside select mode take no space
                // for it.
                iv_is_check.setVisibility(View.GONE);
            }
            // The checked or unchecked image is set even while the box is hidden, so it is right
            // as soon as select mode turns on.
            if (bean.getIschoose()) {
                iv_is_check.setImageResource(R.drawable.checked);
            } else {
                iv_is_check.setImageResource(R.drawable.uncheck);
            }
            tv_live_title.setText(bean.getTitle());
            bitmapUtils.display(iv_my_live_pic, bean.getImg());
        }
    }
}
