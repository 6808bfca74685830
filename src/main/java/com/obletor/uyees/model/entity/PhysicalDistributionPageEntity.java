/*
 * Holds delivery information for one page: the name, number, phone and status as plain strings,
 * plus a list of delivery entries. The list is kept as raw JSON text that getDeliverList parses
 * into PhysicalDistributionEntity objects. Its setter takes a string but its getter returns a
 * list, so the list is written as JSON text and read as objects.
 */
package com.obletor.uyees.model.entity;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class PhysicalDistributionPageEntity {

    /**
     * deliverList : [{"name":"长信速递","no":"号号号"}]
     * deliverName : null
     * deliverNo : null
     */

    private String deliverName;
    private String deliverNo;
    private String deliverList;
    private String deliverTel;

    /**
     * Parses with fastjson on every call and gives a new list each time, so edits to the returned
     * objects are not stored back.
     */
    public List<PhysicalDistributionEntity> getDeliverList() {
        return JSON.parseArray(deliverList, PhysicalDistributionEntity.class);
    }

    public String getDeliverStatus() {
        return deliverStatus;
    }

    public void setDeliverStatus(String deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    private String deliverStatus;

    public String getDeliverName() {
        return deliverName;
    }

    public String getDeliverNo() {
        return deliverNo;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public void setDeliverNo(String deliverNo) {
        this.deliverNo = deliverNo;
    }

    public void setDeliverList(String deliverList) {
        this.deliverList = deliverList;
    }

    public String getDeliverTel() {
        return deliverTel;
    }

    public void setDeliverTel(String deliverTel) {
        this.deliverTel = deliverTel;
    }
}
