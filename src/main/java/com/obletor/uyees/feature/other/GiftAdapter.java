/*
 * Binds gift entities into grid cells that show an icon, a gold-bean price and a selected badge,
 * and keeps at most one entity selected. Selection lives in each GiftEntity's selected flag.
 * selected and cancelSelected change the flags and refresh the list, and convert reads the flag to
 * show or hide the badge. Each holder sizes its views once, when it is created.
 */
package com.obletor.uyees.feature.other;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.GiftEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

import java.util.List;

/**
 * Description :礼物适配器
 */
public class GiftAdapter extends BaseQuickAdapter<GiftEntity, GiftAdapter.ViewHolder> {

    public GiftAdapter(List<GiftEntity> list) {
        super(R.layout.dialog_gift_item, list);
    }

    @Override
    protected void convert(ViewHolder holder, GiftEntity item) {

        // Loads the icon through GlideUtils, passing a square default drawable as the fallback
        // image.
        GlideUtils.loadingImage(mContext, holder.getView(R.id.iv_gift)
                , item.getIcon()
                , R.drawable.common_ic_default_image_square);
        holder.setText(R.id.tv_money, "金豆:" + item.getGold());
        holder.setVisible(R.id.iv_selected, item.isSelected());
    }

    /**
     * Clears every flag first so that exactly one item, the one at position, stays selected.
     * position must index the current data list, or get throws.
     */
    public void selected(int position) {
        cancelSelected();
        getData().get(position).setSelected(true);
        notifyDataSetChanged();
    }

    public void cancelSelected() {
        for (GiftEntity t : getData()) {
            t.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static class, so it can read the adapter's mContext. Sizes, paddings and text
     * size are set once per holder rather than on every bind.
     */
    class ViewHolder extends BaseViewHolder {
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        ViewHolder(View view) {
            super(view);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_gift), 120, 120);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_continuous), 50, 50);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_selected), 50, 50);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.fl_total), 0, 200);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.iv_continuous), 10);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.iv_selected), 10);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_money), 28);
        }
    }

}
