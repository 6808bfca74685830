/*
 * A GridLayoutManager whose scroll flag, when off, makes both scroll checks return false so the
 * RecyclerView does not scroll itself; when on, the grid's own orientation decides.
 */
package com.obletor.uyees.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 可以关闭滚动的 GridLayoutManager，用于嵌套在 ScrollView 中的网格
 */
public class NoScrollGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public NoScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * 设置是否可以滚动
     */
    public void setScrollEnabled(boolean enabled) {
        this.isScrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        // Even when enabled this defers to super, so a vertical grid still reports no horizontal
        // scrolling.
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
