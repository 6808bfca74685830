/*
 * Single-field holder for the Alipay order string, stored and returned unchanged with no checks.
 */
package com.obletor.uyees.former.entity;

/**
 * 支付宝订单：invoke 为交给支付宝的订单串
 */
public class OrderZFB {

	private String invoke;

	public String getInvoke() {
		return invoke;
	}

	public void setInvoke(String invoke) {
		this.invoke = invoke;
	}
}
