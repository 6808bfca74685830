package com.obletor.uyees.feature.account;

/**
 * 账号与安全-P
 **/

public interface AccountSecurityPresenter {
}
