// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.lidroid.mutils.MUtils;

/**
 * UI helpers: one shared progress dialog and dimension lookup. The progress dialog is closed by
 * MUtilsHttpUtils when the answer of a request arrives (or by the back key).
 */
public class Utils {

    private static final String DEFAULT_MESSAGE = "加载中...";

    private static Utils utils;

    private ProgressDialog progressDialog;
    private Activity dialogOwner;

    private Utils() {
    }

    public static synchronized Utils getUtils() {
        if (utils == null) {
            utils = new Utils();
        }
        return utils;
    }

    /**
     * Shows the progress dialog over the given activity with msg (a default text when msg is
     * null). Shown again over the same activity, only the text changes. Nothing is shown for a
     * context that is not a live activity.
     */
    public void showProgressDialog(Context context, String msg) {
        String text = msg == null ? DEFAULT_MESSAGE : msg;
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (progressDialog != null && dialogOwner == activity && progressDialog.isShowing()) {
            progressDialog.setMessage(text);
            return;
        }
        dismissProgressDialog();
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(text);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        progressDialog = dialog;
        dialogOwner = activity;
    }

    /** Closes the progress dialog if one is shown. */
    public void dismissProgressDialog() {
        ProgressDialog dialog = progressDialog;
        Activity owner = dialogOwner;
        progressDialog = null;
        dialogOwner = null;
        if (dialog != null && dialog.isShowing() && owner != null && !owner.isDestroyed()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // window already gone
            }
        }
    }

    /** The dimension resource in whole pixels (0 when no context is available). */
    public int getDimen(int dimenRes) {
        Context c = MUtils.getMUtils().getContext();
        return c == null ? 0 : c.getResources().getDimensionPixelSize(dimenRes);
    }
}
