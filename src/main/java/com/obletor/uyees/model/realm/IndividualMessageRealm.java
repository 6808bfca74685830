/*
 * Stores one private chat message in Realm. It records the sender's id, NO, nick and avatar, the
 * receiver's id and NO, a message type, the content and the time, plus a correlationNO naming the
 * conversation. The entity constructor derives correlationNO from the logged-in user's NO, while
 * the field-by-field constructor stores whatever value it is given. getItemType tells a multi-type
 * list adapter whether the logged-in user sent the message, and all accessors route through
 * realmGet$/realmSet$.
 */
package com.obletor.uyees.model.realm;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.model.entity.IndividualMessageEntity;

import io.realm.IndividualMessageRealmRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * MultiItemEntity supplies getItemType for a multi-layout adapter; the proxy interface declares
 * the realmGet$/realmSet$ methods.
 */
public class IndividualMessageRealm extends RealmObject implements MultiItemEntity,
        IndividualMessageRealmRealmProxyInterface {

    /**
     * Uses the same format as ContactsRealm.correlationNO, so the messages and the contact row of
     * one conversation carry an equal string.
     */
    private String correlationNO;//关联的流水号:登录用户NO_联系人NO
    private long sendUserID;
    private long sendUserNO;
    private String sendUserNick;
    /**
     * Only the sender's nick and avatar are kept; the receiver is stored by id and NO alone.
     */
    private String sendUserAvatar;
    private long receiveUserID;
    private long receiveUserNO;
    /**
     * Copied from entity.getType() and unrelated to the value getItemType returns.
     */
    private int messageType;
    private String messageContent;
    /**
     * Kept as the entity's timestamp string, unparsed.
     */
    private String createTime;

    /**
     * Realm needs a no-argument constructor; this one only injects the object context when the
     * instance is a RealmObjectProxy.
     */
    public IndividualMessageRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public IndividualMessageRealm(IndividualMessageEntity entity){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setSendUserID(entity.getSenderId());
        setSendUserNO(entity.getSenderNo());
        setSendUserNick(entity.getSenderNick());
        setSendUserAvatar(entity.getSenderThumb());
        setReceiveUserID(entity.getReceiverId());
        setReceiveUserNO(entity.getReceiverNo());
        // This line must run after the sender and receiver NOs are set, because it reads them back
        // through the getters and keeps the other party's NO. Example with login 1001: both
        // 1001→2002 and 2002→1001 give "1001_2002".
        setCorrelationNO(MyApplication.loginUserNO+"_"+(getSendUserNO() == MyApplication.loginUserNO ? getReceiveUserNO() : getSendUserNO()));
        setMessageType(entity.getType());
        setMessageContent(entity.getContent());
        setCreateTime(entity.getTimestamp());
    }

    /**
     * Stores correlationNO exactly as passed, so it must already be in the loginUserNO_contactNO
     * form to match the key the entity constructor builds.
     */
    public IndividualMessageRealm(long sendUserID, long sendUserNO, String sendUserNick, String sendUserAvatar, long receiveUserID, long receiveUserNO, String correlationNO, int messageType, String messageContent, String createTime) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setSendUserID(sendUserID);
        setSendUserNO(sendUserNO);
        setSendUserNick(sendUserNick);
        setSendUserAvatar(sendUserAvatar);
        setReceiveUserID(receiveUserID);
        setReceiveUserNO(receiveUserNO);
        setCorrelationNO(correlationNO);
        setMessageType(messageType);
        setMessageContent(messageContent);
        setCreateTime(createTime);
    }


    /**
     * These are the values getItemType returns: 1 for messages the logged-in user sent, 2 for all
     * others.
     */
    public static final int ITEM_TYPE_ONESELF_SEND = 1;
    public static final int ITEM_TYPE_OTHERS_SEND = 2;
    @Override
    public int getItemType() {
        // The comparison with MyApplication.loginUserNO is made on every call and not stored, so a
        // message switches side if the login number changes.
        return getSendUserNO() == MyApplication.loginUserNO ? ITEM_TYPE_ONESELF_SEND : ITEM_TYPE_OTHERS_SEND;
    }

    /**
     * These accessors route through realmGet$/realmSet$, so a proxy subclass overriding those
     * methods sees every access. Only the realmGet$/realmSet$ methods at the end touch the fields.
     */
    public long getSendUserID() {
        return realmGet$sendUserID();
    }

    public long getSendUserNO() {
        return realmGet$sendUserNO();
    }

    public String getSendUserNick() {
        return realmGet$sendUserNick();
    }

    public String getSendUserAvatar() {
        return realmGet$sendUserAvatar();
    }

    public long getReceiveUserID() {
        return realmGet$receiveUserID();
    }

    public long getReceiveUserNO() {
        return realmGet$receiveUserNO();
    }

    public String getCorrelationNO() {
        return realmGet$correlationNO();
    }

    public int getMessageType() {
        return realmGet$messageType();
    }

    public String getMessageContent() {
        return realmGet$messageContent();
    }

    public String getCreateTime() {
        return realmGet$createTime();
    }

    public void setSendUserID(long sendUserID) {
        realmSet$sendUserID(sendUserID);
    }

    public void setSendUserNO(long sendUserNO) {
        realmSet$sendUserNO(sendUserNO);
    }

    public void setSendUserNick(String sendUserNick) {
        realmSet$sendUserNick(sendUserNick);
    }

    public void setSendUserAvatar(String sendUserAvatar) {
        realmSet$sendUserAvatar(sendUserAvatar);
    }

    public void setReceiveUserID(long receiveUserID) {
        realmSet$receiveUserID(receiveUserID);
    }

    public void setReceiveUserNO(long receiveUserNO) {
        realmSet$receiveUserNO(receiveUserNO);
    }

    public void setCorrelationNO(String correlationNO) {
        realmSet$correlationNO(correlationNO);
    }

    public void setMessageType(int messageType) {
        realmSet$messageType(messageType);
    }

    public void setMessageContent(String messageContent) {
        realmSet$messageContent(messageContent);
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    @Override
    public String realmGet$correlationNO() {
        return correlationNO;
    }

    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    @Override
    public String realmGet$messageContent() {
        return messageContent;
    }

    @Override
    public int realmGet$messageType() {
        return messageType;
    }

    @Override
    public long realmGet$receiveUserID() {
        return receiveUserID;
    }

    @Override
    public long realmGet$receiveUserNO() {
        return receiveUserNO;
    }

    @Override
    public String realmGet$sendUserAvatar() {
        return sendUserAvatar;
    }

    @Override
    public long realmGet$sendUserID() {
        return sendUserID;
    }

    @Override
    public long realmGet$sendUserNO() {
        return sendUserNO;
    }

    @Override
    public String realmGet$sendUserNick() {
        return sendUserNick;
    }

    @Override
    public void realmSet$correlationNO(String correlationNO) {
        this.correlationNO = correlationNO;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$messageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    @Override
    public void realmSet$messageType(int messageType) {
        this.messageType = messageType;
    }

    @Override
    public void realmSet$receiveUserID(long receiveUserID) {
        this.receiveUserID = receiveUserID;
    }

    @Override
    public void realmSet$receiveUserNO(long receiveUserNO) {
        this.receiveUserNO = receiveUserNO;
    }

    @Override
    public void realmSet$sendUserAvatar(String sendUserAvatar) {
        this.sendUserAvatar = sendUserAvatar;
    }

    @Override
    public void realmSet$sendUserID(long sendUserID) {
        this.sendUserID = sendUserID;
    }

    @Override
    public void realmSet$sendUserNO(long sendUserNO) {
        this.sendUserNO = sendUserNO;
    }

    @Override
    public void realmSet$sendUserNick(String sendUserNick) {
        this.sendUserNick = sendUserNick;
    }
}
