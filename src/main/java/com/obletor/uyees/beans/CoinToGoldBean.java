package com.obletor.uyees.beans;

import java.util.List;

/**
 * Answer of queryExchange: the fixed coin-to-gold exchanges and the exchange rate.
 */
public class CoinToGoldBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ExchangesBean> exchanges;
        /**
         * Gold beans per coin, as decimal text (parsed with Double).
         */
        private String scale;

        public List<ExchangesBean> getExchanges() {
            return exchanges;
        }

        public void setExchanges(List<ExchangesBean> exchanges) {
            this.exchanges = exchanges;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        /**
         * One fixed exchange; its id is sent with exchange type 1.
         */
        public static class ExchangesBean {

            private String id;
            /**
             * Coins paid.
             */
            private String cion;
            /**
             * Gold beans received.
             */
            private String gold;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCion() {
                return cion;
            }

            public void setCion(String cion) {
                this.cion = cion;
            }

            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }
        }
    }
}
