package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.InterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;

/**
 * Stands in for the app's MQTT broker (MQTTUtils.SERVER_ADDRESS; api.md B): a Moquette broker on 127.0.0.1 at the
 * port of system property uyees.mqtt.server, in memory, that lets in only a known user (user name = client id =
 * user no, password = the user's pwd) and routes the app's sends: "user/send" to "$client/&lt;receiverNo&gt;",
 * "room/send" to "room/recv/&lt;hostNo&gt;" (the sender gets its own echo). Push.publish from the API stand-in goes
 * out through it too.
 */
public final class MqttBroker {

    private static final String SERVER_CLIENT_ID = "standin-server";
    private static Server server;

    private MqttBroker() {
    }

    static synchronized void start(Store store) {
        if (server != null) return;
        String address = System.getProperty("uyees.mqtt.server");
        if (address == null || address.isEmpty()) return;
        URI uri = URI.create(address);

        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(uri.getPort()));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "false");
        p.setProperty("allow_zero_byte_client_id", "false");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("netty.mqtt.message_size", "262144");
        p.setProperty("immediate_buffer_flush", "true");
        p.setProperty("buffer_flush_millis", "0");
        p.setProperty("intercept.thread_pool.size", "1"); // one thread keeps the routed messages in order

        Server s = new Server();
        InterceptHandler router = new Router(s);
        try {
            s.startServer(new MemoryConfig(p), Collections.singletonList(router), null, authenticator(store), null);
        } catch (Exception e) {
            throw new IllegalStateException("MQTT broker stand-in did not start on " + address, e);
        }
        server = s;
        Push.connect((topic, payload) -> publish(s, topic, payload.getBytes(StandardCharsets.UTF_8)));
        // stop with the JVM, but don't hold its exit for Netty's graceful quiet period
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            Thread stop = new Thread(s::stopServer, "mqtt-standin-stop");
            stop.setDaemon(true);
            stop.start();
            try {
                stop.join(500);
            } catch (InterruptedException ignored) {
            }
        }));
    }

    static synchronized void stop() {
        if (server == null) return;
        server.stopServer();
        server = null;
    }

    /** user name = client id = a known user's no, password = that user's pwd. */
    private static IAuthenticator authenticator(Store store) {
        return (clientId, username, password) -> {
            if (username == null || password == null || !username.equals(clientId)) return false;
            long no;
            try {
                no = Long.parseLong(username);
            } catch (NumberFormatException e) {
                return false;
            }
            JSONObject user = store.userByNo(no);
            String pwd = user == null ? null : user.getString("pwd");
            return pwd != null && pwd.equals(new String(password, StandardCharsets.UTF_8));
        };
    }

    /** Whether a client with that id (a user's no) is connected now. */
    public static synchronized boolean isConnected(String clientId) {
        return server != null && server.listConnectedClients().stream().anyMatch(c -> clientId.equals(c.getClientID()));
    }

    private static void publish(Server s, String topic, byte[] payload) {
        s.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.wrappedBuffer(payload))
                .build(), SERVER_CLIENT_ID);
    }

    /** Passes the app's sends on, unchanged, to the topics their receivers listen on. */
    private static final class Router extends AbstractInterceptHandler {
        private final Server s;

        Router(Server s) {
            this.s = s;
        }

        @Override
        public String getID() {
            return "standin-router";
        }

        @Override
        public Class<?>[] getInterceptedMessageTypes() {
            return new Class<?>[] {InterceptPublishMessage.class};
        }

        @Override
        public void onPublish(InterceptPublishMessage msg) {
            String topic = msg.getTopicName();
            String key;
            String prefix;
            if ("user/send".equals(topic)) {
                key = "receiverNo";
                prefix = "$client/";
            } else if ("room/send".equals(topic)) {
                key = "hostNo";
                prefix = "room/recv/";
            } else {
                return;
            }
            ByteBuf buf = msg.getPayload();
            byte[] payload = new byte[buf.readableBytes()];
            buf.getBytes(buf.readerIndex(), payload);
            long no;
            try {
                JSONObject json = JSON.parseObject(new String(payload, StandardCharsets.UTF_8));
                no = json == null ? 0 : json.getLongValue(key);
            } catch (RuntimeException e) {
                return; // not the app's JSON: nothing to route
            }
            if (no > 0) publish(s, prefix + no, payload);
        }

        @Override
        public void onSessionLoopError(Throwable error) {
        }
    }
}
