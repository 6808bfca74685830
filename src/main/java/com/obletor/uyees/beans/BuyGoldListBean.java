/*
 * fastjson target for the gold recharge answer. The data object holds the list of offers. Each
 * offer carries its id, gold amount, description and display price as text.
 */
package com.obletor.uyees.beans;

import java.util.List;

/**
 * Answer of queryGold: the recharge offers the user can buy gold with.
 */
public class BuyGoldListBean {

    /**
     * Null when the answer has no data object, so callers must check before calling getRecharges.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the key is absent, and empty when the server sends no offers.
         */
        private List<RechargesBean> recharges;

        public List<RechargesBean> getRecharges() {
            return recharges;
        }

        public void setRecharges(List<RechargesBean> recharges) {
            this.recharges = recharges;
        }

        /**
         * One recharge offer; its id is sent as rechargeId when paying.
         */
        public static class RechargesBean {

            /**
             * Kept as text and sent back unchanged.
             */
            private String id;
            /**
             * Gold beans bought.
             */
            private String gold;
            /**
             * Free text to show with the offer.
             */
            private String describe;
            /**
             * Price shown to the user.
             */
            private String price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
