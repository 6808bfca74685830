// Stand-in for xUtils 2.x (com.lidroid.xutils), written for this project from its own call sites.
package com.lidroid.xutils.http.client;

/**
 * Holder of the request method names used by {@link com.lidroid.xutils.HttpUtils} and MUtils.
 */
public final class HttpRequest {

    private HttpRequest() {
    }

    public enum HttpMethod {
        GET, POST
    }
}
