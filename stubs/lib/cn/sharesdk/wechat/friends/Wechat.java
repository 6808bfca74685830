// Stand-in for ShareSDK (cn.sharesdk, com.mob.tools; no public artifact), written for this project from its own call sites.
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/** The Wechat platform. */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
