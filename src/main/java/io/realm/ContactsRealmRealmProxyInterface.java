// Realm-processor style interface for ContactsRealm, written for this project (the generated file
// was not committed): one realmGet$/realmSet$ pair per persisted field of the model class.
package io.realm;

/**
 * Each persisted field of ContactsRealm has a realmGet$/realmSet$ pair; the model's getters and
 * setters go through them.
 */
public interface ContactsRealmRealmProxyInterface {
    public long realmGet$loginUserNO();
    public void realmSet$loginUserNO(long value);
    /**
     * loginUserNO and contactsNO joined with an underscore, e.g. "1001_2002".
     */
    public String realmGet$correlationNO();
    public void realmSet$correlationNO(String value);
    public long realmGet$contactsID();
    public void realmSet$contactsID(long value);
    public long realmGet$contactsNO();
    public void realmSet$contactsNO(long value);
    public String realmGet$contactsNick();
    public void realmSet$contactsNick(String value);
    public String realmGet$contactsAvatar();
    public void realmSet$contactsAvatar(String value);
    public String realmGet$lastMessageContent();
    public void realmSet$lastMessageContent(String value);
    public String realmGet$lastCreateTime();
    public void realmSet$lastCreateTime(String value);
    public int realmGet$unreadCount();
    public void realmSet$unreadCount(int value);
    public boolean realmGet$isAttention();
    public void realmSet$isAttention(boolean value);
}
