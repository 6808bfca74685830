/*
 * Renders a ranked list of users who contributed to an anchor. Each row shows the avatar, level
 * badge, rank number, nickname and total coins given, and convert reads all of them from a
 * UserEntity. Layout sizing lives in the nested ViewHolder, so sizes, paddings and text sizes are
 * set once when a row view is created, and convert only fills in data on each bind.
 */
package com.obletor.uyees.feature.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * Des: 粉丝贡献榜单适配器
 */

public class FansContributeAdapter extends BaseQuickAdapter<UserEntity, FansContributeAdapter.ViewHolder> {


    /**
     * Every row inflates the same item layout, so there is a single view type.
     */
    public FansContributeAdapter() {
        super(R.layout.actvity_fans_contribute_item);
    }

    /**
     * Numbers go through String.valueOf before setText, because an int argument would be taken as
     * a string resource id. The level image falls back to the default level drawable.
     */
    @Override
    protected void convert(ViewHolder helper, UserEntity item) {
        //头像
        GlideUtils.loadingAvatar(mContext, helper.getView(R.id.civ_avatar), item.getThumb());
        //等级
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_level), item.getLevelCoin(), R.drawable.common_ic_default_level);
        //排名
        helper.setText(R.id.tv_ranking, String.valueOf(item.getRanking()));
        //昵称
        helper.setText(R.id.tv_nick, item.getNick());
        //贡献
        helper.setText(R.id.tv_gold_bean, String.valueOf(item.getTotalCoinToAnchor()));

    }

    class ViewHolder extends BaseViewHolder {
        /**
         * Built from the adapter's mContext, so each holder gets its own helper instance.
         */
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view) {
            super(view);
            //头像
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.civ_avatar), 88, 88);
            //等级
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_level), 20, 20);

            //排名
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.tv_ranking), 120, 0);
            //布局
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.ll_content), 0, 120);
            //分割线
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division), 0, 1);

            //昵称
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_nick), 24, 0, 24, 0);
            //贡献
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_gold_bean), 0, 0, 12, 0);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_content), 0, 0, 24, 0);

            //排名
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_ranking), 48);
            //昵称
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_nick), 30);
            //贡献
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_gold_bean), 36);
            //贡献提示
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_hint_gold_bean), 24);
        }
    }
}
