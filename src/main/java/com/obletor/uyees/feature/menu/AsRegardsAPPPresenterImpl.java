/*
 * Handles the version reply for the about screen and runs the update dialog. onSuccess sends the
 * reply to version parsing, which compares the published build with the local version code. It
 * then either opens APPUpdateDialog or shows an up-to-date toast. The positive button builds the
 * save path and downloads through the view, asking for storage permission first if needed.
 * apkDownloadURL and savePath stay in public fields so the activity's later permission callback
 * can read them.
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

public class AsRegardsAPPPresenterImpl extends BasePresenter<AsRegardsAPPView> implements AsRegardsAPPPresenter {
    private APPUpdateDialog mAPPUpdateDialog;
    public String apkDownloadURL;
    public String savePath;

    public AsRegardsAPPPresenterImpl(AsRegardsAPPView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void onSuccess(String data, int requestCode) {
        super.onSuccess(data, requestCode);
        switch (requestCode) {
            // Only request code 130 is handled; other codes get nothing beyond the base class
            // onSuccess.
            case 130:
                getPublishAPPVersionCodeSuccess(data);
                break;
        }
    }

    @Override
    public void getPublishAPPVersionCodeSuccess(String data) {
        VersionsEntity mVersionsEntity = JSON.parseObject(data, VersionsEntity.class);
        apkDownloadURL = mVersionsEntity.getUpdateUrl();
        int localVersionCode = APPUtils.getInstance().getVersionsCode();
        // A local version code of 0 ends here with neither a dialog nor a toast, although the URL
        // is already stored.
        if (localVersionCode == 0) {
            return;
        }
        // Only a strictly higher build offers the update: published 12 against local 11 opens the
        // dialog, while 11 against 11 shows the up-to-date toast.
        if (mVersionsEntity.getBuild() > localVersionCode) {
            showAPPUpdateDialog(mVersionsEntity.getImposed(), mVersionsEntity.getDescribe());
        } else {
            ToastUtils.showToast("当前版本为最新版本！");
        }
    }

    @Override
    public void showAPPUpdateDialog(int isImposed, String describe) {
        mAPPUpdateDialog = new APPUpdateDialog(mActivity, isImposed, describe, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_negative:
                        mAPPUpdateDialog.dismiss();
                        break;
                    case R.id.btn_positive:
                        // Keeps the text after the last slash as the file name, so a URL ending in
                        // /files/app-2.apk is saved as app-2.apk under uyees/Ringtone on external
                        // storage.
                        savePath = Environment.getExternalStorageDirectory().getPath() + "/uyees/Ringtone/" + apkDownloadURL.substring(apkDownloadURL.lastIndexOf("/") + 1);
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
        // With imposed equal to 1, neither back nor a touch outside closes the dialog; any other
        // value keeps the defaults.
        if (isImposed == 1) {//强制更新
            mAPPUpdateDialog.setCancelable(false);
            mAPPUpdateDialog.setCanceledOnTouchOutside(false);
        }
        mAPPUpdateDialog.show();
    }
}
