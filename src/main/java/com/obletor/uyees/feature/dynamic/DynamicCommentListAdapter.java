/*
 * Binds CommentEntity rows to the comment-list item layout through BaseQuickAdapter, with its own
 * ViewHolder that applies scaled sizes once per created view. convert fills the avatar, level
 * icon, nickname, level label, time and comment text for each row. It also registers the avatar as
 * a child click target. The presenter attaches the listeners that react to row taps and avatar
 * taps.
 */
package com.obletor.uyees.feature.dynamic;

import android.graphics.drawable.Drawable;
import android.view.View;

import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.CommentEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class DynamicCommentListAdapter extends BaseQuickAdapter<CommentEntity, DynamicCommentListAdapter.ViewHolder> {

    public DynamicCommentListAdapter() {
        super(R.layout.activity_comment_list_item);
    }

    @Override
    protected void convert(ViewHolder helper, CommentEntity item) {
        // Each drawable's bounds are set to its minimum size, e.g. a 40×40 icon gets 0, 0, 40, 40;
        // a drawable needs bounds before it can be drawn.
        helper.common_ic_man.setBounds(0, 0, helper.common_ic_man.getMinimumWidth(), helper.common_ic_man.getMinimumHeight());
        helper.common_ic_woman.setBounds(0, 0, helper.common_ic_woman.getMinimumWidth(), helper.common_ic_woman.getMinimumHeight());

        GlideUtils.loadingAvatar(mContext, helper.getView(R.id.civ_avatar), item.getThumb());
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_level), item.getLevel_coin(), R.drawable.common_ic_default_level);
        helper.setText(R.id.tv_nick, item.getNick());
        // A level of 0 hides the label; any other value shows it formatted through common_level,
        // e.g. level 5 fills that string with "5".
        if (item.getUserLevel() == 0)
            helper.setVisible(R.id.tv_level, false);
        else {
            helper.setVisible(R.id.tv_level, true);
            helper.setText(R.id.tv_level, mContext.getString(R.string.common_level, String.valueOf(item.getUserLevel())));
        }
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_comment, item.getContent());

        // Only the avatar is a child click target: the presenter's child click listener opens the
        // commenter's profile, while taps elsewhere on the row reach the item click listener.
        helper.addOnClickListener(R.id.civ_avatar);
    }

    /**
     * Sizes and paddings are applied when a holder is created, not on each bind, so recycled rows
     * keep them.
     */
    class ViewHolder extends BaseViewHolder {
        ViewAdaptiveUtils mAdaptiveUtils;

        @BindDrawable(R.drawable.common_ic_man)
        Drawable common_ic_man;
        @BindDrawable(R.drawable.common_ic_woman)
        Drawable common_ic_woman;

        public ViewHolder(View itemView) {
            super(itemView);

            // Binding fills the @BindDrawable fields, which convert reads for every row.
            ButterKnife.bind(this, itemView);
            // mContext is the enclosing adapter's field, reachable because ViewHolder is a
            // non-static inner class.
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.civ_avatar), 90, 90);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.iv_level), 30, 30);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.view_division), 0, 1);

            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.tv_level), 10, 0, 10, 0);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.ll_total), 24);

            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_nick), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_level), 24);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_time), 22);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_comment), 24);
        }
    }
}
