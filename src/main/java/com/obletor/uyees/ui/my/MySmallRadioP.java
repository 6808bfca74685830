/*
 * Loads one page of a user's videos. getVideoList() reads the user id, type and page from
 * getVideoFace, requests the list and parses the raw JSON into a bean that depends on the type,
 * then hands it back through one of the getBean overloads.
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.obletor.uyees.beans.MyLiveBean;
import com.obletor.uyees.beans.SmallVideoBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

/**
 * 我的录播
 */

public class MySmallRadioP extends PresenterBase {
    private getVideoFace getVideoFace;
    public MySmallRadioP(getVideoFace getVideoFace, FragmentActivity activity){
        this.getVideoFace=getVideoFace;
        setActivity(activity);
    }

    public void getVideoList(){
        Utils.getUtils().showProgressDialog(getActivity(),null);
        NetworkUtils.getNetworkUtils().getVideo(getVideoFace.getUserId_2(), getVideoFace.getType(), getVideoFace.getPage(), "", new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Type "1" is parsed as SmallVideoBean and type "2" as MyLiveBean. Any other type
                // is parsed into nothing, and no callback is made.
                if("1".equals(getVideoFace.getType())){
                    Gson gson=new Gson();
                    SmallVideoBean smallVideoBean=gson.fromJson(result,SmallVideoBean.class);
                    getVideoFace.getBean(smallVideoBean);
                }else if("2".equals(getVideoFace.getType())){
                    Gson gson=new Gson();
                    MyLiveBean myLiveBean=gson.fromJson(result,MyLiveBean.class);
                    getVideoFace.getBean(myLiveBean);
                }

            }
        });
    }

    /**
     * The page is passed as a String, and getBean is overloaded so that each parsed bean type
     * reaches its own handler.
     */
    public interface getVideoFace{
        public String getUserId_2();
        public String getType();
        public String getPage();
        public void getBean(SmallVideoBean smallVideoBean);
        public void getBean(MyLiveBean myLiveBean);
    }
}
