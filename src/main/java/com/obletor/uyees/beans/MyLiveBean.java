/*
 * Holds the parsed list of a user's recorded lives. data carries videoList, and each item has an
 * id, owner id, title and cover image, plus a client-side selection flag. The flag lives on each
 * item object, so selections are lost when the list is replaced by a freshly parsed one.
 */
package com.obletor.uyees.beans;

import java.util.List;

/**
 * Answer of getVideo with type 2: the user's recorded lives.
 */
public class MyLiveBean {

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

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        public static class VideoListBean {

            private String id;
            private String userId;
            private String title;
            private String img;
            /**
             * Selection state of the management mode; client side only, not sent by the server.
             */
            private boolean ischoose;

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

            /**
             * A primitive boolean, so every parsed item starts as false (not chosen) until
             * setIschoose is called, and, unlike the String fields, it can never be null.
             */
            public boolean getIschoose() {
                return ischoose;
            }

            public void setIschoose(boolean ischoose) {
                this.ischoose = ischoose;
            }
        }
    }
}
