package com.obletor.uyees.feature.other;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

public class WebShowActivity extends CommonTitleBarActivity<WebShowView, WebShowPresenterImpl> implements WebShowView {

    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    public WebShowPresenterImpl initPresenter() {
        return new WebShowPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("详情");
        configWebView();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_web_show;
    }

    @Override
    public void configWebView() {
        WebSettings webSettings = ((WebView) findViewById(R.id.mWebView)).getSettings();
        // 启用javaScript
        webSettings.setJavaScriptEnabled(true);
        // 设置支持缩放
        webSettings.setSupportZoom(true);
        mWebView.setWebViewClient(new WebViewClient());
        webSettings.setUseWideViewPort(true); // 关键点

    }

    @Override
    public void loadUrl(String url) {
        ((WebView) findViewById(R.id.mWebView)).loadUrl(url);
    }

    /**
     * 显示html 代码
     *
     * @param simpleContext
     */
    @Override
    public void loadHTML(String simpleContext) {
        mWebView.loadDataWithBaseURL(simpleContext, simpleContext, "text/html", "utf-8", null);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
    }

}
