/*
 * Presenter that loads one page of fans or followed users and passes it to the view through
 * myFansAndFocusFace. getMyFansAndFocus shows a progress dialog and sends the given type, the
 * view's search text, the page and the constant "8". On success it hands the decoded DataBean to
 * sendBean.
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.FragmentActivity;

import com.obletor.uyees.beans.MyFocusBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class MyFansP extends PresenterBase {
    private myFansAndFocusFace myFansAndFocusFace;
    public MyFansP(myFansAndFocusFace myFansAndFocusFace, FragmentActivity activity){
        this.myFansAndFocusFace=myFansAndFocusFace;
        setActivity(activity);
    }
    public interface myFansAndFocusFace{
        String getSearch();
        void sendBean(MyFocusBean.DataBean bean);
    }
    public void getMyFansAndFocus(String type,String page){
        Utils.getUtils().showProgressDialog(getActivity(),null);
        // The search text is read when each request is made, so every request carries whatever the
        // box holds at that moment.
        NetworkUtils.getNetworkUtils().myFansAndFocus(type, myFansAndFocusFace.getSearch(), page, "8", new HttpBack<MyFocusBean.DataBean>() {
            @Override
            public void onSuccess(MyFocusBean.DataBean dataBean) {
                super.onSuccess(dataBean);
                myFansAndFocusFace.sendBean(dataBean);
            }
        });
    }
}
