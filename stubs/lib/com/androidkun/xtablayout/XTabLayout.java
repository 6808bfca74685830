// Stand-in for XTabLayout (com.androidkun.xtablayout.XTabLayout), written for this project from
// its callers: a horizontal strip of tabs (text or a custom view each) under a scroll view, with
// an underline on the selected tab. Tapping a tab selects it and tells the listener (unselected for
// the old tab, then selected, or reselected); the first tab added is selected. The activities link
// a ViewPager themselves: a tab selection moves the pager, and setScrollPosition moves the
// underline and the selected tab (without callbacks) when the pager moves.
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its position once added, and its text or custom view. */
    public static final class Tab {
        private final XTabLayout parent;
        private final LinearLayout view;
        private final TextView textView;
        private View customView;
        private int position = -1;

        Tab(XTabLayout parent, Context context) {
            this.parent = parent;
            view = new LinearLayout(context);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            view.setClickable(true);
            int pad = parent.dp(12);
            view.setPadding(pad, 0, pad, 0);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                    new int[]{parent.indicatorColor, 0xFF666666}));
            view.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position >= 0) {
                        Tab.this.parent.selectTab(Tab.this);
                    }
                }
            });
        }

        /** Selects this tab as a tap on it does. */
        public void select() {
            parent.selectTab(this);
        }

        /** The index in the tab strip, or -1 before the tab is added. */
        public int getPosition() {
            return position;
        }

        public Tab setText(CharSequence text) {
            textView.setText(text);
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        /** Shows the view instead of the default text; null goes back to the text. */
        public Tab setCustomView(View view) {
            this.view.removeAllViews();
            customView = view;
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                this.view.addView(view, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                this.view.addView(textView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return this;
        }
    }

    private final TabStrip strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final int indicatorColor;
    private Tab selectedTab;
    private OnTabSelectedListener listener;
    /** Where the underline is drawn: a tab index plus the fraction towards the next tab. */
    private float indicatorPosition;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        TypedValue accent = new TypedValue();
        indicatorColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && accent.type <= TypedValue.TYPE_LAST_COLOR_INT ? accent.data : 0xFFFF4081;
        strip = new TabStrip(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this, getContext());
    }

    /** Appends the tab; the first tab added becomes the selected one. */
    public void addTab(Tab tab) {
        if (tab.parent != this) {
            throw new IllegalArgumentException("Tab belongs to a different XTabLayout.");
        }
        if (tab.position >= 0) {
            throw new IllegalArgumentException("Tab was already added.");
        }
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (tabs.size() == 1) {
            selectTab(tab);
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the underline to position + positionOffset. With updateSelectedText the nearest tab is
     * shown as selected and becomes the selected tab; no listener is called.
     */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        indicatorPosition = position + positionOffset;
        if (updateSelectedText) {
            int nearest = Math.min(tabs.size() - 1, Math.round(indicatorPosition));
            selectedTab = tabs.get(nearest);
            updateSelectedViews();
        }
        scrollToPosition(indicatorPosition);
        strip.invalidate();
    }

    void selectTab(Tab tab) {
        Tab old = selectedTab;
        if (old == tab) {
            if (tab != null && listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        if (old != null && listener != null) {
            listener.onTabUnselected(old);
        }
        selectedTab = tab;
        indicatorPosition = tab.position;
        updateSelectedViews();
        scrollToPosition(indicatorPosition);
        strip.invalidate();
        if (listener != null) {
            listener.onTabSelected(tab);
        }
    }

    private void updateSelectedViews() {
        for (Tab t : tabs) {
            t.view.setSelected(t == selectedTab);
        }
    }

    private void scrollToPosition(float position) {
        int index = (int) position;
        if (index < 0 || index >= strip.getChildCount()) {
            return;
        }
        View child = strip.getChildAt(index);
        int left = child.getLeft();
        if (index + 1 < strip.getChildCount()) {
            left += (int) ((strip.getChildAt(index + 1).getLeft() - left) * (position - index));
        }
        smoothScrollTo(Math.max(0, left - (getWidth() - child.getWidth()) / 2), 0);
    }

    int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** The row of tab views; it draws the underline. */
    private final class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            paint.setColor(indicatorColor);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int count = getChildCount();
            if (count == 0 || selectedTab == null) {
                return;
            }
            int index = Math.max(0, Math.min(count - 1, (int) indicatorPosition));
            float fraction = indicatorPosition - index;
            View current = getChildAt(index);
            float left = current.getLeft();
            float right = current.getRight();
            if (fraction > 0 && index + 1 < count) {
                View next = getChildAt(index + 1);
                left += (next.getLeft() - left) * fraction;
                right += (next.getRight() - right) * fraction;
            }
            canvas.drawRect(left, getHeight() - dp(2), right, getHeight(), paint);
        }
    }
}
