/*
 * Holds today's sign-in state as a boolean status, and the gold amount as unconverted text, with
 * plain accessors for both.
 */
package com.obletor.uyees.model.entity;

public class SignTodayStatusEntiry {
    /**
     * status : true
     * gold : 100
     */


    private String gold;
    private boolean status;

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
