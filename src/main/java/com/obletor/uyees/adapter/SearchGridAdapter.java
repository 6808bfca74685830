/*
 * Binds search results to grid cells, using one layout whose two images and two texts are filled
 * differently by mode. The mode field, set through setType, is read by each view holder when it
 * binds, so a change shows only in cells bound afterwards. The column count is passed on to the
 * grid base class, and the item count is the full list size.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.SearchLiveBean;
import com.lidroid.mutils.adapter.BaseGridAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class SearchGridAdapter<T extends SearchLiveBean.DataBean.ResultBean> extends BaseGridAdapter<T> {

    /**
     * Values other than 1, 2 or 3 match no branch in prepareData, so the cell's views are left as
     * they were.
     */
    private int type = 1;    // 1:主播 2：用户 3：大图

    public SearchGridAdapter(int columnCount) {
        super(columnCount);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getViewCount() {
        return list.size();
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context) {
        return new ViewHolder(context, R.layout.item_grid_search);
    }

    private class ViewHolder extends BaseViewHolder<T> {
        @ViewInject(R.id.iv_head_big)
        private ImageView iv_head_big;
        @ViewInject(R.id.iv_head_small)
        private ImageView iv_head_small;
        @ViewInject(R.id.tv_text_big)
        private TextView tv_text_big;
        @ViewInject(R.id.tv_text_small)
        private TextView tv_text_small;

        /**
         * Each holder creates its own image loader.
         */
        BitmapUtils bitmapUtils = new BitmapUtils();

        public ViewHolder(Context context, int id) {
            super(context, id);
        }

        @Override
        protected void prepareData() {
            if (type == 1) {
                bitmapUtils.display(iv_head_big, bean.getAnchorThumb());
                bitmapUtils.display(iv_head_small, bean.getAnchorThumb());
                tv_text_small.setText(bean.getAnchorNick());
                // Anchor mode shows the robot count as the watcher figure, so a robot count of 12
                // gives "12人观看".
                tv_text_big.setText(bean.getRobotNum() + "人观看");
            } else if (type == 2) {
                bitmapUtils.display(iv_head_big, bean.getThumb());
                bitmapUtils.display(iv_head_small, bean.getThumb());
                tv_text_small.setText(bean.getNick());
                tv_text_big.setText("聚映号：" + bean.getNo());
            } else if (type == 3) {
                // Large-image mode is the only one that puts different pictures in the two image
                // views: the item image large and the user's thumbnail small.
                bitmapUtils.display(iv_head_big, bean.getImg());
                bitmapUtils.display(iv_head_small, bean.getUserThumb());
                tv_text_small.setText(bean.getUserNick());
                tv_text_big.setText(bean.getViewNum() + "人观看");
            }
        }
    }

}
