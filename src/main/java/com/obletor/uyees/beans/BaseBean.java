package com.obletor.uyees.beans;

/**
 * Envelope of every legacy API response: {"status": ..., "msg": ..., "data": ...}. XNetUtils
 * (MUtilsHttpUtils<BaseBean>) parses each response into it first; the typed HttpBack callbacks then
 * get data parsed into their own DataBean, the String callbacks the whole JSON.
 */
public class BaseBean {

    /**
     * Result code, kept as text so both a number and a string parse.
     */
    private String status;
    /**
     * Message the server gives with a failure.
     */
    private String msg;
    /**
     * Payload as JSON text: fastjson hands an object or array value to a String property as its
     * JSON text. Null when the response carries no data.
     */
    private String data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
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
