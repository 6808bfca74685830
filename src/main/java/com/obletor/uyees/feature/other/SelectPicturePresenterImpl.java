/*
 * Keeps a list of chosen pictures that ends in one blank PictureEntity and shows it through
 * SelectPictureAdapter. Grid events are routed from here: an entry with id 0 opens the gallery
 * when the view reports permissions, or else asks the view to request them; other entries open a
 * picture viewer; a long press turns on delete mode; a child click removes the entry. getAdapter
 * must run before initData, because initData refreshes mAdapter after refilling the shared list.
 */
package com.obletor.uyees.feature.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.PictureEntity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.List;

public class SelectPicturePresenterImpl extends BasePresenter<SelectPictureView> implements SelectPicturePresenter {

    /**
     * 选择的图片集合
     */
    public List<PictureEntity> pictureList = new ArrayList<>();
    /**
     * 图片适配器
     */
    public SelectPictureAdapter mAdapter;

    public SelectPicturePresenterImpl(SelectPictureView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        // With a null bundle the list stays as getAdapter built it, holding only the blank entry.
        if (bundle == null)
            return;
        pictureList.clear();
        // Restores the pictures passed under pictureList, then appends a fresh blank entry so the
        // add slot stays last; for example, two restored pictures give a list of three.
        pictureList.addAll(bundle.getParcelableArrayList("pictureList"));
        pictureList.add(new PictureEntity());
        // Relies on getAdapter having already created mAdapter.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public SelectPictureAdapter getAdapter() {
        // Appends the blank entry before the adapter is built, so an empty list starts with just
        // the add slot.
        pictureList.add(new PictureEntity());
        mAdapter = new SelectPictureAdapter(pictureList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item whose id is 0 counts as the add slot, and the view's permission check
                // picks between opening the gallery and asking for permission; any other item
                // opens the viewer at that position over the adapter's data.
                if (mAdapter.getItem(position).getId() == 0 && mView.isAuthorizationPermissions()) {
                    selectPicture();
                } else if (mAdapter.getItem(position).getId() == 0 && !mView.isAuthorizationPermissions())
                    mView.authorizationLPermissions();
                else
                    mActivityUtils.startPictureShowActivity(position, true, mAdapter.getData());
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Switches the whole adapter into delete mode and redraws every item, not only the
                // pressed one.
                mAdapter.isShowDelete = true;
                mAdapter.notifyDataSetChanged();
                // Returning true consumes the long press, so the item click does not follow.
                return true;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any registered child view click removes the entry at that position from the
                // adapter's data.
                mAdapter.remove(position);
            }
        });
        return mAdapter;
    }

    /**
     * The limit counts the blank entry: three pictures give a list size of 4, so up to 6 more can
     * be chosen. The camera tile and preview are enabled, and the result goes back to mActivity.
     */
    @Override
    public void selectPicture() {
        // 多选模式，结果请求码 188
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(10 - pictureList.size())
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .forResult(188);
    }
}
