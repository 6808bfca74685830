/*
 * Holds the parsed verification requirements: data carries two thresholds as text, a follower
 * count and a coin count, both null until set.
 */
package com.obletor.uyees.beans;

/**
 * Answer of queryIdent: what a verification needs.
 */
public class RenZhengBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Followers needed.
         */
        private String fansnumber;
        /**
         * Coins needed.
         */
        private String coinsnumber;

        /**
         * Compare only after parsing, e.g. Integer.parseInt("100"), since as strings
         * "100".compareTo("99") is negative.
         */
        public String getFansnumber() {
            return fansnumber;
        }

        public void setFansnumber(String fansnumber) {
            this.fansnumber = fansnumber;
        }

        public String getCoinsnumber() {
            return coinsnumber;
        }

        public void setCoinsnumber(String coinsnumber) {
            this.coinsnumber = coinsnumber;
        }
    }
}
