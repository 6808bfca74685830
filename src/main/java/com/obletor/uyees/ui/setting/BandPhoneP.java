/*
 * Presenter for binding a phone number. bandPhoneCode asks the server to send a verification code
 * to the entered number, and on success hands the code button to HandlerCode. bandPhone submits
 * the number, code and password, and on success writes the new number into the application's
 * stored UserBean, which SafeUI reads to decide whether the account shows as bound. Every input
 * comes from the view through bandPhoneFace.
 */
package com.obletor.uyees.ui.setting;

import android.support.v4.app.FragmentActivity;
import android.widget.Button;

import com.obletor.uyees.beans.UserBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.HandlerCode;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class BandPhoneP extends PresenterBase {
    private bandPhoneFace bandPhoneFace;
    public BandPhoneP(bandPhoneFace bandPhoneFace, FragmentActivity activity) {
        this.bandPhoneFace = bandPhoneFace;
        setActivity(activity);
    }
    //手机号码绑定发送验证码
    public void bandPhoneCode() {
        Utils.getUtils().showProgressDialog(getActivity(), null);
        NetworkUtils.getNetworkUtils().getCode(bandPhoneFace.getBandPhone(), "3", new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // HandlerCode receives the button itself plus fixed numeric arguments, and only
                // after the server has accepted the code request.
                HandlerCode.getHnadlerUtils().handleCode(bandPhoneFace.getBtn(),60,0,0,-9452569,-6710887);
            }
        });
    }
    //手机号码绑定
    public void bandPhone(){
        Utils.getUtils().showProgressDialog(getActivity(), null);
        NetworkUtils.getNetworkUtils().bindMobile(bandPhoneFace.getBandPhone(), bandPhoneFace.getBandCode(), bandPhoneFace.getBandPwd(), new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The cached user is changed in place and stored back, so later screens see the
                // number without a new fetch.
                UserBean userBean = application.getUserBean();
                userBean.getData().getUser().setMobile(bandPhoneFace.getBandPhone());
                application.setUserBean(userBean);
            }
        });
    }
    public interface bandPhoneFace {
        String getBandPhone();
        String getBandCode();
        String getBandPwd();
        Button getBtn();
    }
}
