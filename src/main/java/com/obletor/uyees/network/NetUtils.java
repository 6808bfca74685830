package com.obletor.uyees.network;

/**
 * Sender of the legacy ui.* API used by utils/NetworkUtils (one call per endpoint, all through
 * getNetUtils().send(false, url, params, httpBack)). It is the same GET client typed to BaseBean
 * as XNetUtils, so this hands out XNetUtils' shared instance instead of keeping a second one:
 * requests carrying body parameters or files go out as POST, the others as GET, answers are read
 * as the BaseBean envelope and reported to the HttpBack on the main thread.
 */
public final class NetUtils {

    private NetUtils() {
    }

    public static XNetUtils getNetUtils() {
        return XNetUtils.getNetUtils();
    }
}
