/*
 * Lazily builds one HttpClient and caches it in a static field. getHttpClient combines request
 * timeouts, a pooled connection manager with plain and TLS socket factories, and a route planner
 * that follows the system proxy selector. For https, TlsSocketFactory first makes the TCP
 * connection, then wraps it in TLS with host name verification and completes the handshake before
 * the pool uses the socket.
 */
package com.obletor.uyees.former.net;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/**
 * The one HttpClient NetManager sends everything through. It pools connections, so NetManager
 * consumes every entity it reads to give the connection back. Routes follow the platform's proxy
 * selector; TLS uses the platform's socket factory and checks the host name (the platform's own
 * org.apache.http.conn.ssl classes clash with the library's SSLConnectionSocketFactory).
 */
public class CustomerHttpClient {

    /** 连接超时（毫秒） */
    private static final int CONNECT_TIMEOUT = 10 * 1000;
    /** 读取超时（毫秒） */
    private static final int SOCKET_TIMEOUT = 20 * 1000;
    /** 从连接池取连接的超时（毫秒） */
    private static final int REQUEST_TIMEOUT = 5 * 1000;

    /**
     * Written only inside the synchronized getHttpClient, so every caller going through that
     * method sees the fully built client.
     */
    private static HttpClient customerHttpClient;

    private CustomerHttpClient() {
    }

    /**
     * Built on first use; synchronized so concurrent first calls share one client.
     */
    public static synchronized HttpClient getHttpClient() {
        // The check runs under the class lock, so two concurrent first callers cannot build two
        // separate pools.
        if (customerHttpClient == null) {
            RequestConfig requestConfig = RequestConfig.custom()
                    .setConnectTimeout(CONNECT_TIMEOUT)
                    .setSocketTimeout(SOCKET_TIMEOUT)
                    .setConnectionRequestTimeout(REQUEST_TIMEOUT)
                    .build();
            // Registry keys are URI schemes; a scheme other than http or https has no socket
            // factory, so the pool cannot connect it.
            PoolingHttpClientConnectionManager connections = new PoolingHttpClientConnectionManager(
                    RegistryBuilder.<ConnectionSocketFactory>create()
                            .register("http", PlainConnectionSocketFactory.getSocketFactory())
                            .register("https", new TlsSocketFactory())
                            .build());
            // Twenty connections in total and ten per route, so one host can use at most half the
            // pool. A request that waits longer than REQUEST_TIMEOUT (5 s) for a free connection
            // fails.
            connections.setMaxTotal(20);
            connections.setDefaultMaxPerRoute(10);
            customerHttpClient = HttpClientBuilder.create()
                    .setDefaultRequestConfig(requestConfig)
                    .setConnectionManager(connections)
                    .setRoutePlanner(new SystemDefaultRoutePlanner(ProxySelector.getDefault()))
                    .setUserAgent("uyees-android")
                    .build();
        }
        return customerHttpClient;
    }

    /** TLS over the platform's default SSL socket factory, with the HTTPS host name check. */
    private static final class TlsSocketFactory implements LayeredConnectionSocketFactory {

        @Override
        public Socket createSocket(HttpContext context) {
            // Returns an unconnected plain socket; TLS is layered on only after the TCP connect in
            // connectSocket.
            return new Socket();
        }

        @Override
        public Socket connectSocket(int connectTimeout, Socket socket, HttpHost host, InetSocketAddress remoteAddress,
                                    InetSocketAddress localAddress, HttpContext context) throws IOException {
            Socket s = socket != null ? socket : createSocket(context);
            if (localAddress != null) {
                s.bind(localAddress);
            }
            // connectTimeout limits only this TCP connect, not the TLS handshake that follows.
            s.connect(remoteAddress, connectTimeout);
            // Passes the request's host name rather than the resolved address, so the certificate
            // is checked against the name the request used.
            return createLayeredSocket(s, host.getHostName(), remoteAddress.getPort(), context);
        }

        @Override
        public Socket createLayeredSocket(Socket socket, String target, int port, HttpContext context) throws IOException {
            // autoClose true means closing the TLS socket also closes the underlying TCP socket
            // the pool connected.
            SSLSocket ssl = (SSLSocket) HttpsURLConnection.getDefaultSSLSocketFactory().createSocket(socket, target, port, true);
            SSLParameters parameters = ssl.getSSLParameters();
            // With HTTPS identification, the handshake fails when the certificate does not match
            // target. Without it, any trusted certificate would be accepted for any host.
            parameters.setEndpointIdentificationAlgorithm("HTTPS");
            ssl.setSSLParameters(parameters);
            // Handshakes now, so a certificate or host name failure surfaces as an IOException
            // while connecting rather than on the first read.
            ssl.startHandshake();
            return ssl;
        }
    }
}
