/*
 * Holds the parsed page of another user. data carries the profile (user), level, follow flag, two
 * counts, the video count and two lists of media items. Lists and nested objects are null when
 * unset, and counts and flags stay text. The video list and the live list use separate classes
 * with the same three fields (id, title, img), so an item from one can't be put in a list of the
 * other without copying. Unlike MyBean, the level sits directly in data, and the user has weixin
 * but no name, prov or city.
 */
package com.obletor.uyees.beans;

import java.util.List;

/**
 * Answer of getUserDetail (the callback receives the parsed data): another user's page.
 */
public class PersonalBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested classes, so a parser can construct them without an outer instance.
     */
    public static class DataBean {

        private UserBean user;
        /**
         * VIP level, "0" to "17".
         */
        private String level;
        /**
         * "true" or "false".
         */
        private String ifFocus;
        private String fansCount;
        private String focusCount;
        /**
         * Number of small videos, integer text.
         */
        private String videoCount;
        /**
         * The first small videos (up to three are shown).
         */
        private List<VideoListBean> videoList;
        /**
         * Recorded lives; the first one is shown.
         */
        private List<ZhiboListBean> zhiboList;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        /**
         * Returns text; Boolean.parseBoolean treats anything but "true" (ignoring case) as false,
         * including null.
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

        /**
         * Use this for the total rather than getVideoList().size(), since the list holds only the
         * first videos; e.g. a count of "20" can come with a short list.
         */
        public String getVideoCount() {
            return videoCount;
        }

        public void setVideoCount(String videoCount) {
            this.videoCount = videoCount;
        }

        /**
         * Showing up to three means reading at most min(3, size) items, e.g. a list of 2 shows 2;
         * check for null first.
         */
        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        /**
         * Only element 0 is shown, so check for null and empty before get(0), which throws
         * IndexOutOfBoundsException on an empty list.
         */
        public List<ZhiboListBean> getZhiboList() {
            return zhiboList;
        }

        public void setZhiboList(List<ZhiboListBean> zhiboList) {
            this.zhiboList = zhiboList;
        }

        /**
         * Close to MyBean's user, but a distinct class, so the two aren't interchangeable.
         */
        public static class UserBean {

            private String id;
            private String no;
            private String nick;
            private String thumb;
            private String sign;
            /**
             * "1" male, "2" female.
             */
            private String gender;
            private String weixin;
            /**
             * Null when the answer has no birthday object; check before reading its time.
             */
            private BirthdayBean birthday;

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

            public String getWeixin() {
                return weixin;
            }

            public void setWeixin(String weixin) {
                this.weixin = weixin;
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
                 * Returns 0 when setTime was never called.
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
         * id, title and img are all text; img is used as given, with nothing resolved here.
         */
        public static class VideoListBean {

            private String id;
            private String title;
            private String img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        public static class ZhiboListBean {

            private String id;
            private String title;
            private String img;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
