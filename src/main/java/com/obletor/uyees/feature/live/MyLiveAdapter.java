/*
 * Binds each playback to a grid card with cover, title and end time, and shows a delete icon on
 * every card while isShowDelete is true. Taps on the icon reach the adapter's child-click
 * listener, and each card's root is sized through ViewAdaptiveUtils when its holder is created.
 */
package com.obletor.uyees.feature.live;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.LivePlaybackEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class MyLiveAdapter extends BaseQuickAdapter<LivePlaybackEntity, MyLiveAdapter.ViewHolder> {

    /**
     * Read on each bind, so callers must notify the adapter after changing it.
     */
    public boolean isShowDelete = false;

    public MyLiveAdapter() {
        super(R.layout.activity_my_live_item);
    }

    @Override
    protected void convert(ViewHolder viewHolder, LivePlaybackEntity mLivePlaybackInfo) {

        GlideUtils.loadingImage(mContext, viewHolder.getView(R.id.iv_cover), mLivePlaybackInfo.getCoverUrl(), R.drawable.common_ic_default_image_square);
        viewHolder.setText(R.id.tv_live_title, mLivePlaybackInfo.getTitle());
        viewHolder.setText(R.id.tv_live_time, mLivePlaybackInfo.getEndTime());
        viewHolder.setGone(R.id.iv_delete, isShowDelete);
        // Registers the icon so its taps go to the child-click listener rather than the item
        // click.
        viewHolder.addOnClickListener(R.id.iv_delete);
    }

    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view) {
            super(view);

            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.rl_total), 0, 500);
        }
    }
}
