/*
 * Binds each connect-mic applicant to a row: avatar and level image through GlideUtils, nickname,
 * and tags with the commas widened to spaces. Accept and refuse are registered as child click
 * targets, so the dialog's item-child listener receives them. Each view holder scales its row's
 * sizes, paddings and text once, when it is created.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.ConnectMICUserBean;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class ApplyConnectMICUserDialogAdapter extends BaseQuickAdapter<ConnectMICUserBean, BaseViewHolder> {
    private Context mContext;

    public ApplyConnectMICUserDialogAdapter(Context context) {
        super(R.layout.dialog_apply_connect_mic_user_item);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConnectMICUserBean mData) {
        GlideUtils.loadingAvatar(mContext, helper.getView(R.id.civ_avatar), mData.getApplyUserThumb());
        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_level), mData.getApplyUserLevelCoin(), R.color.transparent);
        helper.setText(R.id.tv_nick, mData.getApplyUserNick());
        // Each comma becomes three spaces, so the tags a,b,c display as a   b   c.
        helper.setText(R.id.tv_label, mData.getApplyUserTags().replace(",", "   "));
        // Without these registrations, taps on tv_accept and tv_repulse would not reach
        // onItemChildClick in the dialog.
        helper.addOnClickListener(R.id.tv_accept);
        helper.addOnClickListener(R.id.tv_repulse);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Overridden so that rows use ViewHolder, which applies the adaptive sizing once at
        // creation rather than on every bind in convert.
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder {
        ViewAdaptiveUtils mAdaptiveUtils;

        ViewHolder(View itemView) {
            super(itemView);
            // Uses the adapter's stored context, which is why ViewHolder is an inner class tied to
            // its adapter.
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.civ_avatar), 96, 96);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.iv_level), 24, 24);
            mAdaptiveUtils.setTextViewMaxWidth(itemView.findViewById(R.id.tv_nick), 400);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.tv_accept), 80, 44);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.tv_repulse), 80, 44);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.view_division), 0, 1);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.ll_content), 24, 12, 24, 12);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.ll_text), 24, 0, 24, 0);

            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_nick), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_label), 22);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_accept), 24);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_repulse), 24);
        }
    }
}
