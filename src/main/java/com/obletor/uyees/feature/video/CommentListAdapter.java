/*
 * Binds each CommentEntity to an activity_comment_list_item row: the avatar and level images
 * through GlideUtils, then the nick, level text, age with a gender icon, time and comment text.
 * The nested ViewHolder gets its two gender drawables injected when it is built, and the adapter
 * reuses them on every bind.
 */
package com.obletor.uyees.feature.video;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.CommentEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class CommentListAdapter extends BaseQuickAdapter<CommentEntity, CommentListAdapter.ViewHolder> {

    public CommentListAdapter() {
        super(R.layout.activity_comment_list_item);
    }

    @Override
    protected void convert(ViewHolder helper, CommentEntity item) {
        // setCompoundDrawables draws an icon at its current bounds. Without these bounds the icon
        // would have zero size. The bounds are reset on every bind to each drawable's minimum
        // size.
        helper.common_ic_man.setBounds(0, 0, helper.common_ic_man.getMinimumWidth(), helper.common_ic_man.getMinimumHeight());
        helper.common_ic_woman.setBounds(0, 0, helper.common_ic_woman.getMinimumWidth(), helper.common_ic_woman.getMinimumHeight());

        GlideUtils.loadingAvatar(mContext, helper.getView(R.id.civ_avatar), item.getUserThumb());
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_level), item.getUserLevelCoin(), R.drawable.common_ic_default_level);
        helper.setText(R.id.tv_nick, item.getUserNick());
        helper.setText(R.id.tv_level, mContext.getString(R.string.common_level, String.valueOf(item.getUserLevel())));
        // A gender of 1 shows the man icon. Any other value, including 0, shows the woman icon to
        // the left of the age.
        helper.setText(R.id.tv_age, String.valueOf(item.getUserAge()));
        ((TextView) helper.getView(R.id.tv_age)).setCompoundDrawables(item.getUserGender() == 1 ? helper.common_ic_man : helper.common_ic_woman, null, null, null);
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_comment, item.getContent());

        // Avatar taps are reported to an item-child click listener. They are separate from the row
        // click that the presenter uses to pick a reply target.
        helper.addOnClickListener(R.id.civ_avatar);
    }

    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils;

        @BindDrawable(R.drawable.common_ic_man)
        Drawable common_ic_man;

        @BindDrawable(R.drawable.common_ic_woman)
        Drawable common_ic_woman;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindDrawable fields. Without this call convert would meet null drawables.
            ButterKnife.bind(this, view);
        }
    }

}
