/*
 * Presenter that asks the server for the latest version record, using the fixed argument "1", and
 * hands the returned VersionBean.DataBean to the view's settingFace.version.
 */
package com.obletor.uyees.ui.setting;

import android.support.v4.app.FragmentActivity;

import com.obletor.uyees.beans.VersionBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class SettingP extends PresenterBase {
    private settingFace settingFace;
    public SettingP(settingFace settingFace, FragmentActivity activity) {
        this.settingFace = settingFace;
        setActivity(activity);
    }
    //获取版本信息
    public void chackVersion() {
        Utils.getUtils().showProgressDialog(getActivity(), null);
        NetworkUtils.getNetworkUtils().queryLastVersion("1", new HttpBack<VersionBean.DataBean>() {

            // The result is passed on unchanged; the view decides what to do with the version
            // data.
            @Override
            public void onSuccess(VersionBean.DataBean result) {
                settingFace.version(result);
            }
        });
    }
    public interface settingFace {
       void version(VersionBean.DataBean data);
    }
}
