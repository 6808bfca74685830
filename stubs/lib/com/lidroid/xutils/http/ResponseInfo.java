// Stand-in for xUtils 2.x (com.lidroid.xutils), written for this project from its own call sites.
package com.lidroid.xutils.http;

/**
 * The answer handed to {@link com.lidroid.xutils.http.callback.RequestCallBack#onSuccess}.
 */
public final class ResponseInfo<T> {

    /** The response body (a String, the only type this project asks for). */
    public final T result;
    /** HTTP status of the answer. */
    public final int statusCode;

    public ResponseInfo(int statusCode, T result) {
        this.statusCode = statusCode;
        this.result = result;
    }
}
