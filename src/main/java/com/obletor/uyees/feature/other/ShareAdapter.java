/*
 * Shows share options in a list, binding each ButtonEntity's name and icon into dialog_share_item.
 * Its ViewHolder scales the item container and the name text through ViewAdaptiveUtils once, when
 * the holder is created, so convert only sets content on reused rows.
 */
package com.obletor.uyees.feature.other;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.ButtonEntity;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ButtonEntity, ShareAdapter.ViewHolder> {

    /**
     * Read by every ViewHolder, so it is set in the constructor before any holder is created.
     */
    private Context mContext;

    public ShareAdapter(Context context, List<ButtonEntity> data) {
        super(R.layout.dialog_share_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder helper, ButtonEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setImageResource(R.id.iv_icon, item.getIconRes());
    }

    class ViewHolder extends BaseViewHolder {

        /**
         * ViewHolder is a non-static inner class, so it can build ViewAdaptiveUtils from the
         * adapter's mContext.
         */
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        ViewHolder(View view) {
            super(view);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.ll_total), 0, 200);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_name), 28);
        }
    }
}
