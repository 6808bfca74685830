/*
 * Holds the parsed keys of the live SDK: data carries appkey and accesssecret as two text fields,
 * both null until set.
 */
package com.obletor.uyees.beans;

/**
 * Answer of getKey: the keys of the live SDK.
 */
public class QinJiaInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The setter names decide which key fills each field, so renaming accesssecret or its
     * accessors changes what a property-name parser fills.
     */
    public static class DataBean {

        private String appkey;
        private String accesssecret;

        public String getAppkey() {
            return appkey;
        }

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public String getAccesssecret() {
            return accesssecret;
        }

        public void setAccesssecret(String accesssecret) {
            this.accesssecret = accesssecret;
        }
    }
}
