package com.obletor.uyees.model;

import com.obletor.uyees.former.entity.Invoke;

/**
 * 微信支付下单结果（v3/api/trans/prepay、v3/api/trans/enrollpay，channel / enrollType 1）
 *
 * transNo identifies the order for the later status query (v3/api/trans/wxChange); invoke holds
 * the fields WeChat's PayReq needs to open the payment.
 */
public class ApplyWxPayEntity {

    private String transNo; //交易号
    private Invoke invoke; //调起支付所需参数

    public String getTransNo() {
        return transNo;
    }

    public Invoke getInvoke() {
        return invoke;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public void setInvoke(Invoke invoke) {
        this.invoke = invoke;
    }
}
