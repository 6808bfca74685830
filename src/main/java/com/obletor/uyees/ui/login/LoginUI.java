/*
 * Login screen activity offering password login and third-party login through ShareSDK. It saves
 * the chosen method and its credentials to the userinfo preferences, and LoginP reads them back
 * through the LoginFace getters. Third-party authorization reports to onComplete, which fills the
 * otherId, otherNick and otherThumb fields and posts MSG_LOGIN; handleMessage then commits them
 * and calls otherLogin. On start, if application already holds a value from getC, it re-logs in
 * from the saved preferences and opens TabUI at once.
 */
package com.obletor.uyees.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.obletor.uyees.R;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.ui.TabUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

/**
 * 登录界面UI Activity
 */
@ContentView(R.layout.login)
public class LoginUI extends BaseUI implements LoginP.LoginFace, PlatformActionListener, Handler.Callback {

    /**
     * 登陆P
     */
    private LoginP loginP;

    @ViewInject(R.id.back)
    private RelativeLayout back;

    @ViewInject(R.id.et_login_phone)
    private EditText et_login_phone;

    @ViewInject(R.id.et_login_pwd)
    private EditText et_login_pwd;

    @ViewInject(R.id.iv_third_login_weiweibo)
    private ImageView iv_third_login_weiweibo;

    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    /**
     * The editor and sp are both created in prepareData, so no click or callback may use them
     * before that.
     */
    private SharedPreferences.Editor editor;
    /**
     * 传入的loginId
     */
    private String otherId;
    /**
     * 传入的loginNick
     */
    private String otherNick;
    /**
     * 传入的本三方登录的头像
     */
    private String otherThumb;
    /**
     * 三方登陆的具体类型
     */
    private int loginType;
    SharedPreferences sp = null;

    @Override
    protected void back() {
        exit();
    }

    @Override
    protected void setControlBasis() {
        setTitle("登录");
        rightVisible("注册");
        backGone();
        ShareSDK.initSDK(this);
    }

    @Override
    protected void prepareData() {
        loginP = new LoginP(this, getActivity());
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        editor = sp.edit();
        // Re-login branch. isLoginInfo, written true by third-party login and false by password
        // login, picks which saved set to replay. TabUI starts right away without waiting for the
        // reply, and this activity is not finished.
        if (!TextUtils.isEmpty(application.getC())) {
            //登陆
            if (sp.getBoolean("isLoginInfo", false)) {
                loginP.otherLogin2();
            } else {
                loginP.login2();
            }
            getActivity().startActivity(new Intent(getActivity(), TabUI.class));
        }else{
            loginP.add();
        }
    }

    @Override
    public void onLoadOver() {

    }

    /**
     * One timestamp shared by all four login buttons: a click counts only if more than 5000 ms
     * have passed since the last accepted one. For example, QQ at 0 ms blocks password login at
     * 3000 ms but not at 5001 ms. An authorization error resets it to 0.
     */
    long lastClick;

    /**
     * 注册事件
     */
    @OnClick({R.id.iv_regist_login})
    private void registOnClick(View view) {
        startActivity(new Intent(getActivity(), RegisterUI.class));
    }

    /**
     * 微信登陆
     *
     * @param view view
     */
    @OnClick({R.id.iv_third_login_weichat})
    protected void loginWeichat(View view) {
        if (System.currentTimeMillis() - lastClick > 5000) {
            lastClick = System.currentTimeMillis();
            makeText("映宝宝正在召唤微信");
            // loginType is set before authorize and read in onComplete to pick the id source, and
            // handleMessage saves it as a string; password login stores "5" in preferences
            // instead.
            loginType = 1;
            authorize(new Wechat(getActivity()));
        }
    }

    @OnClick({R.id.bt_login})
    protected void login(View view) {
        if (System.currentTimeMillis() - lastClick > 5000) {
            lastClick = System.currentTimeMillis();
            // Preferences are committed before loginP.login because LoginP reads the phone and
            // password back through getLoginPhone and getLoginPwd, which query sp.
            editor.putBoolean("first", false);
            editor.putString("loginType", "5");
            editor.putString("loginID", "");
            editor.putString("uname", et_login_phone.getText().toString().trim());
            editor.putString("upswd", et_login_pwd.getText().toString().trim());
            editor.putBoolean("isLoginInfo", false);
            editor.commit();
            loginP.login();
        }
    }

    /**
     * QQ登陆事件
     *
     * @param view view
     */
    @OnClick({R.id.iv_third_login_qq})
    protected void loginQq(View view) {
        if (System.currentTimeMillis() - lastClick > 5000) {
            lastClick = System.currentTimeMillis();
            makeText("映宝宝正在召唤QQ");
            loginType = 2;
            authorize(new QQ(getActivity()));
        }
    }

    /**
     * 新浪微博登陆
     *
     * @param view view
     */
    @OnClick({R.id.iv_third_login_weiweibo})
    protected void loginWeibo(View view) {
        if (System.currentTimeMillis() - lastClick > 5000) {
            lastClick = System.currentTimeMillis();
            makeText("映宝宝正在召唤微博");
            loginType = 3;
            authorize(new SinaWeibo(getActivity()));
        }
    }

    /**
     * 忘记密码
     *
     * @param view view
     */
    @OnClick({R.id.tv_login_find_pwd})
    protected void frogetPwd(View view) {
        startActivity(new Intent(getActivity(), FindPwdUI.class));
    }

    /**
     * 第三方登陆 方法
     */
    private void login(String plat, String userId, HashMap<String, Object> userInfo) {
        // Posts MSG_LOGIN through UIHandler so the preference writes and otherLogin run in
        // handleMessage.
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);
    }

    // 授权
    private void authorize(Platform plat) {
        // Dropping a valid authorization first means the account data read in onComplete comes
        // from this attempt.
        if (plat.isAuthValid()) {
            // 如果授权就删除授权资料
            plat.removeAccount(true);
        }
        plat.setPlatformActionListener(this);
        plat.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Type 1 (Wechat) takes the "unionid" entry from the platform database, while 2 (QQ) and 3
        // (SinaWeibo) take getUserId; any other loginType leaves otherId as it was.
        if (loginType == 2) {
            otherId = platform.getDb().getUserId();
        } else if (loginType == 3) {
            otherId = platform.getDb().getUserId();
        } else if (loginType == 1) {
            otherId = platform.getDb().get("unionid");
        }
        otherNick = platform.getDb().getUserName();
        otherThumb = platform.getDb().getUserIcon();
        // Only a user-info action leads to login; other actions just update the three fields.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
            login(platform.getName(), platform.getDb().getUserId(), hashMap);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_LOGIN:// 登陆
                // Third-party data reuses the password-login keys, with uname holding the nickname
                // and upswd the avatar. isLoginInfo is set true so prepareData replays otherLogin2
                // next time.
                editor.putBoolean("first", false);
                editor.putString("loginType", loginType + "");
                editor.putString("loginID", otherId);
                editor.putString("uname", otherNick);
                editor.putString("upswd", otherThumb);
                editor.putBoolean("isLoginInfo", true);
                editor.commit();
                loginP.otherLogin();
                break;
            case MSG_AUTH_ERROR:// 授权失败
                // Resetting lastClick lets the user retry at once instead of waiting out the 5000
                // ms window.
                lastClick = 0;
                makeText("授权失败，请重试");
                break;
        }
        return false;
    }

    @Override
    public String getLoginType() {
        // The *2 getters read the same keys as the plain ones; both feed LoginP from saved
        // preferences rather than from the input fields.
        return sp.getString("loginType", "");
    }

    @Override
    public String getOtherId() {
        return sp.getString("loginID", "");
    }

    @Override
    public String getOtherNick() {
        return sp.getString("uname", "");
    }

    @Override
    public String getOtherThumb() {
        return sp.getString("upswd", "");
    }

    @Override
    public String getLoginPhone() {
        // Defaults to null rather than ""; LoginP checks it with TextUtils.isEmpty, which treats
        // both as empty.
        return sp.getString("uname", null);
    }

    @Override
    public String getLoginPwd() {
        return sp.getString("upswd", null);
    }

    @Override
    public String getLoginType2() {
        return sp.getString("loginType", "");
    }

    @Override
    public String getOtherId2() {
        return sp.getString("loginID", "");
    }

    @Override
    public String getOtherNick2() {
        return sp.getString("uname", "");
    }

    @Override
    public String getOtherThumb2() {
        return sp.getString("upswd", "");
    }

    @Override
    public void setSwearwordList(String string) {
        // Stores the blocked-word reply as one string under SwearwordList, replacing any earlier
        // value.
        editor.putString("SwearwordList", string);
        editor.commit();
    }

    @Override
    public String getLoginPhone2() {
        return sp.getString("uname", null);
    }

    @Override
    public String getLoginPwd2() {
        return sp.getString("upswd", null);
    }
}
