/*
 * Runs the main screen: initData checks location permission, refreshes the view, asks the server
 * for the published app version and starts MQTTService. initFragment puts four tab fragments into
 * one container and shows the first; tab switches only hide and show them, so each fragment stays
 * alive. Server replies come in through onSuccess, which routes them by method code to the version
 * check or the red packet check. The version check stores the download URL in apkDownloadURL, and
 * the update dialog's positive button reads it later.
 */
package com.obletor.uyees.feature.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.dialog.APPUpdateDialog;
import com.obletor.uyees.feature.live.livePage.LindyMainFragment;
import com.obletor.uyees.feature.message.MessageFragment;
import com.obletor.uyees.feature.mine.MineFragment;
import com.obletor.uyees.feature.user.MyAttentionFragment;
import com.obletor.uyees.model.entity.RedPacketEntity;
import com.obletor.uyees.model.entity.VersionsEntity;
import com.obletor.uyees.service.MQTTService;
import com.obletor.uyees.utils.APPUtils;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;

public class APPMainPresenterImpl extends BasePresenter<APPMainView> implements APPMainPresenter {

    /**
     * Set from the version reply before the dialog is built; the positive button takes the file
     * name from its last path segment.
     */
    public String apkDownloadURL;
    public String savePath;

    /**
     * List order fixes the tab positions used by showFragment: 0 LindyMainFragment, 1
     * MessageFragment, 2 MyAttentionFragment, 3 MineFragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Stored by initFragment, so hideFragment and showFragment only work after initFragment has
     * run.
     */
    private FragmentManager mFragmentManager;
    private APPUpdateDialog mAPPUpdateDialog;

    public APPMainPresenterImpl(APPMainView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 检查定位权限
        if (mView.isAuthorizationPermissions(2)) {
            // Permission type 2 is the one checked and requested for location.
            LocationUtils.getInstance().getLocationInfo();
        } else {
            mView.authorizationLPermissions(2);
        }
        mView.refreshShowData();
        // The reply arrives later through onSuccess under method code 130.
        mRequestHelper.getPublishAPPVersionCode();

        // 启动MQTTService
        MyApplication.getInstance().startService(new Intent(MyApplication.getInstance(), MQTTService.class));
    }


    @Override
    public void initFragment(FragmentManager fragmentManager,int contentID) {
        mFragmentManager = fragmentManager;
        // 创建所有的Fragment
        fragmentList.add(new LindyMainFragment());
        fragmentList.add(new MessageFragment());
        fragmentList.add(new MyAttentionFragment());
        fragmentList.add(new MineFragment());

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // All fragments go into the same container in one transaction; which one is visible is
        // decided only by the hide and show calls that follow.
        for (Fragment fragment : fragmentList) {
            fragmentTransaction.add(contentID, fragment);
        }
        // The transactions from the showFragment call after this are committed later, so they
        // apply after the fragments have been added.
        fragmentTransaction.commit();

        // 显示默认Fragment
        showFragment(0);
    }

    @Override
    public void hideFragment() {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

        for (Fragment fragment : fragmentList) {
            fragmentTransaction.hide(fragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void showFragment(int position) {
        // Hides every fragment, including the target, in its own transaction; the show below
        // reverses that for the target. Position must be 0 to 3, or the list lookup throws.
        hideFragment();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.show(fragmentList.get(position));
        fragmentTransaction.commit();
    }


    @Override
    public void onSuccess(String response, int method) {
        super.onSuccess(response, method);
        // Codes other than 130 and 2082 get only the base class handling.
        switch (method) {
            case 130:
                getPublishAPPVersionCodeSuccess(response);
                break;
            case 2082:
                getInterviewInviteListSuccess(response);
                break;
        }
    }


    @Override
    public void getPublishAPPVersionCodeSuccess(String response) {
        VersionsEntity versionsEntity = JSON.parseObject(response, VersionsEntity.class);
        apkDownloadURL = versionsEntity.getUpdateUrl();
        int localVersionsCode = APPUtils.getInstance().getVersionsCode();
        // A local code of 0 never triggers the dialog. Example: local 12 and build 13 shows it;
        // build 12 does not.
        if (localVersionsCode != 0 && versionsEntity.getBuild() > localVersionsCode) {
            showAPPUpdateDialog(versionsEntity.getImposed(), versionsEntity.getDescribe());
        }
    }

    @Override
    public void getInterviewInviteListSuccess(String response) {
        List<RedPacketEntity> redPacketList = JSON.parseArray(response, RedPacketEntity.class);
        // Any non-empty list opens UnreadRedPacketActivity once; the entries themselves are not
        // passed on.
        if (redPacketList.size() > 0) {
            ActivityUtils.startActivity(UnreadRedPacketActivity.class);
        }
    }


    @Override
    public void showAPPUpdateDialog(final int imposed, String describe) {
        mAPPUpdateDialog = new APPUpdateDialog(mActivity, imposed, describe, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_positive:
                        // Example: a URL ending in "/app-release.apk" gives "app-release.apk",
                        // saved under the external storage path plus "/uyees/Ringtone/". A URL
                        // with no slash is used whole.
                        String ringtoneName = apkDownloadURL.substring(apkDownloadURL.lastIndexOf("/") + 1);
                        savePath = Environment.getExternalStorageDirectory().getPath() + "/uyees/Ringtone/" + ringtoneName;
                        // 检查存储权限
                        if (mView.isAuthorizationPermissions(1)) {
                            mView.downloadAPK(apkDownloadURL, savePath);
                        } else {
                            // Here only permission type 1 is requested and no download starts;
                            // savePath stays in its field. The dialog is closed either way.
                            mView.authorizationLPermissions(1);
                        }

                        mAPPUpdateDialog.dismiss();
                        break;
                    case R.id.btn_negative:
                        mAPPUpdateDialog.dismiss();
                        break;
                }
            }
        });

        // 强制更新时不可取消
        if (imposed == 1) {
            // With imposed equal to 1, the back key and taps outside the dialog cannot close it,
            // so only its buttons can.
            mAPPUpdateDialog.setCancelable(false);
            mAPPUpdateDialog.setCanceledOnTouchOutside(false);
        }
        mAPPUpdateDialog.show();
    }


}
