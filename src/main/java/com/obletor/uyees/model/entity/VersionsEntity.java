/*
 * Describes one app release record. Platform, build number and the forced-update flag are kept as
 * Strings and converted to int on read through StringUtils.switchInt. The version name, update
 * link, description and creation time are returned exactly as stored.
 */
package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

public class VersionsEntity {
    private String ver; //版本号
    private String plat; //平台：1-android 2-ios
    private String build; //构建版本
    private String imposed; //强制更新 1-否 2-是
    private String updateUrl; //更新地址
    private String describe; //版本描述
    private String createTime; //创建时间

    public int getPlat() {
        return StringUtils.switchInt(plat);
    }

    /**
     * build comes back as an int while ver stays text, so a numeric ordering between releases can
     * use build directly.
     */
    public int getBuild() {
        return StringUtils.switchInt(build);
    }

    public int getImposed() {
        return StringUtils.switchInt(imposed);
    }

    public String getVer() {
        return ver;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getDescribe() {
        return describe;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setImposed(String imposed) {
        this.imposed = imposed;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
