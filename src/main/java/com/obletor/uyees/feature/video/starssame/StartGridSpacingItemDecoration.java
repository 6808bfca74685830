/*
 * Computes per-item offsets for a RecyclerView grid so that columns get even gaps. An optional
 * header at position 0 gets no spacing. includeEdge chooses between spacing on the outer edges too
 * and gaps only between items.
 */
package com.obletor.uyees.feature.video.starssame;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 类描述：设置RecyclerView Item之间的间距，修正均分两边和顶部的留白值
 */

public class StartGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;//是否均分两边
    private boolean hasHeader;//添加RecyclerView的HeaderView会影响顶部的留白，所以添加boolean值修正顶部的留白值

    public StartGridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public StartGridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean hasHeader) {
        this(spanCount, spacing, includeEdge);
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position

        if (hasHeader && position == 0) {//HeaderView则不设置任何偏移值
            return;
        }

        int column = position % spanCount; // item column
        // With a header the position is shifted down by one, so the first item after the header
        // lands in column 0 and in the first row.
        if (hasHeader) {
            position--;
            column = position % spanCount;
        }

            if (includeEdge) {
                // Example with spanCount 3 and spacing 10: the columns get left/right 10/3, 7/6
                // and 4/10. Each inner gap is then 3+7 or 6+4, which is 10 and matches the outer
                // edges. Multiplication runs before the integer division.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing, while every row gets bottom spacing.
                if (position < spanCount) { // 只有第一排才有顶部留白
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Example with spanCount 2 and spacing 14: column 0 gets left 0 and right 7,
                // column 1 gets left 7 and right 0. Rows after the first get top spacing in place
                // of bottom spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }

    }
}
