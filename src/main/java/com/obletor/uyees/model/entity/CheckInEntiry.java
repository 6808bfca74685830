/*
 * Holds a check-in response in public fields; counts and gold values stay text.
 */
package com.obletor.uyees.model.entity;

public class CheckInEntiry {
    public int status;
    public String msg;
    public String errorCode;
    public String totalGold;
    public String count;
    public String gold;
}
