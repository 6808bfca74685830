package com.obletor.uyees.former.net;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.HttpClientBuilder;

/**
 * The one HttpClient NetManager sends everything through. It pools connections, so NetManager
 * consumes every entity it reads to give the connection back.
 */
public class CustomerHttpClient {

    /** 连接超时（毫秒） */
    private static final int CONNECT_TIMEOUT = 10 * 1000;
    /** 读取超时（毫秒） */
    private static final int SOCKET_TIMEOUT = 20 * 1000;
    /** 从连接池取连接的超时（毫秒） */
    private static final int REQUEST_TIMEOUT = 5 * 1000;

    private static HttpClient customerHttpClient;

    private CustomerHttpClient() {
    }

    /**
     * Built on first use; synchronized so concurrent first calls share one client.
     */
    public static synchronized HttpClient getHttpClient() {
        if (customerHttpClient == null) {
            RequestConfig requestConfig = RequestConfig.custom()
                    .setConnectTimeout(CONNECT_TIMEOUT)
                    .setSocketTimeout(SOCKET_TIMEOUT)
                    .setConnectionRequestTimeout(REQUEST_TIMEOUT)
                    .build();
            customerHttpClient = HttpClientBuilder.create()
                    .setDefaultRequestConfig(requestConfig)
                    .setMaxConnTotal(20)
                    .setMaxConnPerRoute(10)
                    .setUserAgent("uyees-android")
                    .build();
        }
        return customerHttpClient;
    }
}
