// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project from
// its callers: what OrderFormListActivity implements to give CommonNavigator its titles (one per
// page) and its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator drawn over the titles, or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);
}
