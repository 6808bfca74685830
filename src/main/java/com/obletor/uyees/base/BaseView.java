package com.obletor.uyees.base;

/**
 * 公共ui 接口，所有 MVP 的 View 层都必须实现该接口。
 *
 */
public interface BaseView {

}
