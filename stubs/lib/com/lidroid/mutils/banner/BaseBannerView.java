// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils.banner;

import android.view.View;

/**
 * A banner page factory: getView(position) makes the view of page `position`.
 */
public abstract class BaseBannerView {

    public BaseBannerView() {
    }

    protected abstract View getView(int position);
}
