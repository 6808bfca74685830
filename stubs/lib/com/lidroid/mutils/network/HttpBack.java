// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils.network;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lidroid.mutils.MUtils;
import com.lidroid.mutils.utils.Log;

/**
 * Callback of {@link MUtilsHttpUtils#send}; all methods run on the main thread. T is read from
 * the subclass's type argument (callers write {@code new HttpBack<X>() {...}}):
 * <ul>
 * <li>T = String: onSuccess gets the whole response text;</li>
 * <li>T = the sender's envelope class: onSuccess gets the whole response parsed into it;</li>
 * <li>any other T: onSuccess gets the response's "data" member parsed into T.</li>
 * </ul>
 * On success onString(whole response text) is called first, then onSuccess. On failure only
 * onFailure(tag, msg) is called: tag is the HTTP status, the server's "success" value, or
 * "-1" (no answer) / "-2" (answer not readable) / "-3" (no data); msg is the message to show.
 */
public class HttpBack<T> {

    public HttpBack() {
    }

    public void onSuccess(T result) {
    }

    public void onString(String result) {
    }

    /** Default: logs the failure and shows msg as a toast. */
    public void onFailure(String tag, String msg) {
        Log.e("HttpBack", "request failed [" + tag + "] " + msg);
        Context c = MUtils.getMUtils().getContext();
        if (c != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
