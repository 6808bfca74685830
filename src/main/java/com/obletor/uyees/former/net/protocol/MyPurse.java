/*
 * Posts the logged-in user's id as userId to the fund-details endpoint.
 */
package com.obletor.uyees.former.net.protocol;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.model.network.UrlConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱包明细（登录用户）
 */
public abstract class MyPurse extends ProtocolBase {

    public void execute() {
        Map<String, Object> params = new HashMap<>();
        // The id is read from MyApplication when execute runs, not when the object is built, so a
        // later login is picked up.
        params.put("userId", MyApplication.loginUserID);
        doAsynPostRequest(UrlConstants.URL_QUERY_FUND_DETAILS, params);
    }
}
