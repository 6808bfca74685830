/*
 * Requests the recharge package list by posting an empty parameter map; subclasses of this
 * abstract class handle the answer.
 */
package com.obletor.uyees.former.net.protocol;

import com.obletor.uyees.model.network.UrlConstants;

import java.util.HashMap;

/**
 * 查询可充值的金豆列表
 */
public abstract class GetRechargeList extends ProtocolBase {

    public void execute() {
        doAsynPostRequest(UrlConstants.URL_QUERY_TOP_UP_SUM_LIST, new HashMap<String, Object>());
    }
}
