/*
 * Extends Result with a data list of NewVideo entries, so one object carries the result code, the
 * errorCode and the list.
 */
package com.velrario.linggan.sdk.face.entity.newvideo;

import com.velrario.linggan.sdk.face.entity.NewVideo;
import com.velrario.linggan.sdk.face.entity.Result;

import java.util.List;

/**
 * 新视频
 * 
 */
public class NewVideoResult extends Result {
    private List<NewVideo> data;

    public List<NewVideo> getData() {
        return data;
    }

    public void setData(List<NewVideo> data) {
        this.data = data;
    }

}
