/*
 * fastjson target for the shop list of the exchange tab. Each mall has a name, a cover image and a
 * page URL that the screens open.
 */
package com.obletor.uyees.beans;

import java.util.List;

/**
 * Answer of mallList: the shop entries of the exchange tab.
 */
public class MainChangeBean {

    /**
     * Null when the answer has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the key is absent.
         */
        private List<MallsBean> malls;

        public List<MallsBean> getMalls() {
            return malls;
        }

        public void setMalls(List<MallsBean> malls) {
            this.malls = malls;
        }

        public static class MallsBean {

            /**
             * Label shown for the entry.
             */
            private String name;
            /**
             * Image URL of the entry.
             */
            private String cover;
            /**
             * Page opened with ?c=<session> appended.
             */
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
