package standin;

import com.alibaba.fastjson.JSON;

import java.util.function.BiConsumer;

/** Server stand-in plumbing: how the API stand-in publishes the MQTT messages its calls imply (to the broker stand-in). */
public final class Push {

    private static volatile BiConsumer<String, String> sink;

    private Push() {
    }

    /** Set by the broker stand-in when it runs. */
    static void connect(BiConsumer<String, String> brokerPublish) {
        sink = brokerPublish;
    }

    /** Publishes the payload (serialised as the app's fastjson does) on the topic. */
    public static void publish(String topic, Object payload) {
        BiConsumer<String, String> s = sink;
        if (s != null) s.accept(topic, payload instanceof String ? (String) payload : JSON.toJSONString(payload));
    }
}
