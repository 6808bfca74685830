/*
 * Holds the parsed register answer: a root whose data carries one text value, c.
 */
package com.obletor.uyees.beans;

/**
 * Answer of register.
 */
public class RegistBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Session key of the new user.
         */
        private String c;

        /**
         * Returns null until setC is called, e.g. when the answer carries no value for it.
         */
        public String getC() {
            return c;
        }

        public void setC(String c) {
            this.c = c;
        }
    }
}
