// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project from
// its callers: the indicator of CommonNavigator (a View laid over the titles). It gets the title
// views to measure and the pager's page events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onPositionDataProvide(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
