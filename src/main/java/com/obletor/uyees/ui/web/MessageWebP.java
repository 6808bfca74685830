/*
 * Presenter for a web screen. It is built with the screen's activity, and when bind is called it
 * reads the url extra from that activity's launch Intent and loads it into the given WebView.
 */
package com.obletor.uyees.ui.web;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.obletor.uyees.ui.PresenterBase;

/**
 * Loads the page named by the screen's "url" extra into its WebView.
 */
public class MessageWebP extends PresenterBase {

    private MessageWebFace messageWebFace;

    public MessageWebP(MessageWebFace messageWebFace, FragmentActivity activity) {
        this.messageWebFace = messageWebFace;
        setActivity(activity);
    }

    public void bind(WebView webView) {
        // The extra is read at bind time, not in the constructor. Without a url extra nothing is
        // loaded and the WebView keeps whatever it showed.
        String url = getActivity().getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public interface MessageWebFace {
    }
}
