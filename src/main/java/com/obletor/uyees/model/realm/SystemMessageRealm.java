/*
 * Realm model for one system message, holding its time and content copied from a
 * SystemMessageEntity.
 */
package com.obletor.uyees.model.realm;

import com.obletor.uyees.model.entity.SystemMessageEntity;

import io.realm.RealmObject;

public class SystemMessageRealm extends RealmObject {

    private String time;
    private String content;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public SystemMessageRealm() {
    }

    public SystemMessageRealm(SystemMessageEntity entity) {
        this.content = entity.getContent();
        this.time = entity.getTime();
    }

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
