/*
 * Holds the logged-in user's profile: login type, name, avatar, openid, sex and a login flag. The
 * int constants give the codes for login type and gender. Setters store values as given and never
 * check them against those constants.
 */
package com.velrario.linggan.sdk.entity;

/**
 * 登录的用户信息
 */
public class LoginUser {
    /**
     * 微信
     */
    public static final int LOGIN_TYPE_WEIXIN = 1;
    /**
     * QQ
     */
    public static final int LOGIN_TYPE_QQ = 2;
    /**
     * 新浪
     */
    public static final int LOGIN_TYPE_SINA = 3;

    /**
     * 性别 男
     */
    public static final int GENDER_BOY = 1;
    /**
     * 性别 女
     */
    public static final int GENDER_GIRL = 2;

    /**
     * 登录方式
     */
    private int loginType;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 用户头像
     */
    private String userImg;
    /**
     * 用户id
     */
    private String openid;
    /**
     * 性别 1 2
     */
    private int sex;
    /**
     * 是否登录
     */
    private boolean isLogin = false;

    public int getLoginType() {
        return loginType;
    }

    public String getOpenid() {
        return openid;
    }

    public int getSex() {
        return sex;
    }

    /**
     * userImg
     *
     * @return the userImg
     */

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * The flag starts false, and only this setter changes it.
     */
    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * Any int is stored, not just the LOGIN_TYPE constants.
     */
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * Any int is stored, not just GENDER_BOY or GENDER_GIRL.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * userImg
     *
     * @param userImg the userImg to set
     */

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "LoginUser [loginType=" + loginType + ", userName=" + userName
                + ", sex=" + sex + ", userImg=" + userImg + ", openid=" + openid
                + ", isLogin=" + isLogin + "]";
    }

}
