// Stand-in for the youkes browser module (com.youkes.browser; no public artifact), written for this project from its own call sites.
package com.youkes.browser.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** A browser screen: opens its intent's "url" extra in a WebView. */
public class BrowserMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        if (getIntent().getStringExtra("url") != null) {
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }
}
