/*
 * Holds account amounts as the raw strings they are set with and converts each to a long only when
 * it is read. Every getter passes its field through StringUtils.switchLong with 0L as the second
 * argument, so the text is parsed again on each call. No numeric copy is kept.
 */
package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

public class FundBean {

    /**
     * The six amounts share one declaration and stay strings; only the getters turn them into
     * numbers.
     */
    private String coin, gold, coinReceived, coinSent, dialyCoin, withdrawMoney;

    public long getCoin() {
        return StringUtils.switchLong(coin, 0L);
    }

    public long getGold() {
        return StringUtils.switchLong(gold, 0L);
    }

    public long getCoinReceived() {
        return StringUtils.switchLong(coinReceived, 0L);
    }

    public long getCoinSent() {
        return StringUtils.switchLong(coinSent, 0L);
    }

    public long getDialyCoin() {
        return StringUtils.switchLong(dialyCoin, 0L);
    }

    public long getWithdrawMoney() {
        return StringUtils.switchLong(withdrawMoney, 0L);
    }

    /**
     * Setters take text while the matching getters return long, so the string format is whatever
     * the caller supplies.
     */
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
