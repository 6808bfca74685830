/*
 * Renders live-room chat messages as list rows, each showing the sender's nick and text with the
 * nick part colored, plus a VIP level badge. loadView inflates the single message layout chosen by
 * getViewId, and the holder's prepareData builds the styled text from its bean.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.MessageText;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 直播消息适配器
 *
 */

public class LiveChatAdapter<T extends MessageText> extends BaseListAdapter<T> {
    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context, T t, int position) {
        return new ViewHolder(context, getViewId(t, position));
    }

    protected int getViewId(T t, int i) {

        return R.layout.message_list_item;
    }

    private class ViewHolder extends BaseViewHolder<T> {
        @ViewInject(R.id.tv_message)
        private TextView tv_message;
        @ViewInject(R.id.tv_vip)
        private TextView tv_vip;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer
                    .append(bean.getNick())
                    .append(":")
                    .append(bean.getContent());
            SpannableStringBuilder style = new SpannableStringBuilder(stringBuffer.toString());

            // The span runs from 0 to the nick length plus one, so the colon is colored too. For
            // nick "Amy" and content "hi" the text is "Amy:hi", and characters 0 to 4, "Amy:",
            // turn orange.
            style.setSpan(new ForegroundColorSpan(Color.rgb(255, 102, 0)), 0, bean
                            .getNick().length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_message.setText(style);
            // The row at position 0 never shows the badge; every other row shows "VIP" followed by
            // the level.
            if (position == 0) {
                tv_vip.setVisibility(View.GONE);
            } else {
                tv_vip.setVisibility(View.VISIBLE);
                tv_vip.setText("VIP" + bean.getLevel());
            }
        }
    }
}
