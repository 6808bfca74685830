/*
 * Callback for the raw account-cancellation response string.
 */
package com.obletor.uyees.feature.account;

public interface AccountCancellationPresenter {

    //注销账号 result
    void cancellationResult(String result);
}
