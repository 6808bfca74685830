/*
 * Shows the picture grid cells. An entry with id 0 is drawn as the add-picture tile, and any other
 * entry is loaded from its local file path. Delete buttons show only when isShowDelete is set, and
 * only picture cells register the delete click. getItemCount caps the grid at nine cells. Each
 * ViewHolder sizes its views through ViewAdaptiveUtils when created.
 */
package com.obletor.uyees.feature.other;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.PictureEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

import java.io.File;
import java.util.List;

public class SelectPictureAdapter extends BaseQuickAdapter<PictureEntity, SelectPictureAdapter.ViewHolder> {

    public boolean isShowDelete = false;

    public SelectPictureAdapter(List<PictureEntity> data) {
        super(R.layout.activity_select_picture_item, data);
    }

    @Override
    protected void convert(ViewHolder helper, PictureEntity item) {
        // An id of 0 marks the add tile. Its delete button is hidden and gets no click listener.
        if (item.getId() == 0) {
            ((ImageView) helper.getView(R.id.iv_picture)).setScaleType(ImageView.ScaleType.CENTER);
            ((ImageView) helper.getView(R.id.iv_picture)).setImageResource(R.drawable.common_ic_add_picture);
            helper.getView(R.id.iv_picture).setBackgroundResource(R.drawable.common_bg_rectangle_transparent_cacaca);
            helper.setGone(R.id.iv_delete, false);
        } else {
            ((ImageView) helper.getView(R.id.iv_picture)).setScaleType(ImageView.ScaleType.CENTER_CROP);
            helper.getView(R.id.iv_picture).setBackgroundColor(Color.parseColor("#E0E0E0"));
            // The stored path is a local file, so it is wrapped in a file Uri for Glide.
            GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_picture), Uri.fromFile(new File(item.getUrl())), R.drawable.common_ic_default_image_height);
            // setGone shows the delete button when the flag is true and hides it when false. The
            // flag is only read when a row binds, so a change needs a refresh to appear.
            helper.setGone(R.id.iv_delete, isShowDelete);
            helper.addOnClickListener(R.id.iv_delete);
        }
    }

    @Override
    public int getItemCount() {
        // The grid shows at most nine cells. For example, nine pictures plus the trailing add tile
        // make ten entries, so only the pictures show and the add tile drops out.
        return super.getItemCount() <= 9 ? super.getItemCount() : 9;
    }

    class ViewHolder extends BaseViewHolder {
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        ViewHolder(View view) {
            super(view);
            // A width of 0 is passed with the fixed height of 392.
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_picture), 0, 392);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_delete), 88, 88);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_total), 4);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.iv_delete), 24);
        }
    }
}
