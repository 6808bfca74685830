package com.obletor.uyees.model.entity;

/**
 * 支付状态（v3/api/trans/wxChange、v3/api/trans/zfbChange）
 *
 * payStatus "0" means the server has the order as paid; anything else is not paid.
 */
public class PayChangeEntity {

    private String payStatus; //支付状态

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
