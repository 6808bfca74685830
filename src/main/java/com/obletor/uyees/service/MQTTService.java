/*
 * Runs the MQTT client inside a started service and routes each incoming message by its topic.
 * onStartCommand builds the message helper and initialises the shared MQTTUtils client with this
 * service. messageArrived parses the JSON payload with fastjson and then hands it to
 * MQTTMessageUtils, posts it on the default EventBus, or does both. onDestroy releases the client.
 */
package com.obletor.uyees.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.model.entity.IndividualMessageEntity;
import com.obletor.uyees.model.entity.LiveRoomMessageEntity;
import com.obletor.uyees.model.entity.SystemMessageEntity;
import com.obletor.uyees.model.im.MQTTMessageUtils;
import com.obletor.uyees.model.im.MQTTUtils;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

public class MQTTService extends Service implements MqttCallback {

    /**
     * Stays null until onStartCommand runs, and is replaced on every start command; messageArrived
     * relies on it for system and individual topics.
     */
    private MQTTMessageUtils mMQTTMessageUtils;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service works only through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("即时通讯", "后台服务开始");

        mMQTTMessageUtils = new MQTTMessageUtils();

        // Called on every start command, not only the first.
        MQTTUtils.getInstance().initClient(this);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.e("即时通讯", "后台服务结束");

        MQTTUtils.getInstance().releaseResource();
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {

        Log.e("即时通讯", "接收消息主题 " + topic);
        Log.e("即时通讯", "接收消息内容 " + message.toString());

        // Topics that match no branch are dropped. Individual messages are parsed twice, so
        // EventBus subscribers and MQTTMessageUtils each get their own object. Live-room and goods
        // messages go only to EventBus.
        if (topic.equals("system/notice"))
            mMQTTMessageUtils.receiveSystemMessage(JSON.parseObject(message.toString(), SystemMessageEntity.class));
        else if (topic.equals(MQTTMessageUtils.RECEIVE_TOPIC_INDIVIDUAL_MESSAGE)) {
            mMQTTMessageUtils.receiveIndividualMessage(JSON.parseObject(message.toString(), IndividualMessageEntity.class));
            EventBus.getDefault().post(JSON.parseObject(message.toString(), IndividualMessageEntity.class));
        } else if (topic.equals(MQTTMessageUtils.RECEIVE_TOPIC_LIVE_ROOM_MESSAGE)
                || topic.equals(MQTTMessageUtils.RECEIVE_TOPIC_LIVE_ROOM_GOODS_MESSAGE)) {
            EventBus.getDefault().post(JSON.parseObject(message.toString(), LiveRoomMessageEntity.class));
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        Log.e("即时通讯", "与服务器断开连接");
        // connect again through MQTTUtils' own retry (1 = FAILURE_STATUS_CONNECT_SERVICE, after 2 s);
        // a disconnect the app asked for (releaseResource) comes here without a cause and stays
        if (cause != null) MQTTUtils.getInstance().sendHandlerMessage(1, "");
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        Log.e("即时通讯", "递送完成");
    }
}
