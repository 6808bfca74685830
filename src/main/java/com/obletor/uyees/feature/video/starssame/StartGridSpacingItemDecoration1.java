/*
 * Gives RecyclerView grid items a fixed outer margin and half the spacing on the inner side, with
 * each value scaled through MeasureUtils.getRealitySize. A header at position 0 gets no offset,
 * and later positions are shifted by one so the first item sits in column 0. isShow chooses
 * whether the vertical gap goes below each item or above it.
 */
package com.obletor.uyees.feature.video.starssame;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obletor.uyees.utils.MeasureUtils;

/**
 * 类描述：设置RecyclerView Item之间的间距，两列时外侧固定留白，中间留白为间距的一半
 */

public class StartGridSpacingItemDecoration1 extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;//是否均分两边
    private boolean hasHeader;//添加RecyclerView的HeaderView会影响顶部的留白，所以添加boolean值修正顶部的留白值
    /**
     * Only the five-argument constructor sets this; otherwise it stays false.
     */
    private boolean isShow;

    public StartGridSpacingItemDecoration1(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public StartGridSpacingItemDecoration1(int spanCount, int spacing, boolean includeEdge, boolean hasHeader) {
        this(spanCount, spacing, includeEdge);
        this.hasHeader = hasHeader;
    }

    public StartGridSpacingItemDecoration1(int spanCount, int spacing, boolean includeEdge, boolean hasHeader, boolean isShow) {
        this(spanCount, spacing, includeEdge);
        this.hasHeader = hasHeader;
        this.isShow = isShow;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position

        if (hasHeader && position == 0) {//HeaderView则不设置任何偏移值
            return;
        }

        int column = position % spanCount; // item column
        if (hasHeader) {
            position--;
            column = position % spanCount;
        }

        if (isShow) {
            // Only column 0 counts as the left column, and every other column gets the right-side
            // values, which fits a two-column grid. Example with spacing 14: before scaling,
            // column 0 gets left 20 and right 7 and column 1 gets left 7 and right 20, leaving a
            // gap of 14 between them.
            if (column == 0) {
                outRect.left = MeasureUtils.getRealitySize(20);
                // spacing / 2 is integer division, so an odd spacing such as 15 gives 7 on each
                // inner side.
                outRect.right = MeasureUtils.getRealitySize(spacing / 2);
            } else {
                outRect.left = MeasureUtils.getRealitySize(spacing / 2);
                outRect.right = MeasureUtils.getRealitySize(20);
            }
            // The full spacing goes below each item and the top stays 0.
            outRect.bottom = MeasureUtils.getRealitySize(spacing);
        } else {
            if (column == 0) {
                outRect.left = MeasureUtils.getRealitySize(20);
                outRect.right = MeasureUtils.getRealitySize(spacing / 2);
            } else {
                outRect.right = MeasureUtils.getRealitySize(20);
                outRect.left = MeasureUtils.getRealitySize(spacing / 2);
            }

            // The top gap is fixed at 20 before scaling and does not depend on spacing.
            outRect.top = MeasureUtils.getRealitySize(20);
        }


    }
}
