/*
 * View type for the album screen, adding nothing to BaseView.
 */
package com.obletor.uyees.feature.user;

import com.obletor.uyees.base.BaseView;

public interface OtherAlmbView extends BaseView {
}
