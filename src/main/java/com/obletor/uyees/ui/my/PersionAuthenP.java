/*
 * Loads the signed-in user's user-center data and passes it to the view through persionAuthenFace.
 * getMyInfo shows a progress dialog, then requests userCenter with the id of the user held by the
 * application. On success it forwards the parsed DataBean to giveMyBean.
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.FragmentActivity;

import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class PersionAuthenP extends PresenterBase{
    private persionAuthenFace persionAuthenFace;


    public PersionAuthenP(persionAuthenFace persionAuthenFace, FragmentActivity activity) {
        this.persionAuthenFace = persionAuthenFace;
        setActivity(activity);
    }

    public interface persionAuthenFace{
        void giveMyBean(MyBean.DataBean myBean);
    }

    public void getMyInfo(){
        Utils.getUtils().showProgressDialog(getActivity(),null);
        // The id is read through application.getUserBean().getData().getUser(), so a user must be
        // logged in; a null anywhere in that chain throws before any request is sent.
        NetworkUtils.getNetworkUtils().userCenter(application.getUserBean().getData().getUser().getId(), new HttpBack<MyBean.DataBean>() {
            @Override
            public void onSuccess(MyBean.DataBean result) {
                super.onSuccess(result);
                persionAuthenFace.giveMyBean(result);
            }
        });
    }
}
