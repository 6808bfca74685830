/*
 * Lists hosts, one row each. loadView inflates the single red-list layout, and the holder's
 * prepareData sets only the name, viewer count, location and avatar from its bean. The age, VIP,
 * gender and ranking views are injected but never set here, so they show whatever the layout
 * defines.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.RedTopBean;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class RedListdapter<T extends RedTopBean.DataBean.RedmanBean> extends BaseListAdapter<T> {


    @Override
    public int getCount() {
        // The list must be set before the view asks for a count.
        return list.size();
    }
    @Override
    protected BaseViewHolder<T> loadView(Context context, T t, int position) {
        return new ViewHolder(context, getViewId(t, position));
    }

    /**
     * Every row uses the same layout, whatever the item or position.
     */
    protected int getViewId(T t, int i) {
        return R.layout.item_red_list;
    }

    private class ViewHolder extends BaseViewHolder<T> {
        @ViewInject(R.id.iv_red_head)
        private ImageView iv_red_head;
        @ViewInject(R.id.tv_red_name)
        private TextView tv_red_name;
        @ViewInject(R.id.tv_red_location)
        private TextView tv_red_location;
        @ViewInject(R.id.tv_red_age)
        private TextView tv_red_age;
        @ViewInject(R.id.tv_red_vip)
        private TextView tv_red_vip;
        @ViewInject(R.id.tv_watch_num)
        private TextView tv_watch_num;
        @ViewInject(R.id.iv_red_sex)
        private ImageView iv_red_sex;
        @ViewInject(R.id.ll_red_sex)
        private LinearLayout ll_red_sex;
        @ViewInject(R.id.iv_ranking)
        private ImageView iv_ranking;
        /**
         * Each holder has its own BitmapUtils, used only for the avatar.
         */
        BitmapUtils bitmapUtils = new BitmapUtils();

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            tv_red_name.setText(bean.getAnchorNick());
            tv_watch_num.setText(bean.getViewNum());
            tv_red_location.setText(bean.getLocate());
            bitmapUtils.display(iv_red_head, bean.getAnchorThumb());//头像
        }
    }
}
