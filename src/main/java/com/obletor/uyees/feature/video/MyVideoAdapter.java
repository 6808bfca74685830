/*
 * Grid adapter for video entries that shows each cover with play, comment and like counts. Each
 * cell also has a delete icon whose visibility follows the shared isShowDelete flag. The presenter
 * sets the flag and redraws the cells, and taps on the icon reach the presenter's item-child
 * listener.
 */
package com.obletor.uyees.feature.video;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class MyVideoAdapter extends BaseQuickAdapter<VideoEntity, MyVideoAdapter.ViewHolder> {

    /**
     * Read on every bind; it only takes effect on screen after a redraw such as
     * notifyDataSetChanged.
     */
    public boolean isShowDelete = false;

    public MyVideoAdapter() {
        super(R.layout.activity_my_video_item);
    }

    @Override
    protected void convert(ViewHolder holder, VideoEntity item) {
        GlideUtils.loadingImage(mContext, holder.getView(R.id.iv_cover), item.getImg(), R.drawable.common_ic_default_image_height);
        // setGone shows the icon when the flag is true and removes it from the layout when it is
        // false.
        holder.setGone(R.id.iv_delete, isShowDelete);
        // Appending an empty string turns the count into text, so setText does not treat the int
        // as a string resource id.
        holder.setText(R.id.tv_play_num, item.getViewTimes() + "");
        holder.setText(R.id.tv_comment_num, item.getTotalComments() + "");
        holder.setText(R.id.tv_assist_num, item.getLikeTimes() + "");
        // Registers the icon as a child click, so its taps go to the item-child listener rather
        // than the item click that opens details.
        holder.addOnClickListener(R.id.iv_delete);
    }

    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view) {
            super(view);
            // Cell height is set once per created holder through the adaptive helper, independent
            // of the item.
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.rl_total), 0, 500);
        }
    }
}
