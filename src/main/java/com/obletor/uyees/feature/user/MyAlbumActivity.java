/*
 * Hosts the album editing screen: a three-column grid whose adapter and picture list belong to
 * MyAlbumPresenterImpl, a title-bar submit button that starts uploading, and the permission and
 * picture-picker round trips. Picks come back through onActivityResult, which edits the
 * presenter's pictureList and adapter directly. Permission results flow through EasyPermissions
 * into onPermissionsGranted or onPermissionsDenied, and the presenter shows or hides the submit
 * button through changeSubmit.
 */
package com.obletor.uyees.feature.user;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.model.entity.PictureEntity;
import com.obletor.uyees.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Des: 我的相册
 */

public class MyAlbumActivity extends CommonTitleBarActivity<MyAlbumView, MyAlbumPresenterImpl> implements MyAlbumView, EasyPermissions.PermissionCallbacks {


    /**
     * 权限申请：图片关联
     */
    private final int PERMISSION_SIGN_PICTURE_CORRELATION = 1;

    @Override
    public MyAlbumPresenterImpl initPresenter() {
        return new MyAlbumPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("上传相册");
        tv_submit.setText("上传");
        // The submit button stays hidden until there is something new to upload; onActivityResult
        // and changeSubmit reveal it. The adapter set below is the same one the presenter's
        // handlers later fill.
        tv_submit.setVisibility(View.GONE);
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter());
    }

    @Override
    @OnClick(R.id.tv_submit)
    public void clickSubmitBtn() {
        mPresenter.submit();
    }

    @Override
    public void changeSubmit(boolean isShowSubmit) {
        if (isShowSubmit) {
            tv_submit.setVisibility(View.VISIBLE);
        } else {
            tv_submit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 188, the code selectPicture passes to the
        // picker, is handled; any other result is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //所有选择的路径（188：图片选择请求码）
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection leaves the list and its trailing placeholder untouched.
            if (selectList.size() == 0) {
                return;
            } else {
                // The last entry is the no-argument placeholder. It is taken off, each pick is
                // appended with id "-1" and its local path, and a fresh placeholder is added so it
                // stays last. For example, two album pictures plus the placeholder, with three
                // picks, become five pictures plus the placeholder.
                mPresenter.pictureList.remove(mPresenter.pictureList.size() - 1);
                for (int i = 0; i < selectList.size(); i++) {
                    mPresenter.pictureList.add(new PictureEntity("-1", selectList.get(i).getPath()));
                }
                mPresenter.pictureList.add(new PictureEntity());
                mPresenter.mAdapter.notifyDataSetChanged();
                tv_submit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean isAuthorizationPermissions() {
        // All three permissions must already be granted. The same set is requested below under
        // PERMISSION_SIGN_PICTURE_CORRELATION.
        return EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void authorizationLPermissions() {
        EasyPermissions.requestPermissions(this, getString(R.string.permissions_picture_hint_apply), R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_PICTURE_CORRELATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The permissions are checked again as a whole, so the picker opens only when every
        // requested permission is now held.
        if (isAuthorizationPermissions())
            mPresenter.selectPicture();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //永久拒绝选择图片
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ToastUtils.showToast(R.string.permissions_picture_hint_repulse_and_no_longer_remind);
        }
        //第一次拒绝选择图片
        else {
            ToastUtils.showToast(R.string.permissions_picture_hint_repulse);
        }
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
        mAdaptiveUtils.setViewPadding(findViewById(R.id.mRecyclerView), 6);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_album;
    }

}
