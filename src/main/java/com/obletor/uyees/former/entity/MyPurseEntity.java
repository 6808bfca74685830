package com.obletor.uyees.former.entity;

/**
 * 我的钱包
 */
public class MyPurseEntity {

	/**
	 * Every amount and time is kept as the String received. No parsing or validation happens in
	 * this class.
	 */
	private String id;
	private String userId;
	private String coin;
	private String gold;
	private String goldSent;
	private String coinReceived;
	private String lastUpdateTime;
	private String dialyCoin;
	private String withdrawMoney;
	
	
	/**
	 * @param  withdrawMoney the withdrawMoney to set
	 */
	public void setWithdrawMoney(String withdrawMoney) {
		this.withdrawMoney = withdrawMoney;
	}

	/**
	 * @return the withdrawMoney
	 */
	public String getWithdrawMoney() {
		return withdrawMoney;
	}

	/**
	 * @return the dialyCoin
	 */
	public String getDialyCoin() {
		return dialyCoin;
	}

	/**
	 * @param  dialyCoin the dialyCoin to set
	 */
	public void setDialyCoin(String dialyCoin) {
		this.dialyCoin = dialyCoin;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @param coin
	 *            the coin to set
	 */
	public void setCoin(String coin) {
		this.coin = coin;
	}

	/**
	 * @param gold
	 *            the gold to set
	 */
	public void setGold(String gold) {
		this.gold = gold;
	}

	/**
	 * @param goldSent
	 *            the goldSent to set
	 */
	public void setGoldSent(String goldSent) {
		this.goldSent = goldSent;
	}

	/**
	 * @param coinReceived
	 *            the coinReceived to set
	 */
	public void setCoinReceived(String coinReceived) {
		this.coinReceived = coinReceived;
	}

	/**
	 * @param lastUpdateTime
	 *            the lastUpdateTime to set
	 */
	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @return the coin
	 */
	public String getCoin() {
		return coin;
	}

	/**
	 * @return the gold
	 */
	public String getGold() {
		return gold;
	}

	/**
	 * @return the goldSent
	 */
	public String getGoldSent() {
		return goldSent;
	}

	/**
	 * @return the coinReceived
	 */
	public String getCoinReceived() {
		return coinReceived;
	}

	/**
	 * @return the lastUpdateTime
	 */
	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

}
