package com.obletor.uyees.model.entity;

/**
 * 观众可发送的台词（v3/api/lines/list，playStatus 1）
 *
 * onSend is local state only: it marks a line the viewer has already sent.
 */
public class GeciEntity {

    private String id; //台词id
    private String title; //标题
    private String content; //台词内容
    private boolean onSend; //是否已发送

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isOnSend() {
        return onSend;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOnSend(boolean onSend) {
        this.onSend = onSend;
    }
}
