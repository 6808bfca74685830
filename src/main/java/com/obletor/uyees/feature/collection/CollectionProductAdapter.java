/*
 * Binds CommodityEntity records to product rows. Each row shows the logo, name, description,
 * current price and favorite time, plus a struck-out original price when one is given. Row views
 * come from the ButterKnife-annotated ViewHolder. Taps on the details and delete labels go to
 * whatever child-click listener the presenter installs.
 */
package com.obletor.uyees.feature.collection;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.CommodityEntity;
import com.obletor.uyees.utils.StringUtils;

public class CollectionProductAdapter extends BaseQuickAdapter<CommodityEntity, CollectionProductAdapter.ViewHolder> {

    public CollectionProductAdapter() {
        super(R.layout.item_collection_product);
    }

    @Override
    protected void convert(ViewHolder holder, CommodityEntity data) {
        Glide.with(mContext).load(data.getLogo()).into(holder.mIvCover);
        holder.mTvNameShop.setText(data.getName());
        holder.tvContent.setText(data.getDepict());
        // Hides the old price when it is "0" or empty; for example "0" gives GONE, while "99"
        // stays visible and reads "¥99".
        holder.mTvPrivateOld.setVisibility("0".equals(data.getOriginalPrice()) || StringUtils.isEmpty(data.getOriginalPrice()) ? View.GONE : View.VISIBLE);
        holder.mTvPrivateOld.setText("¥" + data.getOriginalPrice());
        // setFlags replaces the paint's whole flag set, leaving only strike-through and
        // anti-aliasing; it runs again each time a recycled row is rebound.
        holder.mTvPrivateOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.mTvPriceNew.setText("¥" + data.getPrice());
        holder.mTvTime.setText(data.getFavoriteTime());
        // Registers both labels as child-click sources; their taps reach the adapter's
        // OnItemChildClickListener, which tells them apart by view id.
        holder.addOnClickListener(R.id.tv_see_details);
        holder.addOnClickListener(R.id.tv_delete);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_name_shop)
        TextView mTvNameShop;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_price_new)
        TextView mTvPriceNew;
        @BindView(R.id.tv_private_old)
        TextView mTvPrivateOld;
        @BindView(R.id.tv_see_details)
        TextView mTvSeeDetails;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
