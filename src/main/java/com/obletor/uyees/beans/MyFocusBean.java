/*
 * Holds one parsed page of a follow list. A root data object carries a list of entries, each a
 * person with nick, thumb, level, gender and birthday. The same entry class serves both the fans
 * list and the follows list, so which id field holds the other user's id depends on the list asked
 * for, and the caller must read focusId or fansId accordingly. The beans are filled only through
 * their setters; unset fields stay null.
 */
package com.obletor.uyees.beans;

import java.util.List;

/**
 * Answer of myFansAndFocus (the callback receives the parsed data): one page of followers or
 * followed users.
 */
public class MyFocusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * May be null as well as empty, so check both before indexing; get(0) on an empty list
         * throws IndexOutOfBoundsException.
         */
        private List<FansorfocusBean> fansorfocus;

        public List<FansorfocusBean> getFansorfocus() {
            return fansorfocus;
        }

        public void setFansorfocus(List<FansorfocusBean> fansorfocus) {
            this.fansorfocus = fansorfocus;
        }

        public static class FansorfocusBean {

            /**
             * User followed (list of follows).
             */
            private String focusId;
            /**
             * Following user (list of fans).
             */
            private String fansId;
            private String nick;
            private String thumb;
            private String level;
            /**
             * "1" male, "2" female.
             */
            private String gender;
            /**
             * This BirthdayBean is a separate class from the ones in MyBean and PersonalBean,
             * although each holds only a long time, so a value can't be passed between them
             * without copying.
             */
            private BirthdayBean birthday;

            public String getFocusId() {
                return focusId;
            }

            public void setFocusId(String focusId) {
                this.focusId = focusId;
            }

            public String getFansId() {
                return fansId;
            }

            public void setFansId(String fansId) {
                this.fansId = fansId;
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
                 * Returns 0 when setTime was never called, so an absent birthday and a zero time
                 * look the same.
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
