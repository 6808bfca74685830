// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils.xlist;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and load-more paging.
 * <ul>
 * <li>A refresh header is always the list's first row (position 0), so data row i sits at list
 * position i + 1 (before any header added by the caller). Pulling it down far enough and letting
 * go calls onLoad(1).</li>
 * <li>Scrolling to the end of the list calls onLoad(page + 1), page being the last page asked
 * for.</li>
 * </ul>
 * A load counts as finished when the adapter reports a change (or a new adapter is set), or after
 * 10 s without one. A load-more that brings no new rows ends the paging ("no more") until the
 * next refresh.
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        /** @param page 1 for a refresh, 2, 3 ... for the following pages */
        void onLoad(int page);
    }

    private static final int PULL_DP = 60;
    private static final long LOAD_TIMEOUT_MS = 10000;
    private static final float PULL_RESISTANCE = 1.8f;

    private IXListViewListener listener;

    private LinearLayout headerContent;
    private TextView headerText;
    private TextView footerText;
    private int pullThreshold;

    private int page = 1;
    private boolean loading;
    private boolean refreshing;
    private boolean noMore;
    private int countBeforeLoad;
    private float lastY = -1;

    private ListAdapter observedAdapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onInvalidated() {
            onDataChanged();
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (loading) {
                finishLoading();
            }
        }
    };

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        pullThreshold = Math.round(PULL_DP * density);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        headerContent = new LinearLayout(context);
        headerContent.setGravity(Gravity.CENTER);
        headerText = new TextView(context);
        headerContent.addView(headerText);
        header.addView(headerContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footerText = new TextView(context);
        int pad = Math.round(12 * density);
        footerText.setPadding(pad, pad, pad, pad);
        footerText.setVisibility(View.GONE);
        footer.addView(footerText);
        addFooterView(footer, null, false);

        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(observer);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        super.setAdapter(adapter);
        if (loading) {
            finishLoading();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(timeout);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) {
                    lastY = ev.getRawY();
                }
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int shown = headerHeight();
                if (!refreshing && getFirstVisiblePosition() == 0 && (shown > 0 || dy > 0)) {
                    setHeaderHeight((int) (shown + dy / PULL_RESISTANCE));
                    headerText.setText(headerHeight() >= pullThreshold ? "松开刷新" : "下拉刷新");
                    setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (!refreshing) {
                    if (getFirstVisiblePosition() == 0 && headerHeight() >= pullThreshold
                            && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        refresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void refresh() {
        if (listener == null) {
            setHeaderHeight(0);
            return;
        }
        removeCallbacks(timeout);
        refreshing = true;
        loading = true;
        noMore = false;
        page = 1;
        setHeaderHeight(pullThreshold);
        headerText.setText("正在刷新...");
        footerText.setVisibility(View.GONE);
        postDelayed(timeout, LOAD_TIMEOUT_MS);
        listener.onLoad(1);
    }

    private void loadMore() {
        if (listener == null || loading || noMore || dataCount() == 0) {
            return;
        }
        removeCallbacks(timeout);
        loading = true;
        countBeforeLoad = dataCount();
        page++;
        footerText.setText("正在加载...");
        footerText.setVisibility(View.VISIBLE);
        postDelayed(timeout, LOAD_TIMEOUT_MS);
        listener.onLoad(page);
    }

    private void onDataChanged() {
        if (!loading) {
            return;
        }
        if (!refreshing && dataCount() <= countBeforeLoad) {
            noMore = true;
            page--;
        }
        finishLoading();
    }

    private void finishLoading() {
        removeCallbacks(timeout);
        loading = false;
        refreshing = false;
        setHeaderHeight(0);
        if (noMore) {
            footerText.setText("没有更多了");
            footerText.setVisibility(View.VISIBLE);
        } else {
            footerText.setVisibility(View.GONE);
        }
    }

    private int dataCount() {
        return observedAdapter == null ? 0 : observedAdapter.getCount();
    }

    private int headerHeight() {
        return headerContent.getLayoutParams() == null ? 0 : Math.max(0, headerContent.getLayoutParams().height);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContent.getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.height = Math.max(0, height);
        headerContent.setLayoutParams(lp);
    }
}
