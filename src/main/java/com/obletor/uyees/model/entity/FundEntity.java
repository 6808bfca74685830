/*
 * Holds the same account amounts as strings, plus a running total. Each amount getter converts its
 * field to a long through the one-argument StringUtils.switchLong on every call. total is stored
 * and returned as text.
 */
package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

public class FundEntity {

    private String coin;
    private String gold;
    private String coinReceived;
    private String coinSent;
    private String dialyCoin;
    private String withdrawMoney;
    /**
     * total is the only amount whose getter returns the raw String, so callers that need a number
     * must parse it themselves.
     */
    private String total; //累计提现

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Nothing here checks the text before it is converted, so callers get whatever
     * StringUtils.switchLong returns for null or non-numeric input.
     */
    public long getCoin() {
        return StringUtils.switchLong(coin);
    }

    public long getGold() {
        return StringUtils.switchLong(gold);
    }

    public long getCoinReceived() {
        return StringUtils.switchLong(coinReceived);
    }

    public long getCoinSent() {
        return StringUtils.switchLong(coinSent);
    }

    public long getDialyCoin() {
        return StringUtils.switchLong(dialyCoin);
    }

    public long getWithdrawMoney() {
        return StringUtils.switchLong(withdrawMoney);
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setCoinReceived(String coinReceived) {
        this.coinReceived = coinReceived;
    }

    public void setCoinSent(String coinSent) {
        this.coinSent = coinSent;
    }

    public void setDialyCoin(String dialyCoin) {
        this.dialyCoin = dialyCoin;
    }

    public void setWithdrawMoney(String withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }
}
