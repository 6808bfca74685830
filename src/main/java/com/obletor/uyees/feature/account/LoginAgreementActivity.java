/*
 * Shows the user agreement in a WebView, either as HTML text from the presenter's request or as a
 * page loaded from a URL. A non-empty title from the presenter replaces the default title.
 */
package com.obletor.uyees.feature.account;

import android.text.TextUtils;
import android.webkit.WebView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

public class LoginAgreementActivity extends CommonTitleBarActivity<LoginAgreementView, LoginAgreementPresenterImpl> implements LoginAgreementView {


    @Override
    public void initView() {
        super.initView();
        tv_title.setText("聚映用户协议");
    }




    @Override
    public void initData() {
        super.initData();
        // 当传入的标题不为空时，使用传入的标题
        if (!TextUtils.isEmpty(mPresenter.title)) {
            tv_title.setText(mPresenter.title);
        }
    }




    @Override
    public int getLayoutID() {
        return R.layout.activity_login_agreement;
    }


    @Override
    public LoginAgreementPresenterImpl initPresenter() {
        return new LoginAgreementPresenterImpl(this, this);
    }


    /**
     * The HTML is loaded with no base URL, so relative links in it have nothing to resolve
     * against.
     */
    @Override
    public void refreshShowData(String loginAgreement) {
        ((WebView)findViewById(R.id.mWebView)).loadDataWithBaseURL(null, loginAgreement, "text/html", "utf-8", null);
    }


    @Override
    public void loadUrl(String url) {
        ((WebView)findViewById(R.id.mWebView)).loadUrl(url);
    }

}
