/*
 * Checks the old, new and confirmation passwords from the view in order, stopping with a toast at
 * the first check that fails that way, then sends all three to the server. On success it clears
 * the application's stored value through setC(null), opens LoginUI and closes the current
 * activity, so the user has to log in again.
 */
package com.obletor.uyees.ui.setting;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.ui.login.LoginUI;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

//密码修改的业务逻辑
public class ChangePwdP extends PresenterBase {
    private changePwdFace changePwdFace;
    public ChangePwdP(changePwdFace loginFace, FragmentActivity activity) {
        changePwdFace = loginFace;
        setActivity(activity);
    }


    //密码修改
    public void changePwd() {
        if (TextUtils.isEmpty(changePwdFace.getOldPassword())) {
            makeText("请输入旧密码");
            return;
        }
        // The length is checked on the trimmed value from the view. Lengths 6 to 12 pass and 5 or
        // 13 are refused, so "abc123" is accepted.
        if (changePwdFace.getNewPassword().length() < 6 || changePwdFace.getNewPassword().length() > 12) {
            makeText("密码长度为6-12位");
            return;
        }
        if (TextUtils.isEmpty(changePwdFace.getNewPassword())) {
            makeText("请输入新密码");
        } else if (TextUtils.isEmpty(changePwdFace.getConfPassword())) {
            makeText("请再次输入新密码");
        }
        // The comparison is exact and case-sensitive, so "Abc123" and "abc123" count as different.
        if (!changePwdFace.getNewPassword().equals(changePwdFace.getConfPassword())) {
            makeText("两次输入的新密码不同");
            return;
        }

        Utils.getUtils().showProgressDialog(getActivity(), null);
        NetworkUtils.getNetworkUtils().updatePassword(changePwdFace.getOldPassword(), changePwdFace.getNewPassword(), changePwdFace.getConfPassword(), new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                makeText("修改成功，请重新登陆");
                application.setC(null);
                // Starting LoginUI before finishing puts the login screen on top once this
                // activity closes.
                Intent intent = new Intent(getActivity(), LoginUI.class);
                getActivity().startActivity(intent);
                getActivity().finish();
            }
        });

    }


    public interface changePwdFace {
        String getOldPassword();
        String getNewPassword();
        String getConfPassword();
    }
}
