/*
 * Holds the parsed list of a user's small videos: data wraps videoList, whose entries carry id,
 * title, description text and image, plus a selection flag that only the client sets. A missing
 * data or videoList key leaves that field null after parsing, so readers check both before
 * iterating.
 */
package com.obletor.uyees.beans;

import java.util.List;

/**
 * Answer of getVideo with type 1: small videos of a user.
 */
public class SmallVideoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<VideoListBean> videoList;

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        /**
         * One video row; every field the server fills is text, and ischoose starts false for each
         * newly parsed row.
         */
        public static class VideoListBean {

            private String id;
            private String title;
            private String describ;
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

            /**
             * The boolean getter is named with get rather than is, so the accessor pair is
             * getIschoose and setIschoose.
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
