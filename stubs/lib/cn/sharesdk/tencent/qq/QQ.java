// Stand-in for ShareSDK (cn.sharesdk, com.mob.tools; no public artifact), written for this project from its own call sites.
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/** The QQ platform. */
public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
