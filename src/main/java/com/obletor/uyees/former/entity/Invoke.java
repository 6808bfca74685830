/*
 * Plain holder for the seven signed WeChat app-pay fields, filled through setters and read back
 * through getters. No value is checked or changed, so each getter returns exactly what its setter
 * was given.
 */
package com.obletor.uyees.former.entity;

/**
 * The WeChat app-pay parameters as the server signed them (appid, partnerid, prepayid, noncestr,
 * timestamp, package, sign); they are passed on to WeChat's PayReq unchanged.
 */
public class Invoke {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * Named packageValue because package is a Java keyword; the getPackage/setPackage pair exposes
     * it under the property name package, which is what bean-style mapping by accessor names sees.
     */
    private String packageValue; //JSON 中的 "package"
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackage() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setPackage(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
