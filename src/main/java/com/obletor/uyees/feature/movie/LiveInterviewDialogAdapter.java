/*
 * Adapter for the crew rows in the live interview dialog. For each UserEntity, convert fills the
 * nickname, verification text, avatar and level image and marks the invite button as a child click
 * target. The inner ViewHolder sizes the row once, when it is built.
 */
package com.obletor.uyees.feature.movie;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class LiveInterviewDialogAdapter extends BaseQuickAdapter<UserEntity, LiveInterviewDialogAdapter.ViewHolder> {

    /**
     * Set in the constructor. convert uses it for image loading and the ViewHolder uses it to
     * build its ViewAdaptiveUtils.
     */
    public Context mContext;

    public LiveInterviewDialogAdapter(Context mContext) {
        super(R.layout.dialog_live_interview_item);
        this.mContext = mContext;
    }

    @Override
    protected void convert(ViewHolder viewHolder, UserEntity item) {
        viewHolder.setText(R.id.tv_nick, item.getNick());
        viewHolder.setText(R.id.tv_profession, item.getVerifyContent());
        GlideUtils.loadingAvatar(mContext, viewHolder.getView(R.id.civ_avatar), item.getThumb());
        GlideUtils.loadingImage(mContext, viewHolder.getView(R.id.iv_level), item.getLevelCoin(), R.drawable.common_ic_default_level);
        // Taps on btn_invite reach the dialog's OnItemChildClickListener with this row's position.
        viewHolder.addOnClickListener(R.id.btn_invite);
    }

    class ViewHolder extends BaseViewHolder {
        ViewAdaptiveUtils mAdaptiveUtils;

        ViewHolder(View view) {
            super(view);
            // Each holder makes its own ViewAdaptiveUtils and applies the fixed sizes once, so
            // recycled rows keep them.
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.ll_content), 0, 120);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.civ_avatar), 96, 96);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_level), 20, 20);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.btn_invite), 80, 44);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division), 0, 1);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_content), 24, 0, 24, 0);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_text), 24, 0, 24, 0);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_nick), 26);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_profession), 22);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.btn_invite), 24);
        }
    }
}
