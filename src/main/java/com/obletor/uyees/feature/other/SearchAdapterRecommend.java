/*
 * Grid adapter for recommended users. convert loads each user's avatar and level image with
 * GlideUtils and sets the nickname. The holder scales avatar size, nickname padding and text size
 * once, when it is created.
 */
package com.obletor.uyees.feature.other;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class SearchAdapterRecommend extends BaseQuickAdapter<UserEntity, SearchAdapterRecommend.ViewHolder> {

    public SearchAdapterRecommend() {
        super(R.layout.activity_search_item_recommend);
    }

    @Override
    protected void convert(ViewHolder helper, UserEntity item) {
        // The avatar call passes no placeholder drawable, unlike the level image below.
        GlideUtils.loadingAvatar(
                mContext,
                helper.getView(R.id.civ_avatar),
                item.getThumb()
        );
        GlideUtils.loadingImage(
                mContext,
                helper.getView(R.id.iv_level),
                item.getLevelCoin(),
                R.drawable.common_ic_default_level
        );
        helper.setText(R.id.tv_nick, item.getNick());

    }

    class ViewHolder extends BaseViewHolder {
        /**
         * The inner holder reads the enclosing adapter's mContext to build its scaling utility.
         */
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view) {
            super(view);
            // Equal width and height, 84 by 84 design units, keep the avatar square.
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.civ_avatar), 84, 84);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_nick), 6, 0, 6, 0);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_nick), 22);
        }
    }
}
