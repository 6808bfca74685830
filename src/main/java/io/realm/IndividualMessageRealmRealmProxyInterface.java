// Realm-processor style interface for IndividualMessageRealm, written for this project (the
// generated file was not committed): one realmGet$/realmSet$ pair per persisted field.
package io.realm;

/**
 * Each persisted field of IndividualMessageRealm has a realmGet$/realmSet$ pair; the model's
 * getters and setters go through them.
 */
public interface IndividualMessageRealmRealmProxyInterface {
    /**
     * Same loginUserNO_contactNO key as ContactsRealm.correlationNO.
     */
    public String realmGet$correlationNO();
    public void realmSet$correlationNO(String value);
    public long realmGet$sendUserID();
    public void realmSet$sendUserID(long value);
    public long realmGet$sendUserNO();
    public void realmSet$sendUserNO(long value);
    public String realmGet$sendUserNick();
    public void realmSet$sendUserNick(String value);
    public String realmGet$sendUserAvatar();
    public void realmSet$sendUserAvatar(String value);
    public long realmGet$receiveUserID();
    public void realmSet$receiveUserID(long value);
    public long realmGet$receiveUserNO();
    public void realmSet$receiveUserNO(long value);
    public int realmGet$messageType();
    public void realmSet$messageType(int value);
    public String realmGet$messageContent();
    public void realmSet$messageContent(String value);
    /**
     * Millisecond timestamp held as a string; the chat adapter parses it with Long.parseLong.
     */
    public String realmGet$createTime();
    public void realmSet$createTime(String value);
}
