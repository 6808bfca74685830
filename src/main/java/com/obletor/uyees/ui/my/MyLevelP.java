/*
 * Presenter that fetches a user's level data and returns it to the view through myLevelFace.
 * getMylevel shows a progress dialog and requests using the id from getUserLevelId. It parses the
 * raw JSON reply into MyLevelBean with Gson and passes the result to getLevelBean.
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.obletor.uyees.beans.MyLevelBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class MyLevelP extends PresenterBase {
    private  myLevelFace myLevelFace;
    public MyLevelP(myLevelFace myLevelFace, FragmentActivity activity){
        this.myLevelFace=myLevelFace;
        setActivity(activity);
    }
    public interface myLevelFace{
        String getUserLevelId();
        void getLevelBean(MyLevelBean bean);
    }
    public void getMylevel(){
        Utils.getUtils().showProgressDialog(getActivity(),null);
        NetworkUtils.getNetworkUtils().getUserLevel(myLevelFace.getUserLevelId(), new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Gson gson = new Gson();
                // The whole response text is parsed, so MyLevelBean mirrors the full JSON
                // document, and the view reads the level fields under getData(). Gson throws on
                // malformed JSON, and that exception would escape this callback.
                MyLevelBean myLevelBean = gson.fromJson(s, MyLevelBean.class);
                myLevelFace.getLevelBean(myLevelBean);
            }
        });
    }
}
