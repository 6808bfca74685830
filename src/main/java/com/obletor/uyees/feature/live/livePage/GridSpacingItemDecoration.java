/*
 * Gives each child of the live hall grid its padding based only on its adapter position, matching
 * the fixed row pattern the fragment's span lookup sets up. Positions 1 and 11 get equal outer
 * margins, positions 3–5 and 7–9 form three-cell rows with wide outer and narrow inner gaps, and
 * from 13 on cells alternate between the left and right of a two-column row. Positions 0, 2, 6, 10
 * and 12 get no padding.
 */
package com.obletor.uyees.feature.live.livePage;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obletor.uyees.utils.MeasureUtils;

/**
 * description: 自定义间隔
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount; //每行有多少个item
    private int spacing; //item 间隔
    private boolean includeEdge; //是否加头部间隔


    private int spacingx = 10;
    private int spacingy = 30;
    private int spacingb = 20;
    /**
     * Outer margin between a cell and the edge of the list, used by every padded row.
     */
    private int spacingSide = 20;
    private int spacingCenter = 18;
    /**
     * Gap between the two cells of a two-column row from position 13 on; each side contributes
     * half of it.
     */
    private int spacingVideoCenter = 14;

    private boolean hasHeader = false;


    /**
     * All spacing fields are recomputed here through MeasureUtils.getRealitySize, so the literal
     * initial values above are replaced as soon as an instance exists.
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;

        spacingx = MeasureUtils.getRealitySize(10f);
        spacingy = MeasureUtils.getRealitySize(30f);
        spacingb = MeasureUtils.getRealitySize(20f);

        spacingSide = MeasureUtils.getRealitySize(20f);
        spacingCenter = MeasureUtils.getRealitySize(18f);
        spacingVideoCenter = MeasureUtils.getRealitySize(14f);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean hasHeader) {
        this(spanCount, spacing, includeEdge);
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // A view that is no longer bound reports RecyclerView.NO_POSITION (-1), which fails the
        // check below and so gets no padding.
        int position = parent.getChildAdapterPosition(view); //item position
        // Positions 0 and 2 fall outside this condition and keep a zero rect, as does every branch
        // below that sets nothing.
        if (position >= 3 || position == 1) {
            if (position == 1) {
                outRect.left = spacingSide;
                outRect.right = spacingSide;
            } else if (position == 3) {
                // First cell of a three-cell row: wide outer margin on the left, narrow gap on the
                // right; position 5 mirrors this.
                outRect.left = spacingSide;
                outRect.right = MeasureUtils.getRealitySize(5f);
            } else if (position == 4) {
                // The middle cell takes a slightly wider gap on both sides so the three cells of
                // the row keep similar widths.
                outRect.left = MeasureUtils.getRealitySize(13f);
                outRect.right = MeasureUtils.getRealitySize(13f);
            } else if (position == 5) {
                outRect.left = MeasureUtils.getRealitySize(5f);
                outRect.right = spacingSide;
            } else if (position == 6) {
                //直接使用默认的宽度
            } else if (position == 7) {
                outRect.left = spacingSide;
                outRect.right = MeasureUtils.getRealitySize(5f);
            } else if (position == 8) {
                outRect.left = MeasureUtils.getRealitySize(13f);
                outRect.right = MeasureUtils.getRealitySize(13f);
            } else if (position == 9) {
                outRect.left = MeasureUtils.getRealitySize(5f);
                outRect.right = spacingSide;
            } else if (position == 10 ) {
//                直接使用默认的宽度
            }else if (position == 12) {
                //直接使用默认的宽度
            } else if (position == 11) {
                outRect.left = spacingSide;
                outRect.right = spacingSide;
            } else if (position % 2 != 0) {
                outRect.left = spacingSide;
                outRect.right = spacingVideoCenter / 2;
                outRect.bottom = spacingVideoCenter;
            } else {
                outRect.left = spacingVideoCenter / 2;
                outRect.right = spacingSide;
                outRect.bottom = spacingVideoCenter;
            }
        }
    }
}
