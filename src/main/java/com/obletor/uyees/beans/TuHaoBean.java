/*
 * Models the spender ranking: DataBean holds the tycoon list, and each TycoonBean carries one
 * ranked user's profile as text plus a nested birthday object. The outer class has no data field
 * of its own, so a parser fills DataBean directly. Keys absent from the answer leave their fields
 * null, except the birthday time, which starts at zero.
 */
package com.obletor.uyees.beans;

import java.util.List;

/**
 * Answer of rankList (the callback receives the parsed data): the ranking of spenders.
 */
public class TuHaoBean {

    /**
     * Parsed directly from the answer's data object.
     */
    public static class DataBean {

        /**
         * Ranked users, best first.
         */
        private List<TycoonBean> tycoon;

        public List<TycoonBean> getTycoon() {
            return tycoon;
        }

        public void setTycoon(List<TycoonBean> tycoon) {
            this.tycoon = tycoon;
        }

        /**
         * One ranked user; id and level stay text, so any numeric use must parse them first, and
         * absent keys stay null.
         */
        public static class TycoonBean {

            private String id;
            private String nick;
            private String thumb;
            private String city;
            private String sign;
            private String level;
            /**
             * "1" male, "2" female.
             */
            private String gender;
            /**
             * A nested object rather than a plain number, matching the date shape of the answer;
             * it is null when the key is absent, so callers check it before reading time.
             */
            private BirthdayBean birthday;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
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
                 * Returns 0 when the answer leaves time out, since a long field starts at zero.
                 */
                public long getTime() {
                    return time;
                }

                public void setTime(long time) {
                    this.time = time;
                }
            }
        }
    }
}
