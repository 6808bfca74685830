/*
 * Holds the parsed answer for the current user's own page. A root object has one data object,
 * which groups the profile (user), the balances (userMoney), the follow flag and three counts.
 * Every class is a plain bean with a no-argument constructor and a getter/setter pair per field,
 * which is what a fastjson-style parser needs to fill it by property name. Nothing is computed
 * here: values stay as the text they arrive in, and any field the parser never sets stays null, or
 * 0 for the birthday time.
 */
package com.obletor.uyees.beans;

/**
 * Answer of userCenter (the callback receives the parsed data).
 */
public class MyBean {

    /**
     * Null until setData is called, and every other value is reached through it, so check it
     * before chaining getData().getUser().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested classes, so a parser can create them by reflection without an outer instance;
     * a non-static inner class would need one.
     */
    public static class DataBean {

        private UserBean user;
        private UserMoneyBean userMoney;
        /**
         * "true" when the current user follows this one.
         */
        private String ifFocus;
        /**
         * The counts are held as String, so any arithmetic or comparison needs parsing first, e.g.
         * Integer.parseInt("12") gives 12, while a null or empty value throws
         * NumberFormatException.
         */
        private String fansCount;
        private String focusCount;
        private String favoriteCount;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public UserMoneyBean getUserMoney() {
            return userMoney;
        }

        public void setUserMoney(UserMoneyBean userMoney) {
            this.userMoney = userMoney;
        }

        /**
         * Returns the raw text; "true".equals(getIfFocus()) is false for both null and "false",
         * whereas comparing with == would compare references.
         */
        public String getIfFocus() {
            return ifFocus;
        }

        public void setIfFocus(String ifFocus) {
            this.ifFocus = ifFocus;
        }

        public String getFansCount() {
            return fansCount;
        }

        public void setFansCount(String fansCount) {
            this.fansCount = fansCount;
        }

        public String getFocusCount() {
            return focusCount;
        }

        public void setFocusCount(String focusCount) {
            this.focusCount = focusCount;
        }

        public String getFavoriteCount() {
            return favoriteCount;
        }

        public void setFavoriteCount(String favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        /**
         * id and no are separate fields, so the internal id and the number shown as ID can differ
         * and must not be swapped.
         */
        public static class UserBean {

            private String id;
            /**
             * Public user number shown as ID.
             */
            private String no;
            private String nick;
            /**
             * Real name.
             */
            private String name;
            private String thumb;
            private String sign;
            /**
             * "1" male, "2" female.
             */
            private String gender;
            /**
             * Null when the answer has no birthday object, so check getBirthday() before calling
             * getTime() on it.
             */
            private BirthdayBean birthday;
            private String prov;
            private String city;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public BirthdayBean getBirthday() {
                return birthday;
            }

            public void setBirthday(BirthdayBean birthday) {
                this.birthday = birthday;
            }

            public String getProv() {
                return prov;
            }

            public void setProv(String prov) {
                this.prov = prov;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            /**
             * Birthday as the server serialises a date object; only its time is read, and handed to
             * AgeUtils.getAge.
             */
            public static class BirthdayBean {

                /**
                 * Milliseconds since the epoch.
                 */
                private long time;

                /**
                 * Returns 0 when setTime was never called, and 0 is also a valid epoch instant, so
                 * an unset birthday can't be told from a zero time here.
                 */
                public long getTime() {
                    return time;
                }

                public void setTime(long time) {
                    this.time = time;
                }
            }
        }

        /**
         * Balances of the user; all values are integer text.
         */
        public static class UserMoneyBean {

            /**
             * VIP level, "0" to "17".
             */
            private String level;
            /**
             * Gold beans.
             */
            private String gold;
            /**
             * Gold beans given away.
             */
            private String goldSent;
            /**
             * Coins.
             */
            private String cion;
            /**
             * Coins received.
             */
            private String cionReceived;

            /**
             * Level is text in "0" to "17"; parse it before comparing or indexing, since
             * "10".compareTo("9") is negative as strings but 10 > 9 as numbers.
             */
            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            /**
             * Gold, goldSent, cion and cionReceived are independent fields; none is derived from
             * another here, so changing one doesn't update the others.
             */
            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public String getGoldSent() {
                return goldSent;
            }

            public void setGoldSent(String goldSent) {
                this.goldSent = goldSent;
            }

            public String getCion() {
                return cion;
            }

            public void setCion(String cion) {
                this.cion = cion;
            }

            public String getCionReceived() {
                return cionReceived;
            }

            public void setCionReceived(String cionReceived) {
                this.cionReceived = cionReceived;
            }
        }
    }
}
