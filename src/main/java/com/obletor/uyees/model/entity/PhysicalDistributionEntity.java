/*
 * Holds one logistics trace step as two strings, the time and the message text, both returned
 * exactly as received without parsing.
 */
package com.obletor.uyees.model.entity;

/**
 * 物流轨迹中的一条记录（PhysicalDistributionPageEntity.deliverList）
 */
public class PhysicalDistributionEntity {

    private String time; //时间
    private String context; //物流信息

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
