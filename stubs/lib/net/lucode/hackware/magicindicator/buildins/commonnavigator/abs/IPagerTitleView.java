// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project from
// its callers: a title of CommonNavigator (a View). The navigator tells it when its page is
// selected or not, and during a page scroll how far it is from being the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * During a scroll: 1 means this title's page fills the pager, 0 means it is a page or more
     * away.
     */
    void onEnter(int index, int totalCount, float enterPercent);
}
