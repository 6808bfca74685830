/*
 * Keeps one conversation-list row per contact of the logged-in user in Realm: who the contact is,
 * the last message text and time, an unread count and whether the contact is followed. Each
 * constructor that takes an entity stamps MyApplication.loginUserNO and builds correlationNO as
 * loginUserNO + "_" + the contact's NO. The public accessors go through the realmGet$/realmSet$
 * methods. A row can also be passed between Android components as a Parcel, which is written and
 * read in one fixed field order.
 */
package com.obletor.uyees.model.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.model.entity.BusinessEntity;
import com.obletor.uyees.model.entity.IndividualMessageEntity;
import com.obletor.uyees.model.entity.UserEntity;

import io.realm.ContactsRealmRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The proxy interface declares the realmGet$/realmSet$ methods below, so a RealmObjectProxy
 * subclass can override them.
 */
public class ContactsRealm extends RealmObject implements Parcelable, ContactsRealmRealmProxyInterface {

    /**
     * Copied from MyApplication.loginUserNO when the row is built, so the row belongs to the
     * account that was logged in at that moment.
     */
    private long loginUserNO;
    /**
     * Example: login user 1001 and contact 2002 give "1001_2002". IndividualMessageRealm derives
     * the same string, so messages and this row can be matched on it.
     */
    private String correlationNO;//关联的流水号:登录用户NO_联系人NO
    private long contactsID;
    private long contactsNO;
    private String contactsNick;
    private String contactsAvatar;
    private String lastMessageContent;//最后一条数据内容
    private String lastCreateTime;//最后一条数据时间
    /**
     * No entity constructor sets this, so a row built from an entity starts at 0 until
     * setUnreadCount is called. The Parcel constructor restores the written value.
     */
    private int unreadCount;
    /**
     * Filled from isHasFocused, from followStatus == 1, or set to false for a business contact.
     */
    private boolean isAttention;

    /**
     * Realm needs a no-argument constructor; this one only injects the object context.
     */
    public ContactsRealm() {
        // Each constructor makes this call first, before any setter runs, and only when the
        // instance is a proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds a row from a user profile. No last message or time is set, so both stay null, and
     * attention follows isHasFocused.
     */
    public ContactsRealm(UserEntity userEntity) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // MyApplication.loginUserNO is read at this moment, so it must already hold the logged-in
        // number before any row is built.
        setLoginUserNO(MyApplication.loginUserNO);
        setCorrelationNO(MyApplication.loginUserNO+"_"+userEntity.getNo());
        setContactsID(userEntity.getId());
        setContactsNO(userEntity.getNo());
        setContactsNick(userEntity.getNick());
        setContactsAvatar(userEntity.getThumb());
        setAttention(userEntity.isHasFocused());
    }

    /**
     * Builds a row from a business entity, taking the contact's id and NO from getUserId and
     * getUserNo. Attention is always false and no last message is stored.
     */
    public ContactsRealm(BusinessEntity businessEntity) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setLoginUserNO(MyApplication.loginUserNO);
        setCorrelationNO(MyApplication.loginUserNO+"_"+businessEntity.getUserNo());
        setContactsID(businessEntity.getUserId());
        setContactsNO(businessEntity.getUserNo());
        setContactsNick(businessEntity.getNick());
        setContactsAvatar(businessEntity.getThumb());
        setAttention(false);
    }

    /**
     * Does the same as the user constructor, but also copies a message's content and timestamp as
     * the row's last-message preview.
     */
    public ContactsRealm(UserEntity userEntity, IndividualMessageEntity individualMessageEntity) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setLoginUserNO(MyApplication.loginUserNO);
        setCorrelationNO(MyApplication.loginUserNO+"_"+userEntity.getNo());
        setContactsID(userEntity.getId());
        setContactsNO(userEntity.getNo());
        setContactsNick(userEntity.getNick());
        setContactsAvatar(userEntity.getThumb());
        setLastMessageContent(individualMessageEntity.getContent());
        setLastCreateTime(individualMessageEntity.getTimestamp());
        setAttention(userEntity.isHasFocused());
    }

    /**
     * Builds a row from a single message, taking the other party as the contact.
     */
    public ContactsRealm(IndividualMessageEntity individualMessageEntity) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setLoginUserNO(MyApplication.loginUserNO);
        // If the logged-in user sent the message, the contact is the receiver; otherwise it is the
        // sender. Example with login 1001: a message 1001→2002 and a reply 2002→1001 both give
        // contact 2002 and key "1001_2002", so both directions map to one row.
        if (individualMessageEntity.getSenderNo() == MyApplication.loginUserNO){
            setCorrelationNO(MyApplication.loginUserNO+"_"+individualMessageEntity.getReceiverNo());
            setContactsID(individualMessageEntity.getReceiverId());
            setContactsNO(individualMessageEntity.getReceiverNo());
            setContactsNick(individualMessageEntity.getReceiverNick());
            setContactsAvatar(individualMessageEntity.getReceiverAvatar());
        }else {
            setCorrelationNO(MyApplication.loginUserNO+"_"+individualMessageEntity.getSenderNo());
            setContactsID(individualMessageEntity.getSenderId());
            setContactsNO(individualMessageEntity.getSenderNo());
            setContactsNick(individualMessageEntity.getSenderNick());
            setContactsAvatar(individualMessageEntity.getSenderThumb());
        }
        setLastMessageContent(individualMessageEntity.getContent());
        setLastCreateTime(individualMessageEntity.getTimestamp());
        // Only a followStatus of exactly 1 counts as followed; any other value stores false.
        setAttention(individualMessageEntity.getFollowStatus() == 1);
    }


    /**
     * The public getters and setters below never touch the fields directly, so a proxy subclass
     * that overrides realmGet$/realmSet$ sees every access.
     */
    public long getLoginUserNO() {
        return realmGet$loginUserNO();
    }

    public String getCorrelationNO() {
        return realmGet$correlationNO();
    }

    public long getContactsID() {
        return realmGet$contactsID();
    }

    public long getContactsNO() {
        return realmGet$contactsNO();
    }

    public String getContactsNick() {
        return realmGet$contactsNick();
    }

    public String getContactsAvatar() {
        return realmGet$contactsAvatar();
    }

    public String getLastMessageContent() {
        return realmGet$lastMessageContent();
    }

    public String getLastCreateTime() {
        return realmGet$lastCreateTime();
    }

    public int getUnreadCount() {
        return realmGet$unreadCount();
    }

    public boolean isAttention() {
        return realmGet$isAttention();
    }

    public void setLoginUserNO(long loginUserNO) {
        realmSet$loginUserNO(loginUserNO);
    }

    public void setCorrelationNO(String correlationNO) {
        realmSet$correlationNO(correlationNO);
    }

    public void setContactsID(long contactsID) {
        realmSet$contactsID(contactsID);
    }

    public void setContactsNO(long contactsNO) {
        realmSet$contactsNO(contactsNO);
    }

    public void setContactsNick(String contactsNick) {
        realmSet$contactsNick(contactsNick);
    }

    public void setContactsAvatar(String contactsAvatar) {
        realmSet$contactsAvatar(contactsAvatar);
    }

    public void setLastMessageContent(String lastMessageContent) {
        realmSet$lastMessageContent(lastMessageContent);
    }

    public void setLastCreateTime(String lastCreateTime) {
        realmSet$lastCreateTime(lastCreateTime);
    }

    /**
     * Apart from the Parcel constructor, this is the only way to change the count; nothing in this
     * class increments it.
     */
    public void setUnreadCount(int unreadCount) {
        realmSet$unreadCount(unreadCount);
    }

    public void setAttention(boolean attention) {
        realmSet$isAttention(attention);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the Parcel constructor, which reads the same ten values in
        // the same order. Adding, removing or reordering a field in one place but not the other
        // shifts every later value.
        dest.writeLong(realmGet$loginUserNO());
        dest.writeString(realmGet$correlationNO());
        dest.writeLong(realmGet$contactsID());
        dest.writeLong(realmGet$contactsNO());
        dest.writeString(realmGet$contactsNick());
        dest.writeString(realmGet$contactsAvatar());
        dest.writeString(realmGet$lastMessageContent());
        dest.writeString(realmGet$lastCreateTime());
        dest.writeInt(realmGet$unreadCount());
        // The boolean is written as int 1 or 0 and is read back as readInt() == 1, so any other
        // int becomes false.
        dest.writeInt(realmGet$isAttention() ? 1 : 0);
    }

    /**
     * Rebuilds a row from a Parcel written by writeToParcel, setting values through the realmSet$
     * methods rather than the public setters.
     */
    protected ContactsRealm(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$loginUserNO(in.readLong());
        realmSet$correlationNO(in.readString());
        realmSet$contactsID(in.readLong());
        realmSet$contactsNO(in.readLong());
        realmSet$contactsNick(in.readString());
        realmSet$contactsAvatar(in.readString());
        realmSet$lastMessageContent(in.readString());
        realmSet$lastCreateTime(in.readString());
        realmSet$unreadCount(in.readInt());
        realmSet$isAttention(in.readInt() == 1);
    }

    /**
     * Android uses CREATOR to rebuild ContactsRealm objects and arrays from a Parcel;
     * createFromParcel calls the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ContactsRealm> CREATOR = new Parcelable.Creator<ContactsRealm>() {
        @Override
        public ContactsRealm createFromParcel(Parcel source) {
            return new ContactsRealm(source);
        }

        @Override
        public ContactsRealm[] newArray(int size) {
            return new ContactsRealm[size];
        }
    };

    /**
     * Lists every stored field for logging, reading each value through its realmGet$ method.
     */
    @Override
    public String toString() {
        return "ContactsRealm{" +
                "loginUserNO=" + realmGet$loginUserNO() +
                ", correlationNO='" + realmGet$correlationNO() + '\'' +
                ", contactsID=" + realmGet$contactsID() +
                ", contactsNO=" + realmGet$contactsNO() +
                ", contactsNick='" + realmGet$contactsNick() + '\'' +
                ", contactsAvatar='" + realmGet$contactsAvatar() + '\'' +
                ", lastMessageContent='" + realmGet$lastMessageContent() + '\'' +
                ", lastCreateTime='" + realmGet$lastCreateTime() + '\'' +
                ", unreadCount=" + realmGet$unreadCount() +
                ", isAttention=" + realmGet$isAttention() +
                '}';
    }

    /**
     * From here to the end, the realmGet$/realmSet$ methods are the only code in the class that
     * reads or writes the fields.
     */
    @Override
    public String realmGet$contactsAvatar() {
        return contactsAvatar;
    }

    @Override
    public long realmGet$contactsID() {
        return contactsID;
    }

    @Override
    public long realmGet$contactsNO() {
        return contactsNO;
    }

    @Override
    public String realmGet$contactsNick() {
        return contactsNick;
    }

    @Override
    public String realmGet$correlationNO() {
        return correlationNO;
    }

    @Override
    public boolean realmGet$isAttention() {
        return isAttention;
    }

    @Override
    public String realmGet$lastCreateTime() {
        return lastCreateTime;
    }

    @Override
    public String realmGet$lastMessageContent() {
        return lastMessageContent;
    }

    @Override
    public long realmGet$loginUserNO() {
        return loginUserNO;
    }

    @Override
    public int realmGet$unreadCount() {
        return unreadCount;
    }

    @Override
    public void realmSet$contactsAvatar(String contactsAvatar) {
        this.contactsAvatar = contactsAvatar;
    }

    @Override
    public void realmSet$contactsID(long contactsID) {
        this.contactsID = contactsID;
    }

    @Override
    public void realmSet$contactsNO(long contactsNO) {
        this.contactsNO = contactsNO;
    }

    @Override
    public void realmSet$contactsNick(String contactsNick) {
        this.contactsNick = contactsNick;
    }

    @Override
    public void realmSet$correlationNO(String correlationNO) {
        this.correlationNO = correlationNO;
    }

    @Override
    public void realmSet$isAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    @Override
    public void realmSet$lastCreateTime(String lastCreateTime) {
        this.lastCreateTime = lastCreateTime;
    }

    @Override
    public void realmSet$lastMessageContent(String lastMessageContent) {
        this.lastMessageContent = lastMessageContent;
    }

    @Override
    public void realmSet$loginUserNO(long loginUserNO) {
        this.loginUserNO = loginUserNO;
    }

    @Override
    public void realmSet$unreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
