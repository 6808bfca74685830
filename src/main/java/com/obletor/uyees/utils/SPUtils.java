/*
 * Stores the logged-in user's profile and counters in the private "userInfo" SharedPreferences,
 * reached through a lazily created singleton bound to the application. putLoginUserInfo writes
 * each UserEntity field under a key constant, and getLoginUserInfo reads the same keys back into a
 * new UserEntity, so the two must stay in step when a field is added. The generic put, get,
 * contains, remove and clear methods work on the same file with any key. Writes go through
 * apply(), so they change memory at once and reach disk in the background.
 */
package com.obletor.uyees.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.model.entity.UserEntity;

/**
 * sharedPreferences辅助类
 */
public class SPUtils {
    private static SPUtils INSTANCE;
    private static final String SP_NAME = "userInfo";
    private SharedPreferences sp;

    /**
     * The first call creates the instance, so MyApplication.getInstance() must already return the
     * application by then.
     */
    public static SPUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SPUtils();
        }
        return INSTANCE;
    }

    private SPUtils() {
        sp = MyApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    //----------------------------------------------------------------------------------------------

    public static final String ID = "id";
    /**
     * These strings are the stored preference keys, so renaming one leaves data saved under the
     * old name unread.
     */
    public static final String NO = "no";
    public static final String NAME = "name";
    public static final String NICK = "nick";
    public static final String AVATAR = "avatar";
    public static final String COVER = "cover";
    public static final String LEVEL = "level";
    public static final String LEVEL_ICON = "levelIcon";
    public static final String BIRTHDAY = "birthday";
    public static final String GENDER = "gender";
    public static final String HEIGHT = "height";
    public static final String WEIGHT = "weight";
    public static final String MEASUREMENTS = "measurements";
    public static final String PROFESSION = "profession";
    public static final String LABEL = "label";
    public static final String CONTACT_WAY = "contactWay";
    public static final String SPECIALITY = "speciality";
    public static final String EXPERIENCE = "experience";
    public static final String SIGNATURE = "signature";
    public static final String LOGIN_TYPE = "loginType";
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String PASSWORD = "password";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String CITY = "city";
    public static final String IS_ATTESTATION = "isAttestation";
    public static final String IS_BE_BEING_ATTESTATION = "isBeBeingAttestation";
    public static final String IS_FIRST_WATCH_LIVE = "isFirstWatchLive";

    /**
     * 数量信息
     */
    public static final String FUCUSNUM = "focusNum"; //关注数量
    /**
     * Counters are saved as strings, like most of the profile fields.
     */
    public static final String FANSNUM = "fansNum"; //	粉丝数量
    public static final String VIDEONUM = "videoNum"; //回放的数量
    public static final String PLAYNUM = "playNum"; //播放数量
    public static final String DYNAMICNUM = "dynamicNum"; //动态数量
    public static final String ENROLLNUM = "enrollNum"; //报名数量
    public static final String FRIENDSNUM = "friendsNum"; //好友


    /**
     * Each field is written with its own edit().apply(), so the entity is saved field by field
     * rather than in one batch. For reference-typed values wrapped in String.valueOf, a null
     * becomes the text "null". A value passed directly may be null, and putString with null
     * removes that key.
     */
    public void putLoginUserInfo(UserEntity userEntity) {
        put(ID, String.valueOf(userEntity.getId()));
        put(NO, String.valueOf(userEntity.getNo()));
        put(NAME, String.valueOf(userEntity.getStageName()));
        put(NICK, userEntity.getNick());
        put(AVATAR, userEntity.getThumb());
        put(LEVEL, String.valueOf(userEntity.getLevel()));
        put(LEVEL_ICON, userEntity.getLevelCoin());
        put(BIRTHDAY, userEntity.getBirtyday());
        put(GENDER, String.valueOf(userEntity.getGender()));
        put(HEIGHT, String.valueOf(userEntity.getHeight()));
        put(WEIGHT, String.valueOf(userEntity.getWeight()));
        put(MEASUREMENTS, userEntity.getMeasurements());
        put(PROFESSION, userEntity.getJob());
        put(LABEL, userEntity.getTags());
        put(CONTACT_WAY, userEntity.getContact());
        put(SPECIALITY, userEntity.getSkills());
        put(EXPERIENCE, userEntity.getExperience());
        put(SIGNATURE, userEntity.getSign());
        put(LOGIN_TYPE, String.valueOf(userEntity.getType()));
        // The token is written only when it is non-empty, so a stored token survives a login
        // response that lacks one.
        if (!TextUtils.isEmpty(userEntity.getAccessToken()))
            put(ACCESS_TOKEN, userEntity.getAccessToken());
        put(PASSWORD, String.valueOf(userEntity.getPwd()));
        put(PHONE_NUMBER, userEntity.getMobile());
        put(CITY, userEntity.getCity());
        put(IS_ATTESTATION, userEntity.isFactVerified());
        put(IS_BE_BEING_ATTESTATION, userEntity.isFactAuditing());

        put(FUCUSNUM, String.valueOf(userEntity.getFocusNum()));
        put(FANSNUM, String.valueOf(userEntity.getFansNum()));
        put(VIDEONUM, String.valueOf(userEntity.getVideoNum()));
        put(PLAYNUM, String.valueOf(userEntity.getPlayNum()));
        put(DYNAMICNUM, String.valueOf(userEntity.getDynamicNum()));
        put(ENROLLNUM, String.valueOf(userEntity.getEnrollNum()));
        put(FRIENDSNUM, String.valueOf(userEntity.getFriendsNum()));
    }

    /**
     * Missing string keys come back as "" and missing flags as false, so if nothing was saved the
     * result is an entity of empty strings. Every field except the two flags reaches its setter as
     * a string.
     */
    public UserEntity getLoginUserInfo() {
        UserEntity userEntity = new UserEntity();
        userEntity.setId(getString(ID));
        userEntity.setNo(getString(NO));
        userEntity.setStageName(getString(NAME));
        userEntity.setNick(getString(NICK));
        userEntity.setThumb(getString(AVATAR));
        userEntity.setLevel(getString(LEVEL));
        userEntity.setLevelCoin(getString(LEVEL_ICON));
        userEntity.setBirtyday(getString(BIRTHDAY));
        userEntity.setGender(getString(GENDER));
        userEntity.setHeight(getString(HEIGHT));
        userEntity.setWeight(getString(WEIGHT));
        userEntity.setMeasurements(getString(MEASUREMENTS));
        userEntity.setJob(getString(PROFESSION));
        userEntity.setTags(getString(LABEL));
        userEntity.setContact(getString(CONTACT_WAY));
        userEntity.setSkills(getString(SPECIALITY));
        userEntity.setExperience(getString(EXPERIENCE));
        userEntity.setSign(getString(SIGNATURE));
        userEntity.setType(getString(LOGIN_TYPE));
        userEntity.setAccessToken(getString(ACCESS_TOKEN));
        userEntity.setPwd(getString(PASSWORD));
        userEntity.setMobile(getString(PHONE_NUMBER));
        userEntity.setCity(getString(CITY));
        userEntity.setFactVerified(getBoolean(IS_ATTESTATION));
        userEntity.setFactAuditing(getBoolean(IS_BE_BEING_ATTESTATION));

        userEntity.setFocusNum(getString(FUCUSNUM));
        userEntity.setFansNum(getString(FANSNUM));
        userEntity.setVideoNum(getString(VIDEONUM));
        userEntity.setPlayNum(getString(PLAYNUM));
        userEntity.setDynamicNum(getString(DYNAMICNUM));
        userEntity.setEnrollNum(getString(ENROLLNUM));
        userEntity.setFriendsNum(getString(FRIENDSNUM));
        return userEntity;
    }

    //----------------------------------------------------------------------------------------------

    public void put(String key, String value) {
        // apply() updates memory at once, so a read straight after already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as the empty string.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        // Removes every key in the file, the access token and password included.
        sp.edit().clear().apply();
    }

}
