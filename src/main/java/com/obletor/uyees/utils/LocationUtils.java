/*
 * Keeps one Baidu LocationClient per process and caches the latest successful location. start() or
 * getLocationInfo() starts the client, and the listener stops it on the first result, so each call
 * produces one location attempt. A successful result replaces the static locationInfo and the city
 * and coordinates in MyApplication. A failed result leaves them unchanged.
 */
package com.obletor.uyees.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.obletor.uyees.MyApplication;

/**
 * 定位工具（百度定位）
 *
 * 每次 getLocationInfo()/start() 发起一次定位，结果异步返回。
 * 只有定位成功的结果才会保存到 locationInfo（同时写入 MyApplication.city/longitude/latitude），
 * 没有定位成功之前 locationInfo 为 null，调用方据此显示“未知”。
 */
public class LocationUtils {

    /** 百度定位成功的结果类型：GPS 定位、离线定位、网络定位 */
    private static final int LOC_TYPE_GPS = 61;
    private static final int LOC_TYPE_OFFLINE = 66;
    private static final int LOC_TYPE_NETWORK = 161;

    /** 最近一次定位成功的结果，没有时为 null */
    public static BDLocation locationInfo;

    private static LocationUtils sInstance;

    private final LocationClient mLocationClient;

    private final BDAbstractLocationListener mLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 一次定位结束，下次调用时重新定位
            mLocationClient.stop();
            if (!isLocated(location)) {
                LogUtils.e("定位失败" + (location == null ? "" : "-----" + location.getLocType()));
                // A failed attempt keeps the previous locationInfo rather than clearing it.
                return;
            }
            locationInfo = location;
            MyApplication.city = location.getCity();
            MyApplication.longitude = location.getLongitude();
            MyApplication.latitude = location.getLatitude();
        }
    };

    private LocationUtils(Context context) {
        // The application Context is kept, so the singleton does not hold on to an Activity passed
        // in by getLocationUtils.
        mLocationClient = new LocationClient(context.getApplicationContext());
        mLocationClient.registerLocationListener(mLocationListener);
    }

    /**
     * 获取定位工具
     */
    public static synchronized LocationUtils getInstance() {
        if (sInstance == null) {
            Context context = MyApplication.getInstance();
            if (context == null) {
                context = ActivityUtils.getContext();
            }
            sInstance = new LocationUtils(context);
        }
        return sInstance;
    }

    /**
     * 获取定位工具（旧页面使用）
     */
    public static synchronized LocationUtils getLocationUtils(FragmentActivity activity) {
        if (sInstance == null) {
            // Only the first caller's Activity is used; after that the existing instance is
            // returned and the argument is ignored.
            sInstance = new LocationUtils(activity);
        }
        return sInstance;
    }

    /**
     * 发起一次定位，并返回最近一次定位成功的结果
     * @return 定位信息，还没有定位成功时为 null（本次定位的结果稍后才会返回）
     */
    public BDLocation getLocationInfo() {
        start();
        // Returns the value from before this start(): it is null on the very first call, and the
        // new result arrives later through the listener.
        return locationInfo;
    }

    /**
     * 开始定位，正在定位时不重复发起
     */
    public void start() {
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    /**
     * 最近一次定位的城市，没有时为空字符串
     */
    public String getCity() {
        return locationInfo == null || locationInfo.getCity() == null ? "" : locationInfo.getCity();
    }

    /**
     * 最近一次定位的省份，没有时为空字符串
     */
    public String getProvince() {
        return locationInfo == null || locationInfo.getProvince() == null ? "" : locationInfo.getProvince();
    }

    private static boolean isLocated(BDLocation location) {
        if (location == null) {
            return false;
        }
        int type = location.getLocType();
        return type == LOC_TYPE_GPS || type == LOC_TYPE_OFFLINE || type == LOC_TYPE_NETWORK;
    }
}
