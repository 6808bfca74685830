// Stand-in for xUtils 2.x (com.lidroid.xutils), written for this project from its own call sites.
package com.lidroid.xutils.http;

/**
 * The answer handed to {@link com.lidroid.xutils.http.callback.RequestCallBack#onSuccess}.
 */
public final class ResponseInfo<T> {
}
