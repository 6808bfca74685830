/*
 * Holds one recharge package's price and gold amount as strings, which RechargeAdapter shows as
 * they are, without parsing.
 */
package com.obletor.uyees.former.entity;

/**
 * 充值套餐：价格与金豆数
 */
public class Recharge {

	private String price;
	private String gold;

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getGold() {
		return gold;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}
}
