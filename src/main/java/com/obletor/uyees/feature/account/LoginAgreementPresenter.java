/*
 * Callback the agreement presenter uses once the agreement text has been fetched.
 */
package com.obletor.uyees.feature.account;

public interface LoginAgreementPresenter {


    /**
     * 获取协议数据成功
     */
    void getLoginAgreementSuccess(String data); 
    
    
}
