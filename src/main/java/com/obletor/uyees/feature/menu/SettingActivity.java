/*
 * Settings screen that shows the cache size, routes six rows to other screens or actions, and runs
 * the in-app update download. The update path runs: the presenter finds a newer build and shows
 * its dialog; the storage permission check leads either to downloadAPK or to a permission request,
 * and onPermissionsGranted resumes the download. Aria callbacks then drive a progress dialog, and
 * on completion the install-source permission is checked on Android O and later before install
 * opens the APK. apkPath, mProgressDialog and the presenter's apkDownloadURL and savePath are the
 * state these steps share, so downloadAPK must run before install.
 */
package com.obletor.uyees.feature.menu;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.feature.account.AccountSecurityActivity;
import com.obletor.uyees.feature.account.LoginActivity;
import com.obletor.uyees.feature.other.HintDialog;
import com.obletor.uyees.feature.user.BlacklistListActivity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.FileUtils;
import com.obletor.uyees.utils.ToastUtils;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 设置界面
 */
public class SettingActivity extends CommonTitleBarActivity<SettingView, SettingPresenterImpl>
        implements SettingView, EasyPermissions.PermissionCallbacks {

    @Override
    public SettingPresenterImpl initPresenter() {
        return new SettingPresenterImpl(this, this);
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
    }

    @BindView(R.id.tv_cache)
    TextView tvCache;

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(R.string.setting_title);
        tvCache.setText(FileUtils.getCacheSize());
        // Registers this activity with Aria so its @Download-annotated methods receive task
        // events.
        Aria.download(this).register();
    }

    @OnClick({R.id.tv_account_protect, R.id.tv_check_for_updates, R.id.tv_blacklist, R.id.tv_clear_cache, R.id.tv_as_regards_app, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_account_protect:
                ActivityUtils.startActivity(AccountSecurityActivity.class);
                break;
            case R.id.tv_check_for_updates:
                mPresenter.mRequestHelper.getPublishAPPVersionCode();
                break;
            case R.id.tv_blacklist:
                ActivityUtils.startActivity(BlacklistListActivity.class);
                break;
            case R.id.tv_clear_cache:
                // The label is reset only when deletion reports success; on failure the old size
                // stays shown.
                if (FileUtils.deleteGlide()) {
                    tvCache.setText("0.00KB");
                }
                break;
            case R.id.tv_as_regards_app:
                ActivityUtils.startActivity(AsRegardsAPPActivity.class);
                break;
            case R.id.tv_logout:
                showLogoutDialog();
                break;
        }
    }

    private HintDialog mHintDialog;

    /**
     * 退出登录警告
     */
    private void showLogoutDialog() {
        // The listener reads mHintDialog, so the field must be assigned before either button can
        // be clicked; show is called only after that assignment.
        mHintDialog = new HintDialog(this, R.string.setting_logout_hint, R.string.dialog_affirm,
                R.string.dialog_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_negative:
                        mHintDialog.dismiss();
                        break;
                    case R.id.btn_positive:
                        mPresenter.mRequestHelper.logout();
                        ActivityUtils.finishAll();
                        ActivityUtils.startActivity(LoginActivity.class);
                        mHintDialog.dismiss();
                        break;
                }
            }
        });
        mHintDialog.show();
    }

    /**
     * 检查有无存储权限
     */
    @Override
    public boolean isAuthorizationPermissions() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 获取存储权限
     */
    @Override
    public void authorizationLPermissions() {
        // Results for PERMISSION_SIGN_FILE_CORRELATION come back through
        // onRequestPermissionsResult, which hands them to EasyPermissions and from there to
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.requestPermissions(this, getString(R.string.permissions_hint_download_file_apply),
                R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_FILE_CORRELATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static final int PERMISSION_SIGN_FILE_CORRELATION = 1;
    /**
     * Request code for the system unknown-sources settings screen, matched in onActivityResult.
     */
    private static final int GET_UNKNOWN_APP_SOURCES = 0x12e;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Installs only when returning from that settings screen on Android O or later with
        // install permission now granted; any other result, including the user leaving it off,
        // does nothing.
        if (requestCode == GET_UNKNOWN_APP_SOURCES && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().canRequestPackageInstalls()) {
            install();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_SIGN_FILE_CORRELATION:
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                break;
            // A grant installs at once; an empty or denied result sends the user to the
            // unknown-sources settings, whose outcome returns through onActivityResult.
            case PERMISSION_SIGN_DOWNLOAD:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    install();
                } else {
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), GET_UNKNOWN_APP_SOURCES);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 允许存储权限
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Ignores requestCode and list and relies on the presenter having set apkDownloadURL and
        // savePath when the update dialog's confirm button was pressed.
        downloadAPK(mPresenter.apkDownloadURL, mPresenter.savePath);
    }

    /**
     * 拒绝存储权限
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // The message differs when the user chose not to be asked again, since a new request would
        // no longer show the system prompt.
        ToastUtils.showToast(
                EasyPermissions.somePermissionPermanentlyDenied(this, list) ?
                        R.string.permissions_hint_download_file_repulse_and_no_longer_remind :
                        R.string.permissions_hint_download_file_repulse
        );
    }

    public String apkPath;

    @Override
    public void downloadAPK(String path, String savePath) {
        // Kept for install, which builds its File from this path after the download finishes.
        apkPath = savePath;
        Aria.download(this).load(path).setFilePath(savePath).start();
    }

    public ProgressDialog mProgressDialog;

    @Download.onTaskStart
    public void downloadTaskStart(DownloadTask task) {
        mProgressDialog = new ProgressDialog(this);
        // Max and progress are both set in KB below, so the two numbers read for example 2560
        // KB/5120 KB.
        mProgressDialog.setProgressNumberFormat("%1d KB/%2d KB");
        mProgressDialog.setTitle("下载最新版本");
        mProgressDialog.setMessage("正在下载最新版本，请稍后...");
        // 设置ProgressDialog样式为长形
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // 设置ProgressDialog是否可以按退回按键取消
        mProgressDialog.setCancelable(false);
        // Bytes become KB by integer division: a 5,242,880-byte file gives a max of 5120, and a
        // file under 1024 bytes gives 0.
        mProgressDialog.setMax((int) (task.getFileSize() / 1024));
        mProgressDialog.show();
    }

    @Download.onTaskRunning
    protected void downloadTaskRunning(DownloadTask task) {
        // Uses the same KB scale as setMax: 2,621,440 bytes done shows 2560, half of a 5120 max.
        // Depends on the dialog created in downloadTaskStart.
        mProgressDialog.setProgress((int) (task.getCurrentProgress() / 1024));
    }

    @Download.onTaskFail
    void downloadTaskFail(DownloadTask task) {
        // The dialog exists only once a start event has been received, hence the null check.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Download.onTaskComplete
    void downloadTaskComplete(DownloadTask task) {
        mProgressDialog.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//是否有安装位置来源的权限
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (haveInstallPermission) {
                install();
            } else {
                // Without install-source permission, a request with code PERMISSION_SIGN_DOWNLOAD
                // is made; onRequestPermissionsResult then installs or opens the unknown-sources
                // settings.
                EasyPermissions.requestPermissions(this, getString(R.string.permissions_hint_download_apk),
                        R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_DOWNLOAD,
                        Manifest.permission.REQUEST_INSTALL_PACKAGES);
            }
        } else {
            // Before Android O there is no per-app install-source permission, so the APK is opened
            // directly.
            install();
        }
    }

    public static final int PERMISSION_SIGN_DOWNLOAD = 2;

    /**
     * 下载APK安装
     */
    public void install() {
        // Opens apkPath with the package-archive MIME type; apkPath must already have been set by
        // downloadAPK, because new File throws on a null path.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(apkPath);
        // From Android N a file Uri may not be passed to another app, so the APK is exposed as a
        // content Uri through the FileProvider authority, with a read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(
                    this,
                    "com.obletor.uyees.provider",
                    file);
            intent.setDataAndType(Build.VERSION.SDK_INT > 23 ?
                    contentUri : Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {
            // Before Android N the plain file Uri is passed.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_setting;
    }

}
