/*
 * Callbacks for one request identified by its tag: success with result text, failure with the
 * parsed result, and end.
 */
package com.obletor.uyees.model.network;

import com.obletor.uyees.model.entity.ResultBean;

public interface RequestListener {

    void onSuccess(String result, int requestTag);

    void onFailure(ResultBean resultBean, int requestTag);

    void onEnd(int requestTag);

}
