/*
 * Binds one invitation per row: the avatar and level images through GlideUtils with default
 * drawables as fallbacks, the content text color chosen by the flag, and the creation time. It
 * keeps no context of its own and uses the mContext field of BaseQuickAdapter.
 */
package com.obletor.uyees.feature.dialog;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.InvitationListEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * 邀请列表适配器
 */
public class InvitationListAdapter extends BaseQuickAdapter<InvitationListEntity, InvitationListAdapter.ViewHolder> {


    public InvitationListAdapter() {
        super(R.layout.item_dialog_invitation_list);
    }


    @Override
    protected void convert(ViewHolder helper, InvitationListEntity item) {
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_headimg), item.getThumb(), R.drawable.common_ic_default_avatar);
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_level), item.getLevelCoin(), R.drawable.common_ic_default_level);
        TextView tvContent = helper.getView(R.id.tv_content);
       // Only the exact string "1" gives grey. Any other value, including null, gives red, and
       // calling equals on the literal avoids a null dereference.
       if ("1".equals(item.getFlag())){
           tvContent.setTextColor(Color.parseColor("#787777"));
       }else {
           tvContent.setTextColor(Color.parseColor("#F44336"));
       }
        helper.setText(R.id.tv_time, item.getCreateTime());
    }

    class ViewHolder extends BaseViewHolder {
        ViewAdaptiveUtils mAdaptiveUtils;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
