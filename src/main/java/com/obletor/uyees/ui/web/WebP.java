/*
 * Presenter that, when bind is called, reads the url extra from the launch Intent of the activity
 * it was built with and loads that address into the given WebView.
 */
package com.obletor.uyees.ui.web;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.obletor.uyees.ui.PresenterBase;

/**
 * Loads the page named by the screen's "url" extra into its WebView.
 */
public class WebP extends PresenterBase {

    private WebFace webFace;

    public WebP(WebFace webFace, FragmentActivity activity) {
        this.webFace = webFace;
        setActivity(activity);
    }

    public void bind(WebView webView) {
        // The extra is read on each bind; a missing extra leaves the WebView without a new page.
        String url = getActivity().getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public interface WebFace {
    }
}
