package com.obletor.uyees.beans;

/**
 * Answer of canCreadRoom: whether the user may open a live room. The callback receives this bean
 * itself, not a nested DataBean.
 */
public class CanLiveBean {

    /**
     * Passed on unparsed; the screens decide what each value means.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
