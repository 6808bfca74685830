/*
 * Shared HTTP helper that parses responses as BaseBean and uses the GET method with fixed numeric
 * settings passed to MUtilsHttpUtils. getNetUtils creates the single instance on first use.
 */
package com.obletor.uyees.network;

import com.obletor.uyees.beans.BaseBean;
import com.lidroid.mutils.network.MUtilsHttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

public class XNetUtils extends MUtilsHttpUtils<BaseBean> {

    public XNetUtils() {
        super(BaseBean.class, 30000, 100L, HttpRequest.HttpMethod.GET, true);
    }

    private static XNetUtils netUtils;
    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static XNetUtils getNetUtils(){
        if (netUtils==null){
            netUtils = new XNetUtils();
        }
        return netUtils;
    }
}
