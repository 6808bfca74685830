/*
 * Lets the presenter tell the viewer to set up its pager at a given starting index.
 */
package com.obletor.uyees.feature.other;

import com.obletor.uyees.base.BaseView;

public interface PictureShowView extends BaseView {
    void initViewPager(int currentIndex);
}
