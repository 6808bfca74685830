/*
 * Holds one entry of the new-video list, which is only the integer newid.
 */
package com.velrario.linggan.sdk.face.entity;

/**
 * 新视频
 * 
 */
public class NewVideo {
    private int newid;

    public int getNewid() {
        return newid;
    }

    public void setNewid(int newid) {
        this.newid = newid;
    }

}
