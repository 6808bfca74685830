package com.obletor.uyees.feature.user;

import com.obletor.uyees.base.BaseView;

/**
 * 相册页
 */
public interface OtherDetailPhotoView extends BaseView {
}
