/*
 * Fills a grid of live rooms for the main screen. The base grid adapter is built with a column
 * count and calls loadView for each cell. Each holder's prepareData loads the host's avatar and
 * the large cover image, and fills the nick, room title, location, description and like count. It
 * also wires the avatar to open the host's personal page.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.RadioBean;
import com.obletor.uyees.ui.my.PersonalUI;
import com.lidroid.mutils.adapter.BaseGridAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MainRadioGridAdapter<T extends RadioBean.DataBean.VideoListBean> extends BaseGridAdapter<T> {
    public MainRadioGridAdapter(int column) {
        super(column);
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context) {
        return new ViewHolder(context, R.layout.item_radio_grid);
    }


    private class ViewHolder extends BaseViewHolder<T> {

        @ViewInject(R.id.iv_head)
        private ImageView iv_head;
        @ViewInject(R.id.tv_nick)
        private TextView tv_nick;
        @ViewInject(R.id.tv_room_name)
        private TextView tv_room_name;
        @ViewInject(R.id.tv_address)
        private TextView tv_address;
        @ViewInject(R.id.tv_room_detail)
        private TextView tv_room_detail;
        @ViewInject(R.id.tv_watch_num)
        private TextView tv_watch_num;
        @ViewInject(R.id.iv_imag_big)
        private ImageView iv_imag_big;
        /**
         * Each holder has its own BitmapUtils instance for its two images.
         */
        BitmapUtils bitmapUtils = new BitmapUtils();

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            bitmapUtils.display(iv_head, bean.getUserThumb());

            bitmapUtils.display(iv_imag_big, bean.getImg());


            tv_nick.setText(bean.getUserNick());
            tv_room_name.setText(bean.getTitle());
            tv_address.setText(bean.getLocate());
            tv_room_detail.setText(bean.getDescrib());
            tv_watch_num.setText(bean.getLikeTimes());
            // A new listener is set on every bind. It reads the holder's bean when tapped, so a
            // recycled cell opens the page of the room it currently shows.
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,PersonalUI.class);
                    // PersonalUI receives the host's id under the "userId" extra.
                    intent.putExtra("userId",bean.getUserId());
                    context.startActivity(intent);
                }
            });
        }
    }


}
