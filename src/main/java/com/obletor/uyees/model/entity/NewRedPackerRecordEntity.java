/*
 * Plain holder for a red packet record summary. Gold and num are already numeric, while the ext_
 * and not_get_ counterparts stay as strings. The interview field holds the records as a ready list
 * of RedPacketEntity rather than as JSON text.
 */
package com.obletor.uyees.model.entity;

import java.util.List;

public class NewRedPackerRecordEntity {
    private long gold;
    private String ext_gold;
    private String ext_num;
    private String not_get_gold;
    private long num;
    private String not_get_num;
    /**
     * Unlike RedPacketRecordEntity, which stores this list as JSON text and parses it on each
     * read, this field keeps the list itself, so getInterview returns the same list instance on
     * every call.
     */
    private List<RedPacketEntity> interview;

    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public String getExt_gold() {
        return ext_gold;
    }

    public void setExt_gold(String ext_gold) {
        this.ext_gold = ext_gold;
    }

    public String getExt_num() {
        return ext_num;
    }

    public void setExt_num(String ext_num) {
        this.ext_num = ext_num;
    }

    public String getNot_get_gold() {
        return not_get_gold;
    }

    public void setNot_get_gold(String not_get_gold) {
        this.not_get_gold = not_get_gold;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public String getNot_get_num() {
        return not_get_num;
    }

    public void setNot_get_num(String not_get_num) {
        this.not_get_num = not_get_num;
    }

    public List<RedPacketEntity> getInterview() {
        return interview;
    }

    public void setInterview(List<RedPacketEntity> interview) {
        this.interview = interview;
    }
}
