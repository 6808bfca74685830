/*
 * Binds video comment beans to item_back_live_chat rows, showing the commenter's avatar, nickname,
 * text and how long ago the comment was made. The adapter supplies one layout and one ViewHolder
 * type for every row. Each holder reads its bean from the inherited list at the inherited
 * position. It turns the string creation time into milliseconds with toLong before formatting it.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.VideoDetailBean;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class BackLiveChatAdapter<T extends VideoDetailBean.DataBean.VideoCommentsBean> extends BaseListAdapter<T> {

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(T bean, int position) {
        return R.layout.item_back_live_chat;
    }

    private class ViewHolder extends BaseViewHolder<T> {

        /**
         * Each holder creates its own BitmapUtils to load the getUserThumb image into iv_title.
         */
        BitmapUtils bitmapUtils = new BitmapUtils();
        @ViewInject(R.id.iv_title)
        private ImageView iv_title;
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.tv_content)
        private TextView tv_content;
        @ViewInject(R.id.tv_time)
        private TextView tv_time;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {

            bitmapUtils.display(iv_title, list.get(position).getUserThumb());
            tv_name.setText(list.get(position).getUserNick());
            tv_content.setText(list.get(position).getContent());
            tv_time.setText(timestanpDate());
        }

        public String timestanpDate() {
            // Elapsed milliseconds (now minus parsed creation time) are integer-divided step by
            // step: up to 60 seconds gives a fixed label, up to 60 minutes the minute count plus a
            // suffix, up to 24 hours the hours, up to 28 days the days, and anything older the
            // yyyy-MM-dd date. Example: 3,660,000 ms is 3660 s, then 61 min, so it falls to hours
            // and shows 1 with the hour suffix. An unparsable time becomes 0, giving the
            // epoch-zero date.
            return (System.currentTimeMillis() - toLong(
                                    list.get(position).getCreateTime().getTime())) / 1000
                    <= 60 ? "\u521a\u521a" : (System.currentTimeMillis()
                    - toLong(list.get(position).getCreateTime().getTime())) / 1000
                    / 60 <= 60 ? "" + ((System.currentTimeMillis() -
                    toLong(list.get(position).getCreateTime().getTime()))
                    / 1000 / 60)
                    + "\u5206\u949f\u524d" : (System.currentTimeMillis() -
                    toLong(list.get(position)
                            .getCreateTime().getTime())) / 1000 / 60 / 60 <= 24 ?
                    ((System.currentTimeMillis()
                            - toLong(list.get(position).getCreateTime().getTime()))
                            / 1000 / 60 / 60) + "\u5c0f\u65f6\u524d" :
                            (System.currentTimeMillis() - toLong(list.get(position).getCreateTime().getTime()))
                                    / 1000 / 60 / 60 / 24 <= 28 ?
                                    ((System.currentTimeMillis() - toLong(list.get(position).getCreateTime().getTime())) / 1000 / 60 / 60 / 24) + "\u5929\u524d" :
                                    timestamp2Date(list.get(position).getCreateTime().getTime());
        }

        public String timestamp2Date(String str_num) {

            String date;
            // Uses the device's default time zone, so the same milliseconds can show a different
            // day elsewhere.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            date = sdf.format(new java.sql.Date(toLong(str_num)));
            return date;
        }
        /**
         * 解析成long类型，解析失败时返回0
         */
        public long toLong(String obj) {
            long l = 0;
            try {
                // Any parse failure, including null or a decimal string, is swallowed and leaves
                // 0.
                l = Long.parseLong(obj);
            } catch (Exception e) {
            }
            return l;
        }
    }

}
