/*
 * onCreate locks the screen to portrait and loads PROTOCOL_URL into a WebView with JavaScript off.
 * Links open inside the same view, and a progress bar follows each load. onCreate then wires the
 * back, agree and disagree buttons. The back key first steps through the WebView history, and
 * onDestroy stops and destroys the WebView before the activity goes away.
 */
package com.obletor.uyees.former.page.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obletor.uyees.R;

/**
 * 直播协议
 *
 * Shows the live-streaming agreement in a WebView. "同意" / "不同意" return RESULT_OK with
 * "isConsentAgreement" true / false to the start-live screen; leaving with back returns
 * RESULT_CANCELED, which keeps the earlier choice.
 */
public class ProtocolActivity extends AppCompatActivity {

    /** 直播协议页面 */
    public static final String PROTOCOL_URL = "http://app.example/static/service.html";

    private WebView mWebView;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            // Keeps the default orientation when it can't be locked.
        }
        ((TextView) findViewById(R.id.tv_title)).setText("直播协议");
        mProgressBar = findViewById(R.id.pb_progress);
        mWebView = findViewById(R.id.web_view);
        // With scripts off, the agreement must be readable as static HTML; anything that depends
        // on JavaScript will not run.
        mWebView.getSettings().setJavaScriptEnabled(false);
        // Links inside the agreement stay in this page instead of opening a browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here stops the WebView from also handling
                // the same navigation itself.
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides at 100 and shows again when a later link starts loading below 100.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        mWebView.loadUrl(PROTOCOL_URL);

        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the system back key, this button finishes at once even when the WebView
                // has history, returning RESULT_CANCELED.
                finish();
            }
        });
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithConsent(true);
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithConsent(false);
            }
        });
    }

    private void finishWithConsent(boolean isConsentAgreement) {
        // The start-live screen reads the choice from the isConsentAgreement extra.
        setResult(RESULT_OK, new Intent().putExtra("isConsentAgreement", isConsentAgreement));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first walks back through pages opened inside the agreement.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Stops any load still running before the view is destroyed.
            mWebView.stopLoading();
            mWebView.destroy();
            // Nulling the field makes the null check in onBackPressed skip the destroyed view.
            mWebView = null;
        }
        super.onDestroy();
    }
}
