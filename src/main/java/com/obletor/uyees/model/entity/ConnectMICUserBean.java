/*
 * Holds one applicant's user data for a link-mic request, with every field stored as a string. The
 * id, user id and user number are read through the two-argument StringUtils.switchLong with 0L as
 * the second argument. The level goes through the one-argument switchInt. Nick, thumb, level coin
 * and tags are returned unchanged.
 */
package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

public class ConnectMICUserBean {
    private String id;
    private String applyUserId;
    private String applyUserNo;
    private String applyUserNick;
    private String applyUserThumb;
    private String applyUserLevel;
    private String applyUserLevelCoin;
    private String applyUserTags;

    /**
     * Calls the overload that takes 0L as a second argument, unlike the int getter below.
     */
    public long getId() {
        return StringUtils.switchLong(id, 0L);
    }

    public long getApplyUserId() {
        return StringUtils.switchLong(applyUserId, 0L);
    }

    public long getApplyUserNo() {
        return StringUtils.switchLong(applyUserNo, 0L);
    }

    /**
     * Uses the one-argument switchInt, with no second argument given.
     */
    public int getApplyUserLevel() {
        return StringUtils.switchInt(applyUserLevel);
    }

    public String getApplyUserNick() {
        return applyUserNick;
    }

    public String getApplyUserThumb() {
        return applyUserThumb;
    }

    public String getApplyUserLevelCoin() {
        return applyUserLevelCoin;
    }

    /**
     * The tags come back as one raw string; this class does no splitting.
     */
    public String getApplyUserTags() {
        return applyUserTags;
    }

    /**
     * The setters store raw text, and conversion happens only in the getters above.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setApplyUserNo(String applyUserNo) {
        this.applyUserNo = applyUserNo;
    }

    public void setApplyUserNick(String applyUserNick) {
        this.applyUserNick = applyUserNick;
    }

    public void setApplyUserThumb(String applyUserThumb) {
        this.applyUserThumb = applyUserThumb;
    }

    public void setApplyUserLevel(String applyUserLevel) {
        this.applyUserLevel = applyUserLevel;
    }

    public void setApplyUserLevelCoin(String applyUserLevelCoin) {
        this.applyUserLevelCoin = applyUserLevelCoin;
    }

    public void setApplyUserTags(String applyUserTags) {
        this.applyUserTags = applyUserTags;
    }
}
