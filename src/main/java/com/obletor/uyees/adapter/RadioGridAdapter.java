/*
 * Fills a grid of short videos with cover, title and description, plus a management mark for
 * selecting videos. The base grid adapter is built with a column count. setChoose switches select
 * mode and setNum stores a number, and both redraw the grid. Each holder's prepareData shows or
 * hides the mark by mode and picks its image from the item's ischoose flag.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.SmallVideoBean;
import com.lidroid.mutils.adapter.BaseGridAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class RadioGridAdapter<T extends SmallVideoBean.DataBean.VideoListBean> extends BaseGridAdapter<T> {

    /**
     * Stored and returned by getNum. No holder reads it, but setting it still redraws every cell.
     */
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
        notifyDataSetChanged();
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
        notifyDataSetChanged();
    }

    private boolean isChoose;

    public RadioGridAdapter(int column) {
        super(column);
    }

    /**
     * The cell count is the list size, so the list must be set before the grid is drawn.
     */
    @Override
    public int getViewCount() {
        return list.size();
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context) {
        return (BaseViewHolder<T>) new ViewHolder(context, R.layout.grid_video_item);
    }

    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.iv_pic)
        private ImageView iv_pic;
        @ViewInject(R.id.tv_title)
        private TextView tv_title;
        @ViewInject(R.id.tv_describe)
        private TextView tv_describe;
        @ViewInject(R.id.iv_management)
        private ImageView iv_management;
        @ViewInject(R.id.ll_radio_item)
        private LinearLayout ll_radio_item;
        BitmapUtils bitmapUtils = new BitmapUtils();

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            // Outside select mode the mark is GONE. Its checked or unchecked image is still set,
            // so it is correct as soon as the mode turns on.
            if (isChoose) {
                iv_management.setVisibility(View.VISIBLE);
            } else {
                iv_management.setVisibility(View.GONE);
            }

            if (bean.getIschoose()) {
                iv_management.setImageResource(R.drawable.checked);
            } else {
                iv_management.setImageResource(R.drawable.uncheck);
            }
            bitmapUtils.display(iv_pic, bean.getImg());
            tv_title.setText(bean.getTitle());
            tv_describe.setText(bean.getDescrib());
        }
    }

}
