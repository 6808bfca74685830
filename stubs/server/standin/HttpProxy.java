package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Server stand-in plumbing: the HTTP proxy that the test JVM's http.proxyHost / https.proxyHost settings point at.
 * It is how the addresses written in the app (https://test.backend.example, http://service.example:7828, ...)
 * reach the local stand-ins without changing them: a CONNECT tunnel (HTTPS) is joined to the local TLS server,
 * a plain request (absolute URI) to the local HTTP server; both route by the Host header.
 */
final class HttpProxy {

    private final ServerSocket serverSocket;
    private final int httpPort;
    private final int httpsPort;

    HttpProxy(int port, int httpPort, int httpsPort) throws IOException {
        this.httpPort = httpPort;
        this.httpsPort = httpsPort;
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread t = new Thread(this::acceptLoop, "standin-proxy");
        t.setDaemon(true);
        t.start();
    }

    void close() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket client = serverSocket.accept();
                Thread t = new Thread(() -> handle(client), "standin-proxy-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void handle(Socket client) {
        try {
            InputStream in = client.getInputStream();
            byte[] head = readHead(in);
            String text = new String(head, StandardCharsets.ISO_8859_1);
            boolean connect = text.startsWith("CONNECT ");
            Socket upstream = new Socket(InetAddress.getLoopbackAddress(), connect ? httpsPort : httpPort);
            if (connect) {
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.getOutputStream().flush();
            } else {
                upstream.getOutputStream().write(head);
                upstream.getOutputStream().flush();
            }
            pipe(upstream.getInputStream(), client.getOutputStream(), upstream, client);
            pipe(in, upstream.getOutputStream(), client, upstream);
        } catch (IOException e) {
            closeQuietly(client);
        }
    }

    /** Reads the request line and headers, up to and including the blank line. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int last = 0;
        int b;
        while ((b = in.read()) != -1) {
            buf.write(b);
            last = (last << 8) | b;
            if (last == 0x0D0A0D0A) break;
        }
        return buf.toByteArray();
    }

    private static void pipe(InputStream from, OutputStream to, Socket a, Socket b) {
        Thread t = new Thread(() -> {
            byte[] buf = new byte[16384];
            try {
                int n;
                while ((n = from.read(buf)) != -1) {
                    to.write(buf, 0, n);
                    to.flush();
                }
            } catch (IOException ignored) {
                // the other side closed
            } finally {
                closeQuietly(a);
                closeQuietly(b);
            }
        }, "standin-proxy-pipe");
        t.setDaemon(true);
        t.start();
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
