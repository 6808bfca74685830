/*
 * Shows the current avatar or cover at full width and lets the user replace it. The presenter's
 * type picks the mode, 1 for the avatar and 2 for the cover, and the mode sets the label, the
 * image source and the upload file name. Tapping change first checks permissions and requests any
 * that are missing through EasyPermissions. Once they are granted, the presenter opens the picture
 * picker. The picked cropped image is handed back to the presenter for upload.
 */
package com.obletor.uyees.feature.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class EditAvatarActivity extends BaseActivity<EditAvatarView, EditAvatarPresenterImpl>
        implements EditAvatarView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_change_avatar)
    TextView tvChangeAvatar;
    /**
     * Request code passed to EasyPermissions; the grant and deny callbacks receive it back.
     */
    private final int PERMISSION_SIGN_PICTURE_CORRELATION = 1;

    @Override
    public EditAvatarPresenterImpl initPresenter() {
        return new EditAvatarPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
        mStatusBarUtils.setStatusBarHeight(0);
    }

    @Override
    public void initData() {
        super.initData();
        // A type other than 1 or 2 keeps the label set in the layout.
        if (mPresenter.type == 1) {
            tvChangeAvatar.setText("更换头像");
        }
        if (mPresenter.type == 2) {
            tvChangeAvatar.setText("更换封面");
        }
    }

    @Override
    public void refreshShowData() {
        // The image comes from the app-wide MyApplication fields, so it shows whatever they hold
        // when refreshShowData runs.
        if (mPresenter.type == 1) {
            GlideUtils.loadingImage(this, findViewById(R.id.iv_avatar), MyApplication.avatar, R.drawable.common_ic_default_avatar);
        }
        if (mPresenter.type == 2) {
            GlideUtils.loadingImage(this, findViewById(R.id.iv_avatar), MyApplication.cover, R.drawable.icon_user_details_cover_bg);
        }
    }

    @Override
    @OnClick(R.id.tv_cancel)
    public void clickBackBtn() {
        finish();
    }

    @Override
    @OnClick(R.id.tv_change_avatar)
    public void clickChangeAvatarBtn() {
        // This check and onPermissionsGranted test the same three permissions, so the picker opens
        // only once all of them are held.
        if (isAuthorizationPermissions())
            mPresenter.selectPicture();
        else authorizationLPermissions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: picture selector request code
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is used, through its cut path.
            if (localMedia.size() > 0) {
                if (mPresenter.type == 1) {
                    // The file name joins a prefix, the logged-in user's number and a suffix; for
                    // example, number 1005 gives thumb_u_headimg1005_adr.jpg.
                    mPresenter.uploadingAvatar(localMedia.get(0).getCutPath(), "thumb_u_headimg" + MyApplication.loginUserInfo.getNo() + "_adr.jpg");
                } else if (mPresenter.type == 2) {
                    mPresenter.uploadingAvatar(localMedia.get(0).getCutPath(), "thumb_u_detailcover" + MyApplication.loginUserInfo.getNo() + "_adr.jpg");
                }
            }
        }
    }

    @Override
    public boolean isAuthorizationPermissions() {
        // This list must match the one in authorizationLPermissions, or granting the requested
        // permissions could still fail this check.
        String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        return EasyPermissions.hasPermissions(this, permissions);
    }

    @Override
    public void authorizationLPermissions() {
        EasyPermissions.requestPermissions(this, getString(R.string.permissions_picture_hint_apply),
                R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_PICTURE_CORRELATION,
                new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //权限授权回调处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Rechecked because EasyPermissions calls this when only some of the requested permissions
        // are granted.
        if (isAuthorizationPermissions())
            mPresenter.selectPicture();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial, where the system no longer shows the prompt, gets a different toast
        // from a plain refusal.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            ToastUtils.showToast(R.string.permissions_picture_hint_repulse_and_no_longer_remind);
        else ToastUtils.showToast(R.string.permissions_picture_hint_repulse);
    }

    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.iv_avatar), 0, 750);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_change_avatar), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_cancel), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_1), 0, 96);

        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_2), 0, 24);

        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_change_avatar), 36);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_cancel), 36);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_edit_avatar;
    }
}
