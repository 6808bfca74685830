/*
 * Loads the logged-in user's account data for the "me" screen. getMyInfo() shows a progress
 * dialog, requests the user centre data for the current user id, and passes a successful result to
 * myFace.giveMyBean().
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.FragmentActivity;

import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

/**
 * 我
 */

public class MyP extends PresenterBase {
    private myFace myFace;
    public MyP(myFace foundFace, FragmentActivity activity){
        this.myFace=foundFace;
        setActivity(activity);
    }

    public void getMyInfo(){
        Utils.getUtils().showProgressDialog(getActivity(),null);
        // The user id comes from the application's stored login, so a user must be logged in
        // before this is called.
        NetworkUtils.getNetworkUtils().userCenter(application.getUserBean().getData().getUser().getId(), new HttpBack<MyBean.DataBean>() {
            @Override
            public void onSuccess(MyBean.DataBean result) {
                super.onSuccess(result);
                myFace.giveMyBean(result);
            }
        });
    }

    public interface myFace{
        public void giveMyBean(MyBean.DataBean myBean);
    }
}
