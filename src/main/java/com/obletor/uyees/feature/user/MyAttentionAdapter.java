/*
 * Binds each followed user's record to one row of the follow list. The ViewHolder is built once
 * per row: it scales fixed sizes, paddings and text sizes, and gets the man and woman drawables.
 * convert then fills in the avatar, level, nickname, age with its gender icon, tags, signature and
 * watch-live button for each item. The presenter owns this adapter and handles the row clicks and
 * watch-live clicks that convert registers.
 */
package com.obletor.uyees.feature.user;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * 我的关注 - Adapter
 */
public class MyAttentionAdapter extends BaseQuickAdapter<UserEntity, MyAttentionAdapter.ViewHolder> {
    /**
     * Every row uses the fragment_my_attention_item layout passed to the base adapter.
     */
    public MyAttentionAdapter() {
        super(R.layout.fragment_my_attention_item);
    }

    @Override
    protected void convert(ViewHolder helper, UserEntity item) {
        // setCompoundDrawables draws nothing for a drawable with empty bounds. Both icons
        // therefore get bounds equal to their minimum size before one of them is attached to
        // tv_age.
        helper.common_ic_man.setBounds(0, 0, helper.common_ic_man.getMinimumWidth(), helper.common_ic_man.getMinimumHeight());
        helper.common_ic_woman.setBounds(0, 0, helper.common_ic_woman.getMinimumWidth(), helper.common_ic_woman.getMinimumHeight());

        // 加载头像
        GlideUtils.loadingAvatar(mContext, helper.<ImageView>getView(R.id.civ_avatar), item.getThumb());

        // 加载等级
        GlideUtils.loadingImage(mContext, helper.<ImageView>getView(R.id.iv_level), item.getLevelCoin(), R.color.transparent);

        helper.setText(R.id.tv_nick, item.getNick());                                                               // 加载昵称
        // The level number is formatted into the common_level string resource, so level 5 fills
        // that pattern with "5".
        helper.setText(R.id.tv_level, mContext.getString(R.string.common_level, String.valueOf(item.getLevel())));  // 加载等级
        // This age TextView also carries the gender icon. Gender 1 picks the man icon, and any
        // other value picks the woman icon.
        helper.setText(R.id.tv_age, String.valueOf(item.getAge()));                                                 // 加载年龄

        // 加载性别
        ((TextView) helper.getView(R.id.tv_age))
                .setCompoundDrawables(item.getGender() == 1 ? helper.common_ic_man : helper.common_ic_woman,
                        null, null, null);

        // 加载标签
        if (StringUtils.isEmpty(item.getTags())) {
            helper.getView(R.id.tv_label).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_label).setVisibility(View.VISIBLE);
            // Commas become two spaces, so "music,dance" shows as "music  dance". An empty tag
            // string hides the label instead.
            helper.setText(R.id.tv_label, item.getTags().replace(",", "  "));
        }

        // 加载个性签名
        helper.setText(R.id.tv_signature, StringUtils.isEmpty(item.getSign()) ? mContext.getString(R.string.common_hint_no_signature) : item.getSign());

        // setGone shows the button when isPlaying is true and removes it from the layout
        // otherwise.
        helper.setGone(R.id.tv_watch_live, item.isPlaying());       // 是否显示直播

        // This registration routes taps on the watch-live button to the presenter's
        // OnItemChildClickListener, which turns them into a live room query.
        helper.addOnClickListener(R.id.tv_watch_live);
    }

    /**
     * Sizing is done once per created row, so convert only has to set content.
     */
    class ViewHolder extends BaseViewHolder {
        @BindDrawable(R.drawable.common_ic_man)
        Drawable common_ic_man;
        @BindDrawable(R.drawable.common_ic_woman)
        Drawable common_ic_woman;

        ViewAdaptiveUtils mAdaptiveUtils;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // mContext here is the enclosing adapter's field, reachable because ViewHolder is an
            // inner class.
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

            // Width and height pairs in the units ViewAdaptiveUtils takes: avatar 96 by 96, level
            // icon 32 by 32, watch button 108 by 44.
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.civ_avatar), 96, 96);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_level), 32, 32);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.tv_watch_live), 108, 44);

            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_level), 10, 0, 10, 0);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_age), 10, 0, 10, 0);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_content), 20, 0, 20, 0);

            // Gap between the gender icon and the age text.
            mAdaptiveUtils.setDrawablePadding(view.findViewById(R.id.tv_age), 8);

            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_nick), 26);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_level), 24);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_age), 24);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_label), 22);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_signature), 22);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_watch_live), 24);
        }
    }
}
