package com.obletor.uyees.model.entity;

/**
 * 系统消息（MQTT 主题 system/notice）
 *
 * Stored in Realm as SystemMessageRealm and shown as a notification.
 */
public class SystemMessageEntity {

    private String content; //消息内容
    private String time; //消息时间

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
