/*
 * Alipay result type in this package; all parsing is done by the superclass constructor.
 */
package com.obletor.uyees.alipay;

/**
 * 支付宝支付结果（与 former.entity.PayResult 同一解析）
 */
public class PayResult extends com.obletor.uyees.former.entity.PayResult {

    public PayResult(String rawResult) {
        super(rawResult);
    }
}
