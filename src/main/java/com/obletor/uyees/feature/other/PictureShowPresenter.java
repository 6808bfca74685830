/*
 * Contract for supplying the viewer's pager adapter of inflated page views.
 */
package com.obletor.uyees.feature.other;

public interface PictureShowPresenter {
    public CommonViewPagerAdapter getAdapter();
}
