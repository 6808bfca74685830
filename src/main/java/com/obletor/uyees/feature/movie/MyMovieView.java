/*
 * View contract whose disableRefresh the presenter calls when paging starts or a record request
 * ends.
 */
package com.obletor.uyees.feature.movie;

import com.obletor.uyees.base.BaseView;

public interface MyMovieView extends BaseView {
    void disableRefresh();
}
