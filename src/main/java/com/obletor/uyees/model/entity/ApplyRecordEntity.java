/*
 * Holds one apply record with every field stored as text, including the numeric ones. The id,
 * status, film id and film role id are exposed as numbers: each getter converts the stored string
 * through StringUtils on every call, and each setter turns the number back into text with
 * String.valueOf. Names, cover, create time, reject reason and covern are passed through unchanged
 * as strings.
 */
package com.obletor.uyees.model.entity;

import com.obletor.uyees.utils.StringUtils;

public class ApplyRecordEntity {
    private String id;
    private String filmName;
    private String filmRoleName;
    private String filmCover;
    private String filmId;
    private String filmRoleId;
    private String status;
    private String createTime;
    private String rejectReason;

    /**
     * The number is re-derived from the string on each call and is never cached, so a later setter
     * call is seen at once.
     */
    public long getId() {
        return StringUtils.switchLong(id);
    }

    public int getStatus() {
        return StringUtils.switchInt(status);
    }

    public long getFilmId() {
        return StringUtils.switchLong(filmId);
    }

    public long getFilmRoleId() {
        return StringUtils.switchLong(filmRoleId);
    }

    /**
     * Stores the decimal text of the value, e.g. setId(42) stores "42", which getId then converts
     * back to 42.
     */
    public void setId(long id) {
        this.id = String.valueOf(id);
    }

    /**
     * A negative status such as -1 is stored as "-1", so the sign is kept in the text.
     */
    public void setStatus(int status) {
        this.status = String.valueOf(status);
    }

    public void setFilmId(long filmId) {
        this.filmId = String.valueOf(filmId);
    }

    public void setFilmRoleId(long filmRoleId) {
        this.filmRoleId = String.valueOf(filmRoleId);
    }

    /**
     * Plain text with its own accessor pair; it gets no numeric conversion, unlike the id fields
     * above.
     */
    private String covern;

    public String getRejectReason() {
        return rejectReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFilmName() {
        return filmName;
    }

    public String getFilmCover() {
        return filmCover;
    }

    public String getFilmRoleName() {
        return filmRoleName;
    }

    public String getCovern() {
        return covern;
    }

    public void setCovern(String covern) {
        this.covern = covern;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFilmName(String filmName) {
        this.filmName = filmName;
    }

    public void setFilmCover(String filmCover) {
        this.filmCover = filmCover;
    }

    public void setFilmRoleName(String filmRoleName) {
        this.filmRoleName = filmRoleName;
    }
}
