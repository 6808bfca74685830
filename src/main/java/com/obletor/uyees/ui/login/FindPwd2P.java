/*
 * Presenter for the second password-recovery step. findPwd reads the new password, its
 * confirmation, and the phone and code through findPwd2Face, and checks the two passwords. Only
 * after the checks pass does it send all four values to NetworkUtils.findPassword. The view
 * supplies both the data and the activity, and a successful reply closes that activity.
 */
package com.obletor.uyees.ui.login;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

/**
 * FindPwd2UI Presenter
 */
public class FindPwd2P extends PresenterBase {

    private findPwd2Face findPwd2Face;

    public FindPwd2P(findPwd2Face findPwd2Face, FragmentActivity activity) {
        this.findPwd2Face = findPwd2Face;
        setActivity(activity);
    }

    public void findPwd() {
        // Checks run in order and stop at the first failure, each showing one toast: empty
        // password, length outside 6 to 12 inclusive ("abc12" with 5 characters fails, "abc123"
        // passes), empty confirmation, then mismatch.
        if (TextUtils.isEmpty(findPwd2Face.getNewPwd())) {
            makeText("请输入新密码");
        } else if (!(findPwd2Face.getNewPwd().length() >= 6 && findPwd2Face.getNewPwd().length() <= 12)) {
            makeText("密码长度应为6-12位");
        } else if (TextUtils.isEmpty(findPwd2Face.getConfPwd())) {
            makeText("请再次输入密码");
        } else if (!findPwd2Face.getNewPwd().equals(findPwd2Face.getConfPwd())) {
            makeText("两次密码不一致");
        } else {
            Utils.getUtils().showProgressDialog(getActivity(),null);
            NetworkUtils.getNetworkUtils().findPassword(findPwd2Face.getPhone(), findPwd2Face.getCode(), findPwd2Face.getNewPwd(), findPwd2Face.getConfPwd(), new HttpBack<String>() {
                @Override
                public void onSuccess(String s) {
                    makeText("密码修改成功");
                    // Finishing here ends the recovery flow, since the first step already finished
                    // itself before opening this one.
                    getActivity().finish();
                }

                @Override
                public void onFailure(String s, String s1) {
                    super.onFailure(s, s1);
                }
            });
        }
    }

    public interface findPwd2Face {
        String getPhone();

        String getCode();

        String getNewPwd();

        String getConfPwd();
    }

}
