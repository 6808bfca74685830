/*
 * Shows one red packet in a dialog: an avatar loaded from the entity's thumb value and its gold
 * amount as text. Sizes, paddings and text sizes go through BaseDialog's mAdaptiveUtils helper.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.model.entity.RedPacketEntity;
import com.obletor.uyees.utils.GlideUtils;

/**
 * @class describe 红包详情
 */
public class RedPacketDetailsDialog extends BaseDialog {
    /**
     * Must be non-null, because initView reads it without a check.
     */
    private RedPacketEntity redPacketInfo;

    public RedPacketDetailsDialog(@NonNull Context context, RedPacketEntity redPacketInfo) {
        super(context, R.style.DialogStyle);
        this.redPacketInfo = redPacketInfo;
    }

    @Override
    public void initView() {
        super.initView();
        // The gold value goes through String.valueOf with no formatting, so a value of 88 appears
        // as "88".
        GlideUtils.loadingAvatar(mContext, findViewById(R.id.civ_avatar), redPacketInfo.getThumb());
        ((TextView) findViewById(R.id.tv_money)).setText(String.valueOf(redPacketInfo.getGold()));

    }

    @Override
    public void adaptiveView() {
        // Each size, padding and text size is passed to mAdaptiveUtils rather than set on the view
        // directly. For example, the avatar is given 112 by 112 and the rl_total container 572 by
        // 728.
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.civ_avatar), 112, 112);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.rl_total), 572, 728);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_hint), 0, 16, 0, 8);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.tv_money), 0, 0, 10, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.rl_total), 0, 36, 0, 0);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_money), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_money), 24);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_red_packet_details;
    }
}
