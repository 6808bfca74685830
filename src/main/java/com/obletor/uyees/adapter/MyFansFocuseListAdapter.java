/*
 * Lists fans or followed users with avatar, nick, VIP level, a gender icon and an age. loadView
 * inflates the one fans layout chosen by getViewId. The holder's prepareData reads every field
 * from the adapter's list at its own position, picks the gender styling from a string code and
 * computes the age from the birthday.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.MyFocusBean;
import com.obletor.uyees.utils.AgeUtils;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MyFansFocuseListAdapter<T extends MyFocusBean.DataBean.FansorfocusBean> extends BaseListAdapter<T> {
    @Override
    protected BaseViewHolder<T> loadView(Context context, T t, int position) {
        return (BaseViewHolder<T>) new ViewHolder(context, getViewId(t, position));
    }

    protected int getViewId(T t, int i) {
        // Every row uses the same layout, whatever the item or position.
        return R.layout.my_fans_adapter;
    }
    private class ViewHolder extends BaseViewHolder<T> {
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.tv_age)
        private TextView tv_age;
        @ViewInject(R.id.ll_sex)
        private LinearLayout ll_sex;
        @ViewInject(R.id.iv_sex)
        private ImageView iv_sex;
        @ViewInject(R.id.iv_list_title)
        private ImageView iv_list_title;
        @ViewInject(R.id.tv_vip)
        private TextView tv_vip;
        BitmapUtils bitmapUtils=new BitmapUtils();

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
          // Each value is read from list.get(position), so the list must still hold this row when
          // the view is bound.
          bitmapUtils.display(iv_list_title,list.get(position).getThumb());
            tv_name.setText(list.get(position).getNick());
            tv_vip.setText("VIP"+list.get(position).getLevel());
            // Gender code "1" gets the male icon and background, and "2" the female ones. Any
            // other value, null included, leaves both as the view last had them.
            if ("1".equals(list.get(position).getGender())) {// 男
                iv_sex.setImageResource(R.drawable.man1);
                ll_sex.setBackgroundResource(R.drawable.red_age_boy);
            } else if ("2".equals(list.get(position).getGender())) {// 女
                iv_sex.setImageResource(R.drawable.girl);
                ll_sex.setBackgroundResource(R.drawable.red_age_girl);
            }
            // A missing or bad birthday is caught and logged, and tv_age is cleared.
            // The "" prefix hands setText text rather than a number, which TextView would treat as
            // a resource id.
            try {
                // AgeUtils.getAge is given the birthday as milliseconds from getTime.
                tv_age.setText("" + AgeUtils.getAge(
                        list.get(position).getBirthday().getTime()));
            } catch (Exception e) {
                e.printStackTrace();
                tv_age.setText("");
            }
        }
    }
}
