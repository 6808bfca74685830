/*
 * Binds each privilege entry's icon and ratio text into a list row. The size, padding and
 * text-size adjustments are made once per row view in the ViewHolder constructor, not on each
 * bind.
 */
package com.obletor.uyees.feature.menu;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.LevelPrivilegeEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * 功能：我的等级特权列表适配器
 */
public class MyLevelPrivilegeAdapter extends BaseQuickAdapter<LevelPrivilegeEntity, MyLevelPrivilegeAdapter
        .ViewHolder> {

    public MyLevelPrivilegeAdapter() {
        super(R.layout.activity_my_level_item_privilege);
    }

    @Override
    protected void convert(ViewHolder helper, LevelPrivilegeEntity item) {
        //设置图标
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_icon), item.getIcon(), R.color.transparent);
        //设置比例
        helper.setText(R.id.tv_ratio, item.getRatio());
    }

    /**
     * Inner rather than static, so the field initializer below can read the adapter's mContext.
     */
    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view) {
            super(view);
            // Instance initializers run right after super(view) returns, so mAdaptiveUtils is
            // already built when these adjustments apply.
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_icon), 140, 140);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.ll_total), 0, 260);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_hint), 0, 12, 0, 12);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_hint), 26);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_ratio), 22);
        }
    }
}
