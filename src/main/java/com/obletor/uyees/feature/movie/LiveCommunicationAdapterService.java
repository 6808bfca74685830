/*
 * Adapter for the live service list. For each LiveRoomEntity, convert loads the avatar and level
 * image, fills the nickname and job, and labels and colours the action button by the room's state.
 * The inner ViewHolder sizes the row's views once, when it is built.
 */
package com.obletor.uyees.feature.movie;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.LiveRoomEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class LiveCommunicationAdapterService extends BaseQuickAdapter<LiveRoomEntity, LiveCommunicationAdapterService.ViewHolder> {

    public LiveCommunicationAdapterService() {
        super(R.layout.activity_live_communication_item_service);
    }

    @Override
    protected void convert(ViewHolder viewHolder, LiveRoomEntity item) {
        GlideUtils.loadingAvatar(mContext, viewHolder.getView(R.id.civ_avatar), item.getUserThumb());
        GlideUtils.loadingImage(mContext, viewHolder.getView(R.id.iv_level), item.getLevelCoin(), R.drawable.common_ic_default_level);
        viewHolder.setText(R.id.tv_nick, item.getUserNick());
        viewHolder.setText(R.id.tv_occupation, item.getUserJob());
        // isPlaying is tested first. A playing room gets the first label even when isSaved is also
        // true, a saved room that is not playing gets the second, and any other room gets the
        // third.
        viewHolder.setText(R.id.tv_btn, item.isPlaying() ? "连接" : item.isSaved() ? "观看" : "离线");
        // The same test picks the background, so playing and saved rooms share the main style and
        // only rooms that are neither get the grey one.
        viewHolder.getView(R.id.tv_btn).setBackgroundResource(item.isPlaying() || item.isSaved() ? R.drawable.common_bg_main_5dp : R.drawable.common_bg_fillet_e0e0e0_5dp);
        // Registering tv_btn as a child click view routes its taps to the adapter's
        // OnItemChildClickListener, which the presenter sets.
        viewHolder.addOnClickListener(R.id.tv_btn);
    }

    class ViewHolder extends BaseViewHolder {
        ViewAdaptiveUtils mAdaptiveUtils;

        public ViewHolder(View view) {
            super(view);
            // Sizes are plain numbers handed to ViewAdaptiveUtils and applied once per holder, so
            // a recycled row keeps them.
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.civ_avatar), 96, 96);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_level), 24, 24);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.tv_btn), 100, 56);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division_1), 0, 1);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_total), 24, 12, 24, 12);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_info), 24, 0, 24, 0);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_nick), 28);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_occupation), 24);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_btn), 24);
        }
    }
}
