/*
 * Declares getter and setter pairs for a video record's fields, under Realm's realmGet$/realmSet$
 * naming. The ID is a long and the praise flag a boolean, but every count field is held as a
 * String.
 */
package io.realm;

public interface VideoRealmRealmProxyInterface {
    public long realmGet$videoID();
    public void realmSet$videoID(long value);
    public boolean realmGet$isClickPraise();
    public void realmSet$isClickPraise(boolean value);
    public String realmGet$clickPraiseCount();
    public void realmSet$clickPraiseCount(String value);
    /**
     * Unlike isClickPraise, this flag is typed as a String rather than a boolean.
     */
    public String realmGet$isFocuson();
    public void realmSet$isFocuson(String value);
    public String realmGet$commentCount();
    public void realmSet$commentCount(String value);
    public String realmGet$shareCount();
    public void realmSet$shareCount(String value);
    public String realmGet$downloadCount();
    public void realmSet$downloadCount(String value);
    public String realmGet$playCount();
    public void realmSet$playCount(String value);
}
