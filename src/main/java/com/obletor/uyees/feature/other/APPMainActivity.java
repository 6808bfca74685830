package com.obletor.uyees.feature.other;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.feature.live.StartLiveActivity;
import com.obletor.uyees.model.realm.ContactsRealm;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.LocationUtils;
import com.obletor.uyees.utils.ToastUtils;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页
 */

public class APPMainActivity extends BaseActivity<APPMainView, APPMainPresenterImpl> implements APPMainView, EasyPermissions.PermissionCallbacks, OrderedRealmCollectionChangeListener<RealmResults<ContactsRealm>> {
    @BindView(R.id.rb_attention)
    RadioButton rbAttention;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.tv_message_nuumber)
    TextView tvMessageNumber;

    public static final int PERMISSION_SIGN_FILE_CORRELATION = 0x01;
    public static final int PERMISSION_SIGN_LOCATION_CORRELATION = 0x02;
    private static final int GET_UNKNOWN_APP_SOURCES = 0x12e;
    public ProgressDialog mProgressDialog;
    public String apkPath;
    private long firstTime;

    @Override
    public APPMainPresenterImpl initPresenter() {
        return new APPMainPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
        mStatusBarUtils.statusBarView.setBackgroundColor(getResources().getColor(R.color.black));
        mStatusBarUtils.statusBarView.setAlpha(0.0F);
        // 获取好友列表
        RealmResults<ContactsRealm> contactsRealms = RealmUtils.getInstance().queryContacts();
        // 更新未读消息数量
        updateUnReadNumber(contactsRealms);
        // 监听好友数据变化
        contactsRealms.addChangeListener(this);
        Aria.download(this).register();
    }

    @Override
    public void refreshShowData() {
        mPresenter.initFragment(getSupportFragmentManager(), R.id.fl_content);
    }

    @Override
    public void initListener() {
        super.initListener();
        ((RadioGroup) findViewById(R.id.rg_navigation_bottom)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mPresenter.showFragment(checkedId == R.id.rb_main_page ? 0 :
                                checkedId == R.id.rb_course ? 1 :
                                        checkedId == R.id.rb_attention ? 2 : 3
                );
            }
        });
    }

    /**
     * 显示好友页面
     */
    public void showFocusFragment() {
        rbAttention.setChecked(true);
        mPresenter.showFragment(2);
    }

    /*********************************************未读消息*****************************************/

    public void updateUnReadNumber(RealmResults<ContactsRealm> contacts) {
        int number = 0;
        if (null != contacts){
            for (int i = 0; i < contacts.size(); i++) {
                ContactsRealm contact = contacts.get(i);
                number = number + contact.getUnreadCount();
            }
        }
        if (number <= 0) {
            llNumber.setVisibility(View.GONE);
        } else {
            llNumber.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击直播按钮
     */
    @Override
    @OnClick(R.id.ll_live)
    public void clickLiveBtn() {
        ActivityUtils.startActivity(StartLiveActivity.class);
    }

    @Override
    public boolean isAuthorizationPermissions(int permissionsSign) {
        String[] permissions = new String[0];
        if (permissionsSign == PERMISSION_SIGN_FILE_CORRELATION) {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else if (permissionsSign == PERMISSION_SIGN_LOCATION_CORRELATION) {
            permissions = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        return EasyPermissions.hasPermissions(APPMainActivity.this, permissions);
    }

    @Override
    public void authorizationLPermissions(int permissionsSign) {
        if (permissionsSign == PERMISSION_SIGN_FILE_CORRELATION) {
            EasyPermissions.requestPermissions(APPMainActivity.this, getString(R.string.permissions_hint_download_file_apply), R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_FILE_CORRELATION,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        } else if (permissionsSign == PERMISSION_SIGN_LOCATION_CORRELATION) {
            EasyPermissions.requestPermissions(APPMainActivity.this, getString(R.string.permissions_location_hint_apply), R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_LOCATION_CORRELATION,
                    new String[]{
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_UNKNOWN_APP_SOURCES && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && getPackageManager().canRequestPackageInstalls()) {
            install();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != PERMISSION_SIGN_LOCATION_CORRELATION) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, APPMainActivity.this);
        } else {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                install();
            } else {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), GET_UNKNOWN_APP_SOURCES);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_SIGN_FILE_CORRELATION) {
            downloadAPK(((APPMainPresenterImpl) mPresenter).apkDownloadURL, ((APPMainPresenterImpl) mPresenter).savePath);
        } else if (requestCode == PERMISSION_SIGN_LOCATION_CORRELATION) {
            LocationUtils.getInstance().getLocationInfo();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PERMISSION_SIGN_FILE_CORRELATION) {
            ToastUtils.showToast(EasyPermissions.somePermissionPermanentlyDenied(APPMainActivity.this, perms) ? R.string.permissions_hint_download_file_repulse_and_no_longer_remind : R.string.permissions_hint_download_file_repulse);
        } else if (requestCode == PERMISSION_SIGN_LOCATION_CORRELATION) {
            ToastUtils.showToast(EasyPermissions.somePermissionPermanentlyDenied(APPMainActivity.this, perms) ? R.string.permissions_location_hint_repulse_and_no_longer_remind : R.string.permissions_location_hint_repulse);
        }
    }

    @Override
    public void downloadAPK(String url, String path) {
        apkPath = path;
        Aria.download(APPMainActivity.this)
                .load(url)
                .setFilePath(path)
                .start();
    }

    @Download.onTaskStart
    void downloadTaskStart(DownloadTask task) {
        mProgressDialog = new ProgressDialog(APPMainActivity.this);
        mProgressDialog.setProgressNumberFormat("%1d KB/%2d KB");
        mProgressDialog.setTitle("下载最新版本");
        mProgressDialog.setMessage("正在下载最新版本，请稍后...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMax((int) (task.getFileSize() / 1024));
        mProgressDialog.show();
    }

    @Download.onTaskRunning
    protected void downloadTaskRunning(DownloadTask task) {
        mProgressDialog.setProgress((int) (task.getCurrentProgress() / 1024));
    }

    @Download.onTaskFail
    void downloadTaskFail(DownloadTask task) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Download.onTaskComplete
    void downloadTaskComplete(DownloadTask task) {
        mProgressDialog.dismiss();
        if (Build.VERSION.SDK_INT >= 26) {
            // 8.0 安装
            if (getPackageManager().canRequestPackageInstalls()) {
                //有权限，开始安装应用程序
                install();
            } else {
                EasyPermissions.requestPermissions(APPMainActivity.this, getString(R.string.permissions_hint_download_apk), R.string.common_affirm, R.string.common_cancel, PERMISSION_SIGN_LOCATION_CORRELATION,
                        new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES});
            }
        } else {
            install();
        }
    }

    public void install() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (TextUtils.isEmpty(apkPath)) return;
        File file = new File(apkPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时授权
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            Uri uri = Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? FileProvider.getUriForFile(this, "com.obletor.uyees.provider", file) : Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.iv_live), 120, 120);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder), 0, 104);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division), 0, 1);

        mAdaptiveUtils.setViewPadding(findViewById(R.id.rb_main_page), 0, 0, 0, 6);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.rb_attention), 0, 0, 0, 6);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.rb_course), 0, 0, 0, 6);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.btn_live), 0, 0, 0, 6);

        mAdaptiveUtils.setDrawablePadding(findViewById(R.id.rb_main_page), 8);
        mAdaptiveUtils.setDrawablePadding(findViewById(R.id.rb_attention), 8);
        mAdaptiveUtils.setDrawablePadding(findViewById(R.id.rb_course), 13);
        mAdaptiveUtils.setDrawablePadding(findViewById(R.id.rb_store), 8);

        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_live), 22);
        mAdaptiveUtils.setTextSize(findViewById(R.id.rb_main_page), 22);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.rb_store), 0, 0, 0, 6);
        mAdaptiveUtils.setTextSize(findViewById(R.id.rb_attention), 22);

        mAdaptiveUtils.setTextSize(findViewById(R.id.rb_course), 22);
        mAdaptiveUtils.setTextSize(findViewById(R.id.rb_store), 22);
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - firstTime >= 2000) {
            Toast.makeText(APPMainActivity.this, getString(R.string.outstring_agin), Toast.LENGTH_SHORT).show();
            firstTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onChange(RealmResults<ContactsRealm> contacts, OrderedCollectionChangeSet changeSet) {
        // 更新未读消息数量
        updateUnReadNumber(contacts);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_app_main;
    }
}
