package com.obletor.uyees.former.net.core;

/**
 * Envelope of the API's answers: status 0 is success, data is the payload's JSON text.
 */
public class YmjrNetEntity {

    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
