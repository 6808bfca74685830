/*
 * Places a recharge order by posting the amount as amt and the payment channel as channel to the
 * top-up endpoint. Neither value is validated here.
 */
package com.obletor.uyees.former.net.protocol;

import com.obletor.uyees.model.network.UrlConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值下单：amount 金额，payWay 1 微信 2 支付宝
 */
public abstract class Transprepay extends ProtocolBase {

    public void execute(int amount, int payWay) {
        Map<String, Object> params = new HashMap<>();
        params.put("amt", amount);
        params.put("channel", payWay);
        doAsynPostRequest(UrlConstants.URL_TOPUP_INFO, params);
    }
}
