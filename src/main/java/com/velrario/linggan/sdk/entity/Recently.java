/*
 * Mutable holder for one recent-call record, filled through its setters.
 */
package com.velrario.linggan.sdk.entity;

/**
 * 最近通话的联系人
 */
public class Recently {
    /**
     * 联系人名称，通讯录里没有时为空串
     */
    private String name;
    /**
     * 电话号码
     */
    private String number;
    /**
     * 通话时间（毫秒）
     */
    private long time;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public long getTime() {
        return time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // A null name or number prints as the text null.
        return "Recently [name=" + name + ", number=" + number + ", time=" + time + "]";
    }
}
