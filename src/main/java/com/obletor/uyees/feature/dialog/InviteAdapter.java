/*
 * Binds users for an invite list: avatar, level icon, nickname, verify text, and a verification
 * badge chosen by verify type. It registers btn_invite as a child click so the hosting code's
 * OnItemChildClickListener gets taps with the row position. Each ViewHolder scales its sizes and
 * paddings once, when it is created, through ViewAdaptiveUtils.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * 邀请列表
 */
public class InviteAdapter extends BaseQuickAdapter<UserEntity, InviteAdapter.ViewHolder> {

    private Context mContext;

    public InviteAdapter(Context context) {
        super(R.layout.dialog_invite_item);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder helper, UserEntity item) {
        GlideUtils.loadingAvatar(mContext, helper.getView(R.id.civ_avatar), item.getThumb());
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_level), item.getLevelCoin(), R.drawable.icon_vip_dy);
        helper.setText(R.id.tv_nick,item.getNick());
        helper.setText(R.id.tv_label,item.getVerifyContent());
        // recycled views may have hidden the label before
        helper.getView(R.id.tv_attestation).setVisibility(View.VISIBLE);
        //认证类型：1 官方认证 2 企业认证 3 演员
        if (item.getVerifyType()==1){
            helper.setText(R.id.tv_attestation,"官方认证");
        }else if (item.getVerifyType()==2){
            helper.setText(R.id.tv_attestation,"企业认证");
        }else if (item.getVerifyType()==3){
            helper.setText(R.id.tv_attestation,"演员");
        }else {
            helper.getView(R.id.tv_attestation).setVisibility(View.GONE);
        }
        // Taps on btn_invite go to the adapter's OnItemChildClickListener rather than the item
        // click listener.
        helper.addOnClickListener(R.id.btn_invite);
    }


    class ViewHolder extends BaseViewHolder {
        /**
         * As an inner class, the holder reads the adapter's mContext when it builds its own
         * ViewAdaptiveUtils.
         */
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view) {
            super(view);
            // Sizes are applied once per holder, not on every bind: avatar 96x96, level icon
            // 32x32, button 80x44, row and info paddings, and button text 24.
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.civ_avatar), 96, 96);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_level), 32, 32);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.btn_invite), 80, 44);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.rl_total), 24, 12, 24, 12);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_info), 24, 0, 24, 0);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.btn_invite), 24);

        }
    }
}
