/*
 * Keeps process-wide state in static fields: the logged-in user's profile as loaded from SPUtils,
 * the activities that exist, foreground and live-page flags, the room, player and chat objects,
 * and location. onCreate runs once per process. It stores the singleton, reads the installed
 * version code and may point MQTTUtils.SERVER_ADDRESS at another server. It then builds the room
 * session before the player and chat that need it, starts lifecycle tracking and finally loads the
 * saved login. Screens reach the instance fields (session key c, UserBean, keys) through
 * getInstance().
 */
package com.obletor.uyees;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.obletor.uyees.beans.UserBean;
import com.obletor.uyees.feature.live.AnchorLiveActivity;
import com.obletor.uyees.feature.live.WatchLiveActivity;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.model.im.MQTTUtils;
import com.obletor.uyees.utils.SPUtils;
import com.taldelor.live.chat.GLChatSession;
import com.taldelor.live.core.GLRoomSession;
import com.taldelor.live.player.GLRoomPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存全局状态（登录用户信息、打开的 Activity、页面标志）
 */
public class MyApplication extends Application {

    /** System property that points MQTTUtils.SERVER_ADDRESS at another broker (e.g. "tcp://127.0.0.1:1883"). */
    public static final String MQTT_SERVER_PROPERTY = "uyees.mqtt.server";

    /**
     * Assigned at the start of onCreate, so it is null for any caller that runs before the
     * Application is created.
     */
    private static MyApplication instance;

    //是否为正式环境
    public static boolean isRelease = false;
    //当前版本号
    public static String versionCode = "1";
    //手机品牌和型号
    public static String phoneBrand = Build.BRAND;
    /**
     * Read once, when the class is initialised, from the static Build fields, so these never
     * change while the process lives.
     */
    public static String phoneModel = Build.MODEL;

    //打开的 Activity，最后一个在最上面
    public static List<Activity> mActivityList = new ArrayList<>();
    //应用是否在后台运行、是否打开了观看直播页和主播页
    public static boolean isBackstageRunning;
    /**
     * Set by create and destroy events of instances, not by a count: destroying any
     * WatchLiveActivity sets it false, and the anchor flag below works the same way.
     */
    public static boolean isOpenWatchLivePage;
    public static boolean isOpenAnchorLivePage;
    /**
     * Activities between onStart and onStop. Example: A starts (1), then B starts (2), then A
     * stops (1), and the app is still in front; when B stops (0), isBackstageRunning becomes true.
     */
    private int startedActivityCount;

    //登录用户信息
    public static UserEntity loginUserInfo;
    /**
     * This field and the ones below to signature are copies taken by
     * initLoginUserInfo(UserEntity); changing loginUserInfo later does not update them until that
     * method runs again.
     */
    public static long loginUserID;
    public static long loginUserNO;
    /**
     * Filled from the SPUtils ACCESS_TOKEN key, not from the UserEntity.
     */
    public static String loginUserAccessToken;
    public static String loginUserPhone;
    public static int loginType;
    public static String nick;
    public static String avatar;
    public static String cover;
    public static String label;
    public static String video;
    public static String mobile;
    public static String signature;
    /**
     * This flag and the next two come from SPUtils booleans; isFirstWatchLiveStreaming reads as
     * true when nothing is stored.
     */
    public static boolean isAttestation;
    public static boolean isBeBeingAttestation;
    public static boolean isFirstWatchLiveStreaming;

    //旧版接口的会话标识（登录时下发）
    private String c;

    //旧版接口的登录用户、直播密钥与开播权限
    private UserBean userBean;
    private String accessKey;
    private String APPKEY;
    private String canLive;

    //旧版直播 SDK：房间会话、播放器、聊天会话
    public static GLRoomSession roomSession;
    /**
     * The player and the chat session both wrap the single roomSession built in onCreate.
     */
    public static GLRoomPlayer player;
    public static GLChatSession im;
    public static boolean isFirst;

    //定位信息
    public static String city;
    public static double longitude;
    public static double latitude;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that anything onCreate triggers afterwards can already call
        // getInstance().
        instance = this;
        try {
            // The app looks up its own package, so on the exception path versionCode simply stays
            // "1".
            versionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // keeps the default
        }
        String mqttServer = System.getProperty(MQTT_SERVER_PROPERTY);
        // A missing or empty property leaves SERVER_ADDRESS as it is; the override is written
        // during onCreate, so code that reads it later in the process sees the new value.
        if (mqttServer != null && !mqttServer.isEmpty()) {
            MQTTUtils.SERVER_ADDRESS = mqttServer;
        }
        // Must come before the next two lines, because the player and the chat session take this
        // session in their constructors.
        roomSession = new GLRoomSession(this);
        player = new GLRoomPlayer(this, roomSession);
        im = new GLChatSession(this, roomSession);
        // Registered during onCreate, before the first activity is created, so every activity of
        // the process passes through these callbacks.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Appended, so the most recently created activity is last in the list.
                mActivityList.add(activity);
                if (activity instanceof WatchLiveActivity) isOpenWatchLivePage = true;
                if (activity instanceof AnchorLiveActivity) isOpenAnchorLivePage = true;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
                // Any start means something is visible, so the background flag is cleared at once,
                // whatever the count is.
                isBackstageRunning = false;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                // Uses <= 0, so a count that drops below zero also reads as background.
                isBackstageRunning = startedActivityCount <= 0;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes this exact instance, so an activity that is recreated is listed only
                // once.
                mActivityList.remove(activity);
                if (activity instanceof WatchLiveActivity) isOpenWatchLivePage = false;
                if (activity instanceof AnchorLiveActivity) isOpenAnchorLivePage = false;
            }
        });
        // Runs last, so the profile statics are filled only after the session objects and
        // lifecycle tracking exist; at this point video is still null.
        initLoginUserInfo();
    }

    /**
     * Session key of the legacy interface; setUserBean can also replace it.
     */
    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public UserBean getUserBean() {
        return userBean;
    }

    /** Keeps the legacy login and its session key c (data.c), sent with every later legacy call. */
    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
        // If the bean or its data is null, c keeps its earlier value and only userBean changes.
        if (userBean != null && userBean.getData() != null) {
            this.c = userBean.getData().getC();
        }
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setAPPKEY(String APPKEY) {
        this.APPKEY = APPKEY;
    }

    public void setCanLive(String canLive) {
        this.canLive = canLive;
    }

    /** Folder of the legacy screens' downloads (gift pictures), ending in a separator. */
    public String getPath() {
        // App-private internal storage; the trailing "/" lets callers append a file name directly.
        return getFilesDir().getAbsolutePath() + "/";
    }

    /**
     * 把保存的登录用户信息读入 Application
     */
    public static void initLoginUserInfo() {
        // getLoginUserInfo must not return null, or the next line throws NullPointerException.
        UserEntity user = SPUtils.getInstance().getLoginUserInfo();
        // The cover is kept under its own COVER key, and that key wins over the cover inside the
        // saved user.
        user.setCover(SPUtils.getInstance().getString(SPUtils.COVER));
        //演示视频不在保存的信息里，保留当前的
        user.setVideo(video);
        initLoginUserInfo(user);
    }

    /**
     * 把给定的用户信息存入 Application
     */
    public static void initLoginUserInfo(UserEntity user) {
        SPUtils sp = SPUtils.getInstance();
        // Keeps a reference to the caller's object, not a copy.
        loginUserInfo = user;
        loginUserID = user.getId();
        loginUserNO = user.getNo();
        loginUserAccessToken = sp.getString(SPUtils.ACCESS_TOKEN);
        // The mobile number is copied into both loginUserPhone and mobile.
        loginUserPhone = user.getMobile();
        loginType = user.getType();
        nick = user.getNick();
        avatar = user.getThumb();
        cover = user.getCover();
        label = user.getTags();
        video = user.getVideo();
        mobile = user.getMobile();
        signature = user.getSign();
        isAttestation = sp.getBoolean(SPUtils.IS_ATTESTATION);
        isBeBeingAttestation = sp.getBoolean(SPUtils.IS_BE_BEING_ATTESTATION);
        isFirstWatchLiveStreaming = sp.getBoolean(SPUtils.IS_FIRST_WATCH_LIVE, true);
    }
}
