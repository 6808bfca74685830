/*
 * Presenter for the first recovery step. getCode shows a progress dialog and asks
 * NetworkUtils.getCode to send a code to the phone the view reports. On success it hands the
 * view's button to HandlerCode with fixed arguments.
 */
package com.obletor.uyees.ui.login;

import android.support.v4.app.FragmentActivity;
import android.widget.Button;

import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.HandlerCode;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

/**
 * FindPwdUI Presenter
 */
public class FindPwdP extends PresenterBase {

    private findPwdFace findPwdFace;

    public FindPwdP(findPwdFace loginFace,FragmentActivity activity){
        this.findPwdFace=loginFace;
        setActivity(activity);
    }

    public void getCode(){
        Utils.getUtils().showProgressDialog(getActivity(),null);
        // The phone comes straight from the view; FindPwdUI checks its format before calling here.
        NetworkUtils.getNetworkUtils().getCode(findPwdFace.getLoginPhone(), "2", new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                HandlerCode.getHnadlerUtils().handleCode(findPwdFace.getBtn(),60,0,0,0xff6fc3e7,0xff999999);
            }
        });
    }
    public interface findPwdFace{
        String getLoginPhone();
        Button getBtn();
    }
}
