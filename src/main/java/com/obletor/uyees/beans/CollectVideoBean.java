package com.obletor.uyees.beans;

import java.util.List;

/**
 * Answer of myCollection (the callback receives the parsed data).
 */
public class CollectVideoBean {

    public static class DataBean {

        private String favoriteCount;
        private List<FavoriteListBean> favoriteList;

        public String getFavoriteCount() {
            return favoriteCount;
        }

        public void setFavoriteCount(String favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        public List<FavoriteListBean> getFavoriteList() {
            return favoriteList;
        }

        public void setFavoriteList(List<FavoriteListBean> favoriteList) {
            this.favoriteList = favoriteList;
        }

        /**
         * One collected video: cover and title from the base class.
         */
        public static class FavoriteListBean extends CollectLiveBean.DataBean.FavoriteListBean {

            /**
             * Id of the collected video, opened in MyLiveWatchUI.
             */
            private String videoId;

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }
        }
    }
}
