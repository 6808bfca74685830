package com.obletor.uyees.feature.account;

/**
 * ＴＯＤＯ：期望模版
 */
public class AAATemplate {


}
