/*
 * Lists live rooms in the player screen with host avatar, cover, nick, room title, location and
 * viewer count. loadView inflates the play-list layout, and prepareData reads each field from the
 * adapter's list at the holder's position. Tapping the avatar opens the host's personal page. A
 * separate stored position is kept through getPosition and setPosition.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.LiveList;
import com.obletor.uyees.ui.my.PersonalUI;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class PlayListdapter<T extends LiveList.DataBean.RoomsBean> extends BaseListAdapter<T> {

    public int getPosition() {
        return userIdPosition;
    }

    /**
     * Only stores the index: it doesn't call notifyDataSetChanged, and no holder reads it.
     */
    public void setPosition(int userIdPosition) {
        this.userIdPosition = userIdPosition;
    }

    private int userIdPosition;

    @Override
    public int getCount() {
        // The list must be set before the view asks for a count.
        return list.size();
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context, T t, int position) {
        return (BaseViewHolder<T>) new ViewHolder(context, getViewId(t, position));
    }

    protected int getViewId(T t, int i) {
        return R.layout.item_play_list;
    }

    private class ViewHolder extends BaseViewHolder<T> {
        @ViewInject(R.id.iv_big)
        private ImageView iv_big;
        @ViewInject(R.id.iv_head)
        private ImageView iv_head;
        @ViewInject(R.id.tv_live_nick)
        private TextView tv_live_nick;
        @ViewInject(R.id.tv_room_name)
        private TextView tv_room_name;
        @ViewInject(R.id.tv_lovation)
        private TextView tv_lovation;
        @ViewInject(R.id.tv_watch_num)
        private TextView tv_watch_num;
        BitmapUtils bitmapUtils = new BitmapUtils();

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            bitmapUtils.display(iv_head, list.get(position).getAnchorThumb());
            // The big image is loaded from the same anchor thumbnail as the avatar.
            bitmapUtils.display(iv_big, list.get(position).getAnchorThumb());
            tv_live_nick.setText(list.get(position).getAnchorNick());
            tv_room_name.setText(list.get(position).getTitle());
            tv_lovation.setText(list.get(position).getLocate());
            tv_watch_num.setText(list.get(position).getViewNum());

            // The listener reads the holder's bean at tap time, so a recycled row opens the host
            // it currently shows. The host id goes under the "userId" extra.
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(context, PersonalUI.class);
                    it.putExtra("userId", bean.getAnchorId());
                    context.startActivity(it);
                }
            });
        }
    }
}
