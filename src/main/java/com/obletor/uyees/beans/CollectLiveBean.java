package com.obletor.uyees.beans;

/**
 * Namespace of the collected-live list entry used by CollectLiveGridAdapter. The collection list
 * itself arrives as CollectVideoBean.DataBean.
 */
public class CollectLiveBean {

    public static class DataBean {

        /**
         * One collected entry as the grid shows it. CollectVideoBean.DataBean.FavoriteListBean
         * extends it, so the entries of myCollection can be shown by this adapter too.
         */
        public static class FavoriteListBean {

            private String videoImg;
            private String videoTitle;

            public String getVideoImg() {
                return videoImg;
            }

            public void setVideoImg(String videoImg) {
                this.videoImg = videoImg;
            }

            public String getVideoTitle() {
                return videoTitle;
            }

            public void setVideoTitle(String videoTitle) {
                this.videoTitle = videoTitle;
            }
        }
    }
}
