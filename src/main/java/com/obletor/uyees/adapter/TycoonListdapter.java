/*
 * Fills the ranked tycoon list from rank 4 on, with one fixed row layout per entry. Row position p
 * reads entry p + 3 of the shared list, so the count, the bounds check in prepareData and the
 * shown rank all rely on the same offset of three. Each row sets rank, nickname, head image, city,
 * signature, level, age and gender badge from that entry.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.TuHaoBean;
import com.obletor.uyees.utils.AgeUtils;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class TycoonListdapter<T extends TuHaoBean.DataBean.TycoonBean> extends BaseListAdapter<T> {

    // the first three entries are shown elsewhere, this list starts at rank 4
    @Override
    public int getCount() {
        // With fewer than three entries the count is zero.
        return Math.max(0, list.size() - 3);
    }

    @Override
    protected BaseViewHolder<T> loadView(Context context, T bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(T bean, int position) {
        // Every row uses the same layout, whatever the bean or position.
        return R.layout.tuhao_top_item;
    }

    private class ViewHolder extends BaseViewHolder<T> {
        @ViewInject(R.id.tv_rank)
        private TextView tv_rank;
        @ViewInject(R.id.iv_head)
        private ImageView iv_head;
        @ViewInject(R.id.tv_item_name)
        private TextView tv_item_name;
        @ViewInject(R.id.tv_item_location)
        private TextView tv_item_location;
        @ViewInject(R.id.tv_item_sign)
        private TextView tv_item_sign;
        @ViewInject(R.id.tv_item_vip)
        private TextView tv_item_vip;
        @ViewInject(R.id.tv_item_age)
        private TextView tv_item_age;
        @ViewInject(R.id.ll_item_sex)
        private LinearLayout ll_item_sex;
        @ViewInject(R.id.iv_item_sex)
        private ImageView iv_item_sex;

        /**
         * Each holder has its own image loader, so the failure-image setting below applies only to
         * that holder.
         */
        BitmapUtils bitmapUtils = new BitmapUtils();

        public ViewHolder(Context context, int id) {
            super(context, id);
        }

        @Override
        protected void prepareData() {
            // The check keeps position + 3 inside the list. With 5 entries, positions 0 and 1 pass
            // (1 <= 1) and read indices 3 and 4.
            if (position <= list.size() - 4) {
                // The rank is position plus 4, so position 0 shows "4". Appending the empty string
                // turns the sum into text.
                tv_rank.setText(position + 4 + "");
                tv_item_name.setText(list.get(position + 3).getNick());
                // With an empty or null thumbnail the default head image is shown, and the
                // loader's failure image is configured.
                if (TextUtils.isEmpty(list.get(position + 3).getThumb())) {
                    // Once set here, the failure image stays configured for this holder's later
                    // display calls.
                    bitmapUtils.configDefaultLoadFailedImage(R.drawable.tuhao_head);
                    iv_head.setImageResource(R.drawable.tuhao_head);
                } else {
                    bitmapUtils.display(iv_head, list.get(position + 3).getThumb());
                }
                tv_item_location.setText(list.get(position + 3).getCity());
                tv_item_sign.setText(list.get(position + 3).getSign());
                // The level is shown with a VIP prefix, so level 3 gives "VIP3".
                tv_item_vip.setText("VIP" + list.get(position + 3).getLevel());
                // Any exception while computing the age, such as a missing birthday, is swallowed.
                // The age text is then cleared.
                try {
                    // The value of getBirthday().getTime() is passed to AgeUtils, and the result
                    // is shown as text.
                    tv_item_age.setText("" + AgeUtils.getAge(list.get(position + 3).getBirthday().getTime()));
                } catch (Exception e) {
                    tv_item_age.setText("");
                }
                String sex = list.get(position + 3).getGender();
                // Only "1" and "2" set the gender icon and background. Any other value clears
                // them.
                if ("1".equals(sex)) {
                    iv_item_sex.setImageResource(R.drawable.man1);
                    ll_item_sex.setBackgroundResource(R.drawable.red_age_boy);
                } else if ("2".equals(sex)) {
                    iv_item_sex.setImageResource(R.drawable.girl);
                    ll_item_sex.setBackgroundResource(R.drawable.red_age_girl);
                } else {
                    // A null drawable and resource id 0 remove the icon and the background.
                    iv_item_sex.setImageDrawable(null);
                    ll_item_sex.setBackgroundResource(0);
                }
            }
        }
    }
}
