package com.obletor.uyees.ui.web;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * WebChromeClient of the legacy web screens; keeps the screen and its upload callback.
 */
public class MyWebChromeClient extends WebChromeClient {

    private Activity activity;
    private ValueCallback<Uri> uploadMessage;

    public MyWebChromeClient(Activity activity, ValueCallback<Uri> uploadMessage) {
        this.activity = activity;
        this.uploadMessage = uploadMessage;
    }
}
