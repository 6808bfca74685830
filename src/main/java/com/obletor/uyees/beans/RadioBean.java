/*
 * Holds one parsed page of small videos: data carries videoList and a time mark. The caller shows
 * the list and sends time back to ask for the following page, so the mark has to be taken from
 * each answer in turn, not only from the first one.
 */
package com.obletor.uyees.beans;

import java.util.List;

/**
 * Answer of videoList (the callback receives the parsed data): one page of small videos.
 */
public class RadioBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * May be null or empty; check before iterating or indexing.
         */
        private List<VideoListBean> videoList;
        /**
         * Paging mark, sent back as time with the next page.
         */
        private String time;

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        /**
         * Text passed back as is, so the caller doesn't need to parse it; a null here leaves no
         * mark to send with the next page.
         */
        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Each video carries its author's id, nick and thumb, so a list row needs no separate user
         * bean; all values are text.
         */
        public static class VideoListBean {

            private String id;
            private String userId;
            private String userNick;
            private String userThumb;
            private String title;
            private String describ;
            private String img;
            private String locate;
            private String likeTimes;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserNick() {
                return userNick;
            }

            public void setUserNick(String userNick) {
                this.userNick = userNick;
            }

            public String getUserThumb() {
                return userThumb;
            }

            public void setUserThumb(String userThumb) {
                this.userThumb = userThumb;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescrib() {
                return describ;
            }

            public void setDescrib(String describ) {
                this.describ = describ;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getLocate() {
                return locate;
            }

            public void setLocate(String locate) {
                this.locate = locate;
            }

            /**
             * To show a changed count, parse, change and store text back, e.g.
             * Integer.parseInt("41") + 1 gives 42, which is set again as "42" with setLikeTimes.
             */
            public String getLikeTimes() {
                return likeTimes;
            }

            public void setLikeTimes(String likeTimes) {
                this.likeTimes = likeTimes;
            }
        }
    }
}
