/*
 * Shows a web page in a WebView for the url passed in the starting Intent. The "type" extra picks
 * a title, or hides the title bar entirely. setControlBasis reads the extras, configures the
 * WebView and exposes a script bridge. prepareData then installs the clients and loads the page,
 * so it relies on url having already been read. File-chooser results come back through
 * onActivityResult to the pending upload callback.
 */
package com.obletor.uyees.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.obletor.uyees.R;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.ui.web.MyWebChromeClient;
import com.lidroid.mutils.utils.Log;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

@ContentView(R.layout.web)
public class WebChange extends BaseUI {
    @ViewInject(R.id.wv_web)
    private WebView wv_web;
    String url;
    /**
     * Request code that onActivityResult compares against to pick out file-chooser results.
     */
    public static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Pending upload callback; onActivityResult answers it once and then sets it to null.
     */
    public ValueCallback<Uri> mUploadMessage;
    @ViewInject(R.id.rl_title)
    private RelativeLayout rl_title;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        String type = intent.getStringExtra("type");
        wv_web.getSettings().setJavaScriptEnabled(true);
        wv_web.getSettings().setBuiltInZoomControls(true);
        wv_web.getSettings().setUseWideViewPort(true);
        wv_web.getSettings().setLoadWithOverviewMode(true);
        wv_web.getSettings().setSupportMultipleWindows(true);
        // Types "1", "2" and "4" each get a fixed title; any other value, including a missing
        // extra, hides the title bar.
        if ("1".equals(type)){
            setTitle("注册协议");
        } else if ("2".equals(type)) {
            setTitle("关于我们");
        }else if ("4".equals(type)){
            setTitle("意见反馈");
        }else {
            rl_title.setVisibility(View.GONE);
        }
        // Pages can call shouldback() on the object registered under the name "android" to close
        // this activity; only methods marked with @JavascriptInterface are reachable from script.
        wv_web.addJavascriptInterface(new Object(){
            @JavascriptInterface
            public void shouldback(){
                getActivity().finish();
            }
        },"android");
    }

    @Override
    protected void prepareData() {
        wv_web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wv_web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("--------->" + url);
                // Returning the default result lets this WebView load the url itself; the override
                // only adds logging of each url.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
            wv_web.setWebChromeClient(new MyWebChromeClient(WebChange.this,mUploadMessage));
        wv_web.loadUrl(url);
    }

    @Override
    public void onLoadOver() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            // When the chooser is cancelled or returns no Intent, the result is null, and that
            // null is still passed to the callback.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        }
    }

}
