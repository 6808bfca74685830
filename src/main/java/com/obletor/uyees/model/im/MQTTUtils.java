/*
 * Keeps one MQTT client for the logged-in user and handles connecting, subscribing, unsubscribing,
 * publishing and teardown. The client ID is the user's number. initClient sets the callback and
 * connects, and a successful connect subscribes the system notice topic and the individual-message
 * receive topic. Subscribe, unsubscribe and publish each start a connect first when the client is
 * not connected. A failed connect, subscribe or unsubscribe is posted to a Handler and retried
 * after 2 seconds, and the last requested topics are kept in fields for those retries.
 * releaseResource drops pending retries, the client and the singleton.
 */
package com.obletor.uyees.model.im;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.obletor.uyees.MyApplication;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * 功能描述：即时通讯工具类
 */
public class MQTTUtils {

    /**
     * Created lazily by getInstance and set back to null by releaseResource, so the first
     * getInstance after a release runs the constructor again and builds a new client.
     */
    private static MQTTUtils INSTANCE;

    //服务器地址
    public static String SERVER_ADDRESS = "tcp://203.0.113.10:1883";

    //服务器连接失败再次连接
    private static final int FAILURE_STATUS_CONNECT_SERVICE = 1;
    /**
     * Values of Message.what for the retry Handler. Each one selects which operation handleMessage
     * repeats.
     */
    private static final int FAILURE_STATUS_SUBSCRIBE_TOPIC = 2;
    private static final int FAILURE_STATUS_UNSUBSCRIBE_TOPIC = 3;

    /**
     * Null only after releaseResource. Each public operation returns early while it is null.
     */
    private MqttAndroidClient mClient;

    //当前连接主题（避免服务器未连接结果重连时只可接收当前所需连接数据）
    private String currentSubscribeTopic;
    /**
     * A failed unsubscribe is retried with this value rather than with the topic that failed. If
     * another unsubscribe is requested within the 2-second delay, the retry targets the newer
     * topic.
     */
    private String currentUnsubscribeTopic;

    /**
     * Not synchronized. The constructor reads loginUserInfo, so this must first be called after a
     * user is logged in.
     */
    public static MQTTUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MQTTUtils();
        }
        return INSTANCE;
    }

    /**
     * Creates the individual-message send topic before building the client. MemoryPersistence
     * keeps in-flight message state only in memory. No connection is made here; initClient does
     * that.
     */
    public MQTTUtils() {
        //创建发送消息主题
        MQTTMessageUtils.createSendIndividualMessageTopic();

        //创建 MQTTClient
        mClient = new MqttAndroidClient(MyApplication.getInstance(), SERVER_ADDRESS,
                String.valueOf(MyApplication.loginUserInfo.getNo()), new MemoryPersistence());
    }

    /**
     * Call once after getInstance. The callback is set before connecting, so messages on the
     * topics subscribed in onSuccess reach it.
     */
    public void initClient(MqttCallback callback) {
        //设置客户端回调
        mClient.setCallback(callback);

        connectService();
    }

    /**
     * 连接 MQTTClient
     */
    private void connectService() {
        if (mClient == null) {
            return;
        }

        //创建 MqttConnectOptions 对象并设置
        MqttConnectOptions connectOptions = new MqttConnectOptions();
        // setCleanSession is called twice, and the later call with false is the one that takes
        // effect, so the broker keeps the session between connections.
        connectOptions.setCleanSession(true);                                    //设置是否清空 session，设置为 false 服务器将保存离线消息
        connectOptions.setConnectionTimeout(10);                                 //设置连接超时时间，单位：秒
        connectOptions.setKeepAliveInterval(20);                                 //设置心跳包发送间隔，单位：秒
        // The username is the user number as text. getPwd must return non-null, or toCharArray
        // throws before connect is attempted.
        connectOptions.setUserName(String.valueOf(MyApplication.loginUserInfo.getNo()));             //设置用户名
        connectOptions.setPassword(MyApplication.loginUserInfo.getPwd().toCharArray());         //设置密码
        connectOptions.setCleanSession(false);                                  //当为 false 时连接并不清除

        try {
            // connect is asynchronous and its outcome arrives in the listener. The catch only
            // covers errors raised while starting the connect.
            mClient.connect(connectOptions, "connectService", new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.e("即时通讯", "连接成功");
                    //订阅系统通知与监听接收消息主题
                    subscribeTopic("system/notice");
                    subscribeTopic(MQTTMessageUtils.RECEIVE_TOPIC_INDIVIDUAL_MESSAGE);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.e("即时通讯", "连接失败");
                    // Schedules connectService again after 2 seconds. Each further failure
                    // schedules another attempt, so retries go on until one succeeds or
                    // releaseResource clears the Handler.
                    sendHandlerMessage(FAILURE_STATUS_CONNECT_SERVICE, "");
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 断开 MQTTClient
     */
    public void disconnectConnect() {
        if (mClient == null) {
            return;
        }

        boolean isConnected = mClient.isConnected();
        if (isConnected) {
            try {
                mClient.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 订阅主题
     */
    public void subscribeTopic(final String topic) {
        // Recorded before the null check so that the Handler can fall back to it when a retry
        // carries an empty topic.
        this.currentSubscribeTopic = topic;

        if (this.mClient == null) return;

        // connectService only starts an asynchronous connect, so the subscribe below may run
        // before the link is up. If it fails, onFailure queues a retry.
        if (!this.mClient.isConnected()) {
            this.connectService();
        }

        try {
            // QoS 0 means messages on this topic are delivered at most once.
            this.mClient.subscribe(topic, 0, "subscribeTopic", new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.e("即时通讯", "订阅 " + currentSubscribeTopic + " 主题成功");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.e("即时通讯", "订阅 " + topic + " 主题失败");
                    sendHandlerMessage(FAILURE_STATUS_SUBSCRIBE_TOPIC, topic);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订阅主题
     */
    public void unsubscribeTopic(String topic) {
        this.currentUnsubscribeTopic = topic;

        if (this.mClient == null) return;

        if (!this.mClient.isConnected()) {
            this.connectService();
        }

        try {
            this.mClient.unsubscribe(topic, "unsubscribeTopic", new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.e("即时通讯", "退订 " + currentUnsubscribeTopic + " 主题成功");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.e("即时通讯", "退订 " + currentUnsubscribeTopic + " 主题失败");
                    // Sends an empty topic, so the Handler retries with currentUnsubscribeTopic
                    // instead.
                    sendHandlerMessage(FAILURE_STATUS_UNSUBSCRIBE_TOPIC, "");
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发布消息
     */
    public void publishMessage(String topic, MqttMessage mqttMessage, IMqttActionListener listener) {
        if (mClient == null) return;

        if (!mClient.isConnected()) {
            this.connectService();
        }

        try {
            // If the topic, message or listener is null, nothing is published and nothing is
            // reported. The caller's listener is the only place success or failure shows up.
            if (mClient != null && topic != null && mqttMessage != null && listener != null) {
                mClient.publish(topic, mqttMessage, "publishMessage", listener);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放资源
     */
    public void releaseResource() {
        // Pending retries are removed first, so a delayed connect or subscribe cannot run against
        // the client being released.
        handler.removeCallbacksAndMessages(null);
        disconnectConnect();
        if (mClient != null) {
            // disconnect has already closed the connection in the Paho service, so only the binding stays to release
            mClient.unregisterResources();
            mClient = null;
        }

        // Also clears the receive topics held by MQTTMessageUtils. The next constructor recreates
        // the send topic.
        INSTANCE = null;
        MQTTMessageUtils.RECEIVE_TOPIC_INDIVIDUAL_MESSAGE = null;
        MQTTMessageUtils.RECEIVE_TOPIC_LIVE_ROOM_MESSAGE = null;
    }

    /**
     * An anonymous, non-static Handler bound to the Looper of the thread that creates the
     * instance. Queued messages keep this object reachable until they are removed.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FAILURE_STATUS_CONNECT_SERVICE: {
                    connectService();
                    break;
                }
                case FAILURE_STATUS_SUBSCRIBE_TOPIC: {
                    String topic = (String) msg.obj;
                    // Example: a subscribe retry queued with "" resubscribes the last topic passed
                    // to subscribeTopic.
                    topic = TextUtils.isEmpty(topic) ? currentSubscribeTopic : topic;
                    subscribeTopic(topic);
                    break;
                }
                case FAILURE_STATUS_UNSUBSCRIBE_TOPIC: {
                    unsubscribeTopic(currentUnsubscribeTopic);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The second argument becomes msg.obj, and only the subscribe case reads it back. The delay is
     * fixed at 2000 ms.
     */
    public void sendHandlerMessage(int failureStatusSubscribeTopic, String currentSubscribeTopic) {
        Message message = new Message();
        message.what = failureStatusSubscribeTopic;
        message.obj = currentSubscribeTopic;
        handler.sendMessageDelayed(message, 2000);
    }
}
