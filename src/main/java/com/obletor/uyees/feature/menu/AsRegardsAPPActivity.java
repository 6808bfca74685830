/*
 * Shows the about screen with its version text and document links, and runs the in-app update
 * download. Tapping update asks the presenter's request helper for the published version. The
 * presenter then calls back through the AsRegardsAPPView methods here to check or request storage
 * permission and to start the download. Download events reach the annotated task methods, which
 * create, advance and close the progress dialog in mProgressDialog. On completion the saved file
 * is passed to an install intent.
 */
package com.obletor.uyees.feature.menu;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.OnClick;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.feature.account.LoginAgreementActivity;
import com.obletor.uyees.utils.APPUtils;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.ToastUtils;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class AsRegardsAPPActivity extends CommonTitleBarActivity<AsRegardsAPPView, AsRegardsAPPPresenterImpl> implements AsRegardsAPPView, EasyPermissions.PermissionCallbacks {
    /**
     * Request code sent with the storage permission request; EasyPermissions passes it back to the
     * granted and denied callbacks, which here ignore it.
     */
    public static final int PERMISSION_SIGN_FILE_CORRELATION = 1;
    public ProgressDialog mProgressDialog;

    @Override
    public AsRegardsAPPPresenterImpl initPresenter() {
        return new AsRegardsAPPPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("关于聚映");
        TextView tv_versions_name = (TextView) findViewById(R.id.tv_versions_name);
        tv_versions_name.setText("版本：" + APPUtils.getInstance().getVersionsNumber());
        // Registers this activity with Aria so the @Download methods below receive task events;
        // without it no progress dialog would appear.
        Aria.download(this).register();
    }

    @Override
    public void refreshShowData() {

    }

    @OnClick(R.id.btn_update)
    public void clickUpdateBtn() {
        // Only sends the version query through the presenter's request helper; the result is
        // handled on the presenter side.
        mPresenter.mRequestHelper.getPublishAPPVersionCode();
    }

    @OnClick(R.id.tv_release_notes)
    public void clickRelease() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "版本说明");
        bundle.putString("url", "http://app.example/static/bbsm.html");
        ActivityUtils.startActivity(LoginAgreementActivity.class, bundle);
    }

    @OnClick(R.id.tv_terms_service)
    public void clickService() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "服务条款");
        bundle.putString("url", "http://app.example/static/service.html");
        ActivityUtils.startActivity(LoginAgreementActivity.class, bundle);
    }

    @OnClick(R.id.tv_privacy_policy)
    public void clickPrivateAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "隐私权限政策");
        bundle.putString("url", "http://app.example/static/security.html");
        ActivityUtils.startActivity(LoginAgreementActivity.class, bundle);
    }

    @OnClick(R.id.tv_user_agreement)
    public void clickUserAgreement() {
        ActivityUtils.startActivity(LoginAgreementActivity.class);
    }

    @Override
    public boolean isAuthorizationPermissions() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void authorizationLPermissions() {
        EasyPermissions.requestPermissions(this, getString(R.string.permissions_hint_download_file_apply),
                R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_FILE_CORRELATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Reads the URL and path that the presenter stored before it asked for permission, so the
        // download uses the target chosen in the update dialog.
        downloadAPK(mPresenter.apkDownloadURL, mPresenter.savePath);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shows the stronger hint when the user chose never to be asked again, because the system
        // prompt will no longer appear.
        ToastUtils.showToast(EasyPermissions.somePermissionPermanentlyDenied(this, perms) ?
                R.string.permissions_hint_download_file_repulse_and_no_longer_remind : R.string.permissions_hint_download_file_repulse);
    }

    @Override
    public void downloadAPK(String downloadURL, String savePath) {
        // Removes earlier Aria download tasks before loading the new URL and save path.
        Aria.download(this).removeAllTask(true);
        Aria.download(this)
                .load(downloadURL)     //读取下载地址
                .setFilePath(savePath) //设置文件保存的完整路径
                .start();   //启动下载
    }

    @Download.onTaskStart
    public void downloadTaskStart(DownloadTask task) {
        // A new dialog is built on each start event and kept in mProgressDialog, which the
        // running, complete and other end callbacks read.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressNumberFormat("%1d KB/%2d KB");
        mProgressDialog.setTitle("下载最新版本");
        mProgressDialog.setMessage("正在下载最新版本，请稍后...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        // Sizes are shown in KB: a 5,242,880-byte file gives a max of 5120, which matches the KB
        // number format and the running updates.
        mProgressDialog.setMax((int) (task.getFileSize() / 1024));
        mProgressDialog.show();
    }

    @Download.onTaskRunning
    protected void downloadTaskRunning(DownloadTask task) {
        // Converts bytes done to KB on the same scale as the max, so 2,621,440 bytes sets progress
        // 2560 of 5120; this relies on the start callback having created the dialog.
        mProgressDialog.setProgress((int) (task.getCurrentProgress() / 1024));
    }

    @Download.onTaskComplete
    void downloadTaskComplete(DownloadTask task) {
        mProgressDialog.dismiss();
        Intent install = new Intent(Intent.ACTION_VIEW);
        // Wraps the download path in a file URI with the APK MIME type, so the system offers the
        // file for installation.
        install.setDataAndType(Uri.fromFile(new File(task.getDownloadPath())), "application/vnd.android.package-archive");
        startActivity(install);
    }

    @Download.onTaskFail
    void downloadTaskFail(DownloadTask task) {
        dismissProgressDialog();
    }

    @Download.onTaskStop
    void downloadTaskStop(DownloadTask task) {
        dismissProgressDialog();
    }

    @Download.onTaskCancel
    void downloadTaskCancel(DownloadTask task) {
        dismissProgressDialog();
    }

    /**
     * The null and showing checks let fail, stop and cancel events come before any start event, or
     * after the dialog has closed, without error.
     */
    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.iv_logo), 180, 180);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_update), 0, 90);

        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_versions_name), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_corporation), 24);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_update), 32);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_as_regards_app;
    }
}
