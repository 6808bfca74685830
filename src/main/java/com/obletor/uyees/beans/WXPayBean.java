/*
 * Holds the pay request the server prepares for WeChat: data carries the app id, partner id,
 * prepay id, nonce, timestamp and signature, each kept as text so it can be copied straight into
 * the PayReq fields without conversion.
 */
package com.obletor.uyees.beans;

/**
 * Answer of recharge with pay type other than 2: the WeChat pay request.
 */
public class WXPayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields of the WeChat PayReq; packageValue is fixed on the client.
     */
    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Text rather than a number, because PayReq takes the timestamp as a string; converting it
         * could change the value that the signature covers.
         */
        private String timestamp;
        /**
         * Signature over the other values; it must be passed on unchanged.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
