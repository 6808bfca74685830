/*
 * Empty view contract; the login screen needs only BaseView's methods.
 */
package com.obletor.uyees.feature.account;

import com.obletor.uyees.base.BaseView;

public interface LoginView extends BaseView
{

}
