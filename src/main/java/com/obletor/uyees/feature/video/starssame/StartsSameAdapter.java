/*
 * Binds CommodityEntity items into grid cards showing the cover image, name, description,
 * formatted price and an optional struck-through original price. The custom ViewHolder gets its
 * original-price TextView through ButterKnife when it is built, and convert uses that field for
 * every item.
 */
package com.obletor.uyees.feature.video.starssame;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.CommodityEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class StartsSameAdapter extends BaseQuickAdapter<CommodityEntity, StartsSameAdapter.ViewHolder> {

    public StartsSameAdapter() {
        super(R.layout.fragment_store_main_item);
    }

    @Override
    protected void convert(ViewHolder helper, CommodityEntity item) {
        GlideUtils.loadingFilletImage1(mContext, helper.getView(R.id.iv_cover), item.getLogo(), R.drawable.common_ic_default_image_height);
        helper.setText(R.id.tv_name_goods, item.getName());
        helper.setText(R.id.tv_summary_goods, item.getDepict());
        // The price string goes through Integer.valueOf, so an empty or non-numeric price throws
        // NumberFormatException.
        helper.setText(R.id.tv_content_goods, StringUtils.UtilPrice(Integer.valueOf(item.getPrice())));

        // Both branches set visibility because recycled holders keep their last state. INVISIBLE
        // keeps the view's space in the layout.
        if (TextUtils.isEmpty(item.getOriginalPrice())) {
            helper.mTvPrivateOld.setVisibility(View.INVISIBLE);
        } else {
            helper.mTvPrivateOld.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_content_goods1, "￥" + item.getOriginalPrice());
            // setFlags replaces all of the paint's flags with strike-through plus anti-aliasing.
            helper.mTvPrivateOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

    }

    class ViewHolder extends BaseViewHolder {
        ViewAdaptiveUtils mAdaptiveUtils;
        @BindView(R.id.tv_content_goods1)
        TextView mTvPrivateOld;

        ViewHolder(View view) {
            super(view);
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            // ButterKnife.bind fills mTvPrivateOld, which convert reads for every item.
            ButterKnife.bind(this, view);
        }
    }


}
