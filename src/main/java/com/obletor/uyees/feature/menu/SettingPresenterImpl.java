/*
 * Checks the published app version and drives the update prompt for the settings view. A response
 * with event 130 is parsed into a VersionsEntity whose download URL is stored. A higher server
 * build opens APPUpdateDialog, and its confirm button builds savePath and then either starts the
 * download through the view or asks the view for storage permission. apkDownloadURL and savePath
 * are public so SettingActivity can resume the download after permission is granted.
 */
package com.obletor.uyees.feature.menu;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.dialog.APPUpdateDialog;
import com.obletor.uyees.model.entity.VersionsEntity;
import com.obletor.uyees.utils.APPUtils;
import com.obletor.uyees.utils.ToastUtils;

public class SettingPresenterImpl extends BasePresenter<SettingView> implements SettingPresenter {

    public SettingPresenterImpl(SettingView disView, Activity activity) {
        super(disView, activity);
    }

    @Override
    public void initData(Bundle parameters) {

    }

    @Override
    public void onSuccess(String data, int event) {
        super.onSuccess(data, event);
        switch (event) {
            case 130:
                getPublishAPPVersionCodeSuccess(data);
                break;
        }
    }

    @Override
    public void getPublishAPPVersionCodeSuccess(String response) {
        VersionsEntity versionsEntity = JSON.parseObject(response, VersionsEntity.class);
        // Stored before the version checks, so the URL is kept even when no update dialog appears.
        apkDownloadURL = versionsEntity.getUpdateUrl();
        // 如果应用获取当前应用版本号为0，直接退出，不更新
        // 如果服务器版本号大于当前应用版本号，弹出版本更新界面
        // 否则提醒当前版本为最新版本
        int androidVersionCode = APPUtils.getInstance().getVersionsCode();
        // A local version code of 0 ends the check with neither dialog nor toast.
        if (androidVersionCode == 0) {
            return;
        }
        // Server build 12 against local 10 shows the dialog; a local 12 or higher shows the
        // up-to-date toast.
        if (versionsEntity.getBuild() > androidVersionCode) {
            showAPPUpdateDialog(versionsEntity.getImposed(), versionsEntity.getDescribe());
        } else {
            ToastUtils.showToast("当前版本为最新版本！");
        }
    }

    public String apkDownloadURL;
    /**
     * 版本更新
     */
    private APPUpdateDialog mAPPUpdateDialog;

    @Override
    public void showAPPUpdateDialog(int mandatority, String updateMessage) {
        mAPPUpdateDialog = new APPUpdateDialog(mActivity, mandatority, updateMessage,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btn_negative:
                                mAPPUpdateDialog.dismiss();
                                break;
                            case R.id.btn_positive:
                                // The file name is the text after the URL's last slash: a URL
                                // ending in /files/app.apk gives external storage plus
                                // /uyees/Ringtone/app.apk; with no slash lastIndexOf returns -1,
                                // so the whole URL becomes the name.
                                savePath = Environment.getExternalStorageDirectory().getPath() + "/uyees/Ringtone/"
                                        + apkDownloadURL.substring(apkDownloadURL.lastIndexOf("/") + 1);

                                if (mView.isAuthorizationPermissions()) {
                                    mView.downloadAPK(apkDownloadURL, savePath);
                                } else {
                                    mView.authorizationLPermissions();
                                }
                                mAPPUpdateDialog.dismiss();
                                break;
                        }
                    }
                });
        // 强制更新时弹窗不可取消
        if (mandatority == 1) {
            // Only a mandatority of exactly 1 blocks dismissal by back press and outside touch;
            // any other value leaves the dialog cancelable.
            mAPPUpdateDialog.setCancelable(false);
            mAPPUpdateDialog.setCanceledOnTouchOutside(false);
        }
        mAPPUpdateDialog.show();
    }

    public String savePath;
}
