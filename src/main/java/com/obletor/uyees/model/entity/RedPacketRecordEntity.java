/*
 * Summarises red packet records. Gold and num are stored as text and read as longs through
 * StringUtils.switchLong. The interview field holds the records as JSON array text, which
 * getInterview parses into RedPacketEntity objects on each call.
 */
package com.obletor.uyees.model.entity;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.utils.StringUtils;

import java.util.List;

public class RedPacketRecordEntity {

    private String gold;
    private String num;
    /**
     * JSON array of red packet records
     */
    private String interview;

    public long getGold() {
        return StringUtils.switchLong(gold);
    }

    public long getNum() {
        return StringUtils.switchLong(num);
    }

    /**
     * Returns a newly parsed list each time, so changes made to it are not kept.
     */
    public List<RedPacketEntity> getInterview() {
        return JSON.parseArray(interview, RedPacketEntity.class);
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setInterview(String interview) {
        this.interview = interview;
    }
}
