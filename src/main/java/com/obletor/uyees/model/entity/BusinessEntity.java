package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

/**
 * 客服 / 商务人员（影视和商品详情中的 csUsers）
 *
 * A customer-service user; the detail screens turn it into a chat contact.
 */
public class BusinessEntity {

    private String userId; //用户id
    private String userNo; //用户编号
    private String nick; //昵称
    private String name; //名称
    private String thumb; //头像

    public long getUserId() {
        return StringUtils.switchLong(userId);
    }

    public long getUserNo() {
        return StringUtils.switchLong(userNo);
    }

    public String getNick() {
        return nick;
    }

    /**
     * The display name; when the server sends none, the nick is shown instead.
     */
    public String getName() {
        return StringUtils.isEmpty(name) ? nick : name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
