/*
 * Presenter for editing the signed-in user's profile. It checks a text edit, or takes an image
 * path from its view, and sends the change through NetworkUtils. On success it usually reloads the
 * user-centre data so the view can redraw. getMyInfo is the shared last step of changeHead and of
 * changeNick for every type except "5", and it returns the fetched MyBean.DataBean through
 * userInfoFace.giveMyBean. Each method shows a progress dialog just before its request.
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class UserInfoP extends PresenterBase {
    private userInfoFace userInfoFace;
    public UserInfoP(userInfoFace myFace, FragmentActivity activity) {
        this.userInfoFace = myFace;
        setActivity(activity);
    }
    //昵称修改
    public void changeNick(final String content,final String types) {
        // An empty or null edit is refused with a toast before any dialog or request, so nothing
        // reaches the server.
        if (TextUtils.isEmpty(content)) {
            makeText("请填写修改内容");
            return;
        }
        Utils.getUtils().showProgressDialog(getActivity(), null);
        // types goes to the server unchanged next to the fixed "1", and the success callback below
        // also branches on it.
        NetworkUtils.getNetworkUtils().modifyUser(content, types, "1", new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(types.equals("5")){ // the address screen (AddressUI) closes once its place is saved
                    getActivity().finish();
                }else {
                    getMyInfo();
                }
            }
        });
    }
    //头像修改
    public void changeHead(){
        Utils.getUtils().showProgressDialog(getActivity(),null);
        // The image path is read from the view only at call time, so the view must hold a path
        // before changeHead runs.
        NetworkUtils.getNetworkUtils().updHeadImg(userInfoFace.getPath(), new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                getMyInfo();
            }
        });
    }
    //个人中心
    public void getMyInfo() {
        Utils.getUtils().showProgressDialog(getActivity(), null);
        // The id comes from the application's stored UserBean, so this assumes that bean already
        // holds data and a user.
        NetworkUtils.getNetworkUtils().userCenter(application.getUserBean().getData().getUser().getId(), new HttpBack<MyBean.DataBean>() {
            @Override
            public void onSuccess(MyBean.DataBean result) {
                super.onSuccess(result);
                userInfoFace.giveMyBean(result);
            }
        });
    }

    /**
     * Callbacks the owning view implements: getPath supplies the image for changeHead, and
     * giveMyBean receives the refreshed profile.
     */
    public interface userInfoFace {
        String getPath();
        void giveMyBean(MyBean.DataBean dataBean);
    }
}
