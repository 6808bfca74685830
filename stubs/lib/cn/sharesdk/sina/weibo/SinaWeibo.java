// Stand-in for ShareSDK (cn.sharesdk, com.mob.tools; no public artifact), written for this project from its own call sites.
package cn.sharesdk.sina.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/** The SinaWeibo platform. */
public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
