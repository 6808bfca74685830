/*
 * Draws album pictures in a grid and picks the drawing by id: 0 shows the add icon, -1 loads a
 * local file, and any other id loads from its URL. A shared isShowDelete flag decides whether each
 * picture shows its delete icon.
 */
package com.obletor.uyees.feature.user;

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

/**
 * Des: 我的相册适配器
 */

public class MyAlbumAdapter extends BaseQuickAdapter<PictureEntity, MyAlbumAdapter.ViewHolder> {

    /**
     * 删除显示开关
     */
    public boolean isShowDelete = false;

    public MyAlbumAdapter() {
        super(R.layout.activity_my_album_item);
    }

    @Override
    protected void convert(ViewHolder helper, PictureEntity item) {
        if (item.getId() == 0L) {
            ((ImageView) helper.getView(R.id.iv_picture)).setImageResource(R.drawable.common_ic_add_picture);
            // The add tile never shows a delete icon and registers no child click.
            helper.setGone(R.id.iv_delete, false);
        } else {
            if (item.getId() == -1L) {
                GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_picture), Uri.fromFile(new File(item.getUrl())), R.drawable.common_ic_default_image_height);
            } else {
                GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_picture), item.getUrl(), R.drawable.common_ic_default_image_height);
            }
            // Delete icons on real pictures show or hide together with isShowDelete, which the
            // presenter's long click and submit change before notifying.
            helper.setGone(R.id.iv_delete, isShowDelete);
            // Delete taps reach the presenter's child-click listener with this row's position.
            helper.addOnClickListener(R.id.iv_delete);
        }
    }

    @Override
    public int getItemCount() {
        // At most nine cells are shown; with ten entries, the tenth is left out.
        return super.getItemCount() <= 9 ? super.getItemCount() : 9;
    }

    class ViewHolder extends BaseViewHolder {
        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        ViewHolder(View view) {
            super(view);
        }
    }
}
