// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project from
// its callers: the navigator shown inside a MagicIndicator. It builds one title view per adapter
// item in a row (spread evenly over the width in adjust mode, otherwise side by side in a
// horizontal scroll view) with the adapter's indicator laid over them, and follows the pager's
// page events: the selected title is told so, the others are not, and titles fade during scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean followTouch = true;

    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<View> titleViews = new ArrayList<>();
    private IPagerIndicator indicator;
    private HorizontalScrollView scrollView;
    private int currentIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** Whether the row scrolls along with a page drag (scroll mode only) or only on selection. */
    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    /** True: the titles share the navigator's width equally and do not scroll. */
    public void setAdjustMode(boolean adjustMode) {
        if (this.adjustMode != adjustMode) {
            this.adjustMode = adjustMode;
            build();
        }
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    /**
     * Builds the views as soon as an adapter is set or the adjust mode changes. The library
     * instead builds them when the navigator is attached to a MagicIndicator, and rebuilds them on
     * the adapter's notifyDataSetChanged, which this stub's adapter does not have.
     */
    private void build() {
        removeAllViews();
        titles.clear();
        titleViews.clear();
        indicator = null;
        scrollView = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (!(title instanceof View)) {
                throw new IllegalStateException("Title view " + i + " is not a View: " + title);
            }
            View view = (View) title;
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            titleRow.addView(view, lp);
            titles.add(title);
            titleViews.add(view);
        }

        IPagerIndicator newIndicator = adapter.getIndicator(context);
        if (newIndicator instanceof View) {
            indicator = newIndicator;
            content.addView((View) newIndicator,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Gives the indicator the title views themselves, so it reads their positions when it
            // draws; the library passes it a computed PositionData for each title instead.
            indicator.onPositionDataProvide(new ArrayList<>(titleViews));
        }

        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (currentIndex >= count) {
            currentIndex = 0;
        }
        onPageSelected(currentIndex);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.size();
        if (count == 0) {
            return;
        }
        float at = position + positionOffset;
        for (int i = 0; i < count; i++) {
            // Gives each title only an enter fraction: 1 on its own page, falling linearly to 0
            // one page away. The library also reports leave progress and the scroll direction,
            // through onEnter and onLeave.
            float enter = Math.max(0f, 1f - Math.abs(at - i));
            titles.get(i).onEnter(i, count, enter);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (followTouch) {
            scrollTo(at);
        }
    }

    public void onPageSelected(int position) {
        int count = titles.size();
        currentIndex = position;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                titles.get(i).onSelected(i, count);
            } else {
                titles.get(i).onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollTo(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    /** In scroll mode, centres the title at the given (fractional) index. */
    private void scrollTo(float at) {
        int index = (int) at;
        if (scrollView == null || index < 0 || index >= titleViews.size()) {
            return;
        }
        View title = titleViews.get(index);
        float center = title.getLeft() + title.getWidth() / 2f;
        if (index + 1 < titleViews.size()) {
            View next = titleViews.get(index + 1);
            center += (next.getLeft() + next.getWidth() / 2f - center) * (at - index);
        }
        scrollView.smoothScrollTo(Math.max(0, (int) (center - scrollView.getWidth() / 2f)), 0);
    }
}
