package com.obletor.uyees.feature.other;

/**
 * 模版文件
 */

public class AAATemplate {
}
