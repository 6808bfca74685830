// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, libammsdk; no registry serves it), written for this project from its own call sites.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/** The app's link to WeChat. */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(PayReq req);

    boolean isWXAppInstalled();
}
