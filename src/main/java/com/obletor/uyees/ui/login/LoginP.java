/*
 * Presenter for sign-in, running password login and third-party login against NetworkUtils with
 * credentials read through LoginFace, which LoginUI backs with saved preferences. A successful
 * login stores the parsed UserBean in application. It then fires follow-up requests for the level,
 * live-room permission and blocked-word list before opening TabUI. canCreadRoom and getVip read
 * the stored UserBean, so they must run after it is set. The *2 variants re-login from saved data
 * and then only call canCreadRoom.
 */
package com.obletor.uyees.ui.login;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.obletor.uyees.beans.CanLiveBean;
import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.beans.QinJiaInfoBean;
import com.obletor.uyees.beans.UserBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.ui.TabUI;
import com.obletor.uyees.utils.NetworkUtils;
import com.obletor.uyees.utils.PhoneUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class LoginP extends PresenterBase {

    private LoginFace loginFace;

    public LoginP(LoginFace loginFace, FragmentActivity activity) {
        this.loginFace = loginFace;
        setActivity(activity);
    }

    /**
     * Silent re-login with the saved phone and password; the reply goes to onString, and this code
     * only follows it with canCreadRoom, which needs application to already hold a UserBean.
     */
    public void login2() {
        NetworkUtils.getNetworkUtils().login(loginFace.getLoginPhone2(), loginFace.getLoginPwd2(), new HttpBack<String>() {
            @Override
            public void onString(String s) {
                super.onString(s);
                canCreadRoom();
            }
        });
    }

    /**
     * Same as login2, but replaying a saved third-party account.
     */
    public void otherLogin2() {
        NetworkUtils.getNetworkUtils().otherLogin(loginFace.getLoginType2(), loginFace.getOtherId2(),
                loginFace.getOtherNick2(), loginFace.getOtherThumb2(), new HttpBack<String>() {
                    @Override
                    public void onString(String s) {
                        super.onString(s);
                        canCreadRoom();
                    }
                });
    }

    /**
     * 登陆
     */
    public void login() {
        // Validation order is empty phone, phone rejected by PhoneUtils.isMobileNO, then empty
        // password; only the first failure is shown.
        if (TextUtils.isEmpty(loginFace.getLoginPhone())) {
            makeText("请输入用户名/手机号");
        } else if (!PhoneUtils.isMobileNO(loginFace.getLoginPhone())) {
            makeText("请输入正确的手机号");
        } else if (TextUtils.isEmpty(loginFace.getLoginPwd())) {
            makeText("请输入您的密码");
        } else {
            NetworkUtils.getNetworkUtils().login(loginFace.getLoginPhone(),
                    loginFace.getLoginPwd(), new HttpBack<String>() {
                        @Override
                        public void onSuccess(String jsonData) {
                            Gson gson = new Gson();
                            UserBean userBean = gson.fromJson(jsonData, UserBean.class);
                            // The bean must be stored before the calls below, since getVip and
                            // canCreadRoom read it back from application.
                            application.setUserBean(userBean);
                            getVip(userBean.getData().getUser().getId());
                            canCreadRoom();
                            getSwearwordList();
                            // TabUI opens without waiting for the three follow-up requests; their
                            // callbacks update application and preferences later.
                            getActivity().startActivity(new Intent(getActivity(), TabUI.class));
                            getActivity().finish();
                        }
                    });
        }
    }

    /**
     * 获取七家获密钥信息
     */
    public void getQinJiaInfo() {
        NetworkUtils.getNetworkUtils().getKey(new HttpBack<String>() {
            @Override
            public void onString(String s) {
                super.onString(s);
                getSwearwordList();
                Gson gson=new Gson();
                // The reply is parsed into QinJiaInfoBean, and its secret and app key are kept on
                // application.
                QinJiaInfoBean qinJiaInfoBean=gson.fromJson(s,QinJiaInfoBean.class);
                application.setAccessKey(qinJiaInfoBean.getData().getAccesssecret());
                application.setAPPKEY(qinJiaInfoBean.getData().getAppkey());
            }
        });
    }

    /**
     * 查询是否可以开直播
     */
    public void canCreadRoom() {
        // The user id comes from application, so this must be called only after a UserBean with
        // user data is stored, or the chain of getters fails.
        NetworkUtils.getNetworkUtils().canCreadRoom(application.getUserBean().getData().getUser().getId(), new HttpBack<CanLiveBean>() {
            @Override
            public void onSuccess(CanLiveBean canLiveBean) {
                super.onSuccess(canLiveBean);
                application.setCanLive(canLiveBean.getStatus());
            }
        });
    }

    public void getVip(String id) {
        NetworkUtils.getNetworkUtils().userCenter(id, new HttpBack<MyBean.DataBean>() {
            @Override
            public void onSuccess(MyBean.DataBean dataBean) {
                super.onSuccess(dataBean);
                // Only the level of the stored bean is replaced with the user-center value; the
                // rest of the bean is kept and stored again.
                UserBean userBean = application.getUserBean();
                userBean.getData().getUser().setLevel(dataBean.getUserMoney().getLevel());
                application.setUserBean(userBean);
            }
        });
    }

    /**
     * 获取屏蔽词列表
     */
    public void getSwearwordList() {
        NetworkUtils.getNetworkUtils().swearwordList(new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // The raw reply string goes to the view, which LoginUI saves under the
                // SwearwordList preference.
                loginFace.setSwearwordList(s);
            }
        });
    }

    public void add() {
        NetworkUtils.getNetworkUtils().add("1", new HttpBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
            }
        });
    }

    public void otherLogin() {
        Utils.getUtils().showProgressDialog(getActivity(), null);
        // Type, id, nickname and avatar come from preferences that LoginUI commits just before
        // calling this.
        NetworkUtils.getNetworkUtils().otherLogin(loginFace.getLoginType(), loginFace.getOtherId(),
                loginFace.getOtherNick(), loginFace.getOtherThumb(), new HttpBack<String>() {
                    @Override
                    public void onSuccess(String jsonData) {
                        super.onSuccess(jsonData);
                        Gson gson = new Gson();
                        UserBean userBean = gson.fromJson(jsonData, UserBean.class);
                        System.out.println(userBean.getData().getC());
                        // Unlike login, this path does not call getVip, so the level is not
                        // refreshed from the user center here.
                        application.setUserBean(userBean);
                        canCreadRoom();
                        getSwearwordList();
                        getActivity().startActivity(new Intent(getActivity(), TabUI.class));
                        getActivity().finish();
                    }
                });
    }

    public interface LoginFace {
        String getLoginPhone();

        String getLoginPwd();

        String getOtherId();

        String getOtherNick();

        String getOtherThumb();

        String getLoginType();

        String getLoginType2();

        String getOtherId2();

        String getOtherNick2();

        String getOtherThumb2();

        String getLoginPhone2();

        String getLoginPwd2();

        void setSwearwordList(String string);
    }
}
