/*
 * Draws each grid entry of the publish screen. An entry with id 0 becomes an add tile without a
 * delete icon. Any other entry becomes an image, loaded from a local file or a url, with a delete
 * icon that isShowDelete controls.
 */
package com.obletor.uyees.feature.dynamic;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.PictureEntity;
import com.obletor.uyees.utils.GlideUtils;

import java.io.File;

public class IssueImageListAdapter extends BaseQuickAdapter<PictureEntity, IssueImageListAdapter.ViewHolder> {

    /**
     * One flag covers all tiles; after changing it, callers must refresh the whole list, as the
     * presenter's long press does.
     */
    public boolean isShowDelete = false;

    public IssueImageListAdapter() {
        super(R.layout.item_add_dynamic_list);
    }

    @Override
    protected void convert(ViewHolder helper, PictureEntity item) {
        if (item.getId() == 0) {
            ((ImageView) helper.getView(R.id.iv_image)).setImageResource(R.drawable.common_ic_add_picture);
            helper.getView(R.id.iv_image).setBackgroundResource(R.drawable.common_bg_rectangle_transparent_cacaca);
            helper.setGone(R.id.iv_delete, false);
        } else {
            helper.getView(R.id.iv_image).setBackgroundColor(Color.parseColor("#E0E0E0"));
            // Id -1 marks a local file path, loaded through a file Uri; other ids pass the url
            // string straight to the loader.
            if (item.getId() == -1) {
                GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_image), Uri.fromFile(new File(item.getUrl())), R.drawable.common_ic_default_image_height);
            } else {
                GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_image), item.getUrl(), R.drawable.common_ic_default_image_height);
            }
            helper.setGone(R.id.iv_delete, isShowDelete);
            // Routes taps on the delete icon to the item child click listener set by the
            // presenter.
            helper.addOnClickListener(R.id.iv_delete);
        }
    }

    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
