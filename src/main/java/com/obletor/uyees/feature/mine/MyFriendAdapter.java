/*
 * Shows one friend per row from a UserEntity: an avatar, a level image that falls back to a
 * default drawable, a ranking number and a nickname. The custom ViewHolder sets view sizes,
 * paddings and text sizes through ViewAdaptiveUtils once, when each row is created. convert
 * therefore only binds data, including when a row is reused for another friend.
 */
package com.obletor.uyees.feature.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class MyFriendAdapter extends BaseQuickAdapter<UserEntity,MyFriendAdapter.ViewHolder> {

    public MyFriendAdapter() {
        super(R.layout.item_my_friend);
    }

    @Override
    protected void convert(MyFriendAdapter.ViewHolder helper, final UserEntity item) {
        GlideUtils.loadingAvatar(mContext, helper.getView(R.id.civ_avatar), item.getThumb());
        // common_ic_default_level is passed as the fallback drawable for the level image.
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_level), item.getLevelCoin(), R.drawable.common_ic_default_level);
        // The ranking is turned into a String, because passing the int would pick the setText
        // overload that takes a string resource id.
        helper.setText(R.id.tv_ranking,String.valueOf(item.getRanking()));
        helper.setText(R.id.tv_nick,item.getNick());
    }

    class ViewHolder extends BaseViewHolder{

        ViewAdaptiveUtils mAdaptiveUtils;

        /**
         * Layout adjustments run only here, when a holder is created, not on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            // Uses the enclosing adapter's mContext, which this inner class can reach because it
            // is not static.
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.civ_avatar), 88, 88);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_level), 20, 20);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.tv_ranking), 120, 0);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.ll_content), 0, 120);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division), 0, 1);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_nick), 24, 0, 24, 0);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_gold_bean), 0, 0, 12, 0);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_content), 0, 0, 24, 0);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_ranking), 48);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_nick), 30);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_gold_bean), 36);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_hint_gold_bean), 24);
        }
    }
}
