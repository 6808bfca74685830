/*
 * Shares to ShareSDK platforms and reports the outcome with a Toast. Each public method builds a
 * Wechat, QQ or SinaWeibo platform object for the given Activity and passes it to share. share
 * attaches a listener and starts the share.
 */
package com.obletor.uyees.utils;

import android.app.Activity;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * 旧版分享（ShareSDK）：各平台分享，结果以 Toast 提示
 */
public class ShareUtil {

    public static void weiChatFriend(Activity activity) {
        share(activity, new Wechat(activity));
    }

    public static void weiChat(Activity activity) {
        share(activity, new Wechat(activity));
    }

    public static void shareQQ(Activity activity) {
        share(activity, new QQ(activity));
    }

    public static void qqZone(Activity activity) {
        share(activity, new QQ(activity));
    }

    public static void weiBo(Activity activity) {
        share(activity, new SinaWeibo(activity));
    }

    private static void share(final Activity activity, Platform platform) {
        // The listener is attached before share() is called, so success, error and cancel each
        // show their Toast in the Activity that started the share.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
        platform.share();
    }
}
