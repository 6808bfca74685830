/*
 * Holds three strings, header, local and op, as a plain bean with getters and setters and no
 * checks or defaults.
 */
package com.velrario.linggan.sdk.entity;

public class PhoneHeaderEntity {
    private String header;
    private String local;
    private String op;

    public String getHeader() {
        return header;
    }

    public String getLocal() {
        return local;
    }

    public String getOp() {
        return op;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setOp(String op) {
        this.op = op;
    }
}
