package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts the server stand-ins once per JVM: the proxy that the JVM's proxy settings point at, and the local HTTP and
 * HTTPS servers behind it, which route each request by its Host header to the stand-in for that host
 * (the main API of UrlConstants.ADDRESS, ...). Settings (given by surefire's argLine, see pom.xml):
 * https.proxyPort / http.proxyPort (the proxy's port), standin.keystore (the TLS key for the stand-in hosts).
 */
public final class StandIns {

    private static StandIns instance;

    private final ApiServer api = new ApiServer();
    private final Map<String, HttpHandler> sites = new HashMap<>();
    private HttpServer http;
    private HttpServer https;
    private HttpProxy proxy;

    private StandIns() {
        sites.put("test.backend.example", api);
        sites.put("live.backend.example", api);
        FileSites.register(sites, api.store);
    }

    /** Starts the stand-ins (once) and returns them. */
    public static synchronized StandIns start() {
        if (instance == null) {
            try {
                StandIns s = new StandIns();
                s.listen();
                instance = s;
            } catch (Exception e) {
                throw new IllegalStateException("server stand-ins did not start", e);
            }
        }
        return instance;
    }

    /**
     * Stops the stand-ins and frees their ports, for a test that Robolectric runs in a sandbox of its own (another
     * graphics mode): the stand-ins of the next sandbox then start on the same ports.
     */
    public static synchronized void stop() {
        if (instance == null) return;
        instance.http.stop(0);
        instance.https.stop(0);
        instance.proxy.close();
        MqttBroker.stop();
        instance = null;
    }

    /** The main API stand-in, for a test's own (admin) calls. */
    public ApiServer api() {
        return api;
    }

    private void listen() throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::route);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();

        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        this.https = https;
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", this::route);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();

        int proxyPort = Integer.parseInt(System.getProperty("https.proxyPort", System.getProperty("http.proxyPort", "18080")));
        proxy = new HttpProxy(proxyPort, http.getAddress().getPort(), https.getAddress().getPort());
        MqttBroker.start(api.store);
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("standin.keystore");
        char[] password = System.getProperty("standin.keystore.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(path)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private void route(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) host = "";
        host = host.toLowerCase(Locale.ROOT);
        int colon = host.indexOf(':');
        if (colon >= 0) host = host.substring(0, colon);
        HttpHandler site = sites.get(host);
        if (site == null) {
            Http.send(exchange, 502, "text/plain", ("no stand-in for host " + host).getBytes("UTF-8"));
            return;
        }
        site.handle(exchange);
    }
}
