/*
 * Lets the user pick pictures for a three-column grid and returns the chosen list to the caller.
 * The presenter owns pictureList and the adapter. This activity handles the permission flow
 * through EasyPermissions: a grant calls presenter.selectPicture. The picker's result is merged
 * into pictureList before the trailing add-picture entry. Save returns the list as the
 * "pictureList" extra with RESULT_OK.
 */
package com.obletor.uyees.feature.other;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.model.entity.PictureEntity;
import com.obletor.uyees.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectPictureActivity extends CommonTitleBarActivity<SelectPictureView, SelectPicturePresenterImpl>
        implements SelectPictureView, EasyPermissions.PermissionCallbacks {

    /**
     * This is the request code passed to EasyPermissions for the picture permissions.
     */
    private final int PERMISSION_SIGN_PICTURE_CORRELATION = 1;

    @Override
    public SelectPicturePresenterImpl initPresenter() {
        return new SelectPicturePresenterImpl(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("选择照片");
        tv_submit.setText("保存");
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter());
    }

    @OnClick(R.id.tv_submit)
    @Override
    public void clickSaveBtn() {
        Intent intent = new Intent();
        // The cast requires the presenter's list to really be an ArrayList, or a
        // ClassCastException is thrown.
        intent.putExtra("pictureList", (ArrayList<PictureEntity>) mPresenter.pictureList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Results with any other request code, and cancelled picks, leave the list unchanged.
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // the last entry is the "add picture" placeholder; re-append it after the new pictures
                mPresenter.pictureList.remove(mPresenter.pictureList.size() - 1);
                for (int i = 0; i < selectList.size(); i++) {
                    // New pictures get id "-1" and their local file path. For example, a list of
                    // [a, b, +] with two picks becomes [a, b, c, d, +].
                    mPresenter.pictureList.add(new PictureEntity("-1", selectList.get(i).getPath()));
                }
                mPresenter.pictureList.add(new PictureEntity());
                mPresenter.mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean isAuthorizationPermissions() {
        // All three permissions must be held for this to return true.
        return EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void authorizationLPermissions() {
        EasyPermissions.requestPermissions(this, getString(R.string.permissions_picture_hint_apply),
                R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_PICTURE_CORRELATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions turns the system result into a call to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        mPresenter.selectPicture();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial gets a different toast, since asking again would not show the system
        // dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            ToastUtils.showToast(R.string.permissions_picture_hint_repulse_and_no_longer_remind);
        } else {
            ToastUtils.showToast(R.string.permissions_picture_hint_repulse);
        }
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
        mAdaptiveUtils.setViewPadding(findViewById(R.id.mRecyclerView), 4);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_select_picture;
    }
}
