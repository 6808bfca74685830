/*
 * Screen side of the agreement page: show agreement HTML text or load a URL.
 */
package com.obletor.uyees.feature.account;

import com.obletor.uyees.base.BaseView;

public interface LoginAgreementView extends BaseView {


    /**
     * 刷新显示获取到的协议数据
     *
     */
    void refreshShowData(String data);


    /**
     * 加载网页数据
     */
    void loadUrl(String url);
}
