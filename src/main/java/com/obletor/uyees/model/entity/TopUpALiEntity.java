/*
 * Holds two strings returned for a top-up, invoke and transNo, with plain getters and setters and
 * no conversion.
 */
package com.obletor.uyees.model.entity;

public class TopUpALiEntity {
    /**
     * invoke : xxx
     * transNo :
     */

    private String invoke;
    private String transNo;

    public String getInvoke() {
        return invoke;
    }

    public void setInvoke(String invoke) {
        this.invoke = invoke;
    }

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }
}
