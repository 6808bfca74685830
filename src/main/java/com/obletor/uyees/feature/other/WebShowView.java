package com.obletor.uyees.feature.other;

import com.obletor.uyees.base.BaseView;

public interface WebShowView extends BaseView {
    void configWebView();

    void loadUrl(String url);

    void loadHTML(String stringExtra);
}
