/*
 * Login actions a presenter offers: third-party login by platform, handling of third-party and
 * phone login replies, and clearing login info.
 */
package com.obletor.uyees.feature.account;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface LoginPresenter {


    /**
     * 第三方登录
     */
    void thirdLogin(SHARE_MEDIA snsPlatform);

    /**
     * 第三方登录成功
     */
    void thirdLoginSuccess(String data);

    /**
     * 手机登录成功
     */
    void phoneLoginSuccess(String data);


    /**
     * 清空登录信息
     */
    void emptyLoginInfo();
}
