package com.obletor.uyees.beans;

/**
 * Answer of sendGift (the callback receives the parsed data).
 */
public class SendGiftBean {

    public static class DataBean {

        private UserMoneyBean userMoney;

        public UserMoneyBean getUserMoney() {
            return userMoney;
        }

        public void setUserMoney(UserMoneyBean userMoney) {
            this.userMoney = userMoney;
        }

        /**
         * Balance after the gift.
         */
        public static class UserMoneyBean {

            /**
             * Gold beans left.
             */
            private String gold;

            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }
        }
    }
}
