// Stand-in for the old WeChat SDK (com.tencent.mm.sdk, libammsdk; no registry serves it), written for this project from its own call sites.
package com.tencent.mm.sdk.modelpay;

/** A WeChat Pay request. */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
