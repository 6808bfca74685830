package com.obletor.uyees.beans;

/**
 * Answer of login and otherLogin, parsed from the whole JSON and kept by MyApplication as the
 * logged-in user.
 */
public class UserBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private UserInfoBean user;
        /**
         * Session key, sent as query parameter c with later requests.
         */
        private String c;

        public UserInfoBean getUser() {
            return user;
        }

        public void setUser(UserInfoBean user) {
            this.user = user;
        }

        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }

        public static class UserInfoBean {

            private String id;
            private String nick;
            private String thumb;
            /**
             * VIP level; refreshed from userCenter after login.
             */
            private String level;
            /**
             * Bound phone number; empty when none is bound.
             */
            private String mobile;
            /**
             * Login type of the account.
             */
            private String type;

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

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
