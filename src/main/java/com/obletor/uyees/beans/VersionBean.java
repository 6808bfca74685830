/*
 * Describes the latest app release per platform: DataBean holds an android list, and each
 * AndroidBean pairs a forced-update version code with a LastBean that names the newest version and
 * its download address. The list may hold several entries or none, and absent keys leave fields
 * null.
 */
package com.obletor.uyees.beans;

import java.util.List;

/**
 * Answer of queryLastVersion (the callback receives the parsed data).
 */
public class VersionBean {

    public static class DataBean {

        /**
         * A list rather than one object, so readers pick an entry; an empty or null list means
         * there is no release data.
         */
        private List<AndroidBean> android;

        public List<AndroidBean> getAndroid() {
            return android;
        }

        public void setAndroid(List<AndroidBean> android) {
            this.android = android;
        }

        public static class AndroidBean {

            /**
             * Forced-update version code as integer text; empty when none.
             */
            private String imposed;
            private LastBean last;

            public String getImposed() {
                return imposed;
            }

            public void setImposed(String imposed) {
                this.imposed = imposed;
            }

            public LastBean getLast() {
                return last;
            }

            public void setLast(LastBean last) {
                this.last = last;
            }

            /**
             * The latest release.
             */
            public static class LastBean {

                /**
                 * Version name, e.g. V1.0.
                 */
                private String ver;
                /**
                 * Download address of the latest release, kept as text exactly as sent.
                 */
                private String updateUrl;

                public String getVer() {
                    return ver;
                }

                public void setVer(String ver) {
                    this.ver = ver;
                }

                public String getUpdateUrl() {
                    return updateUrl;
                }

                public void setUpdateUrl(String updateUrl) {
                    this.updateUrl = updateUrl;
                }
            }
        }
    }
}
