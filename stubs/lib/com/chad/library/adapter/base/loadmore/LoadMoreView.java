// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), written for this project from its own call sites.
package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The footer a {@link com.chad.library.adapter.base.BaseQuickAdapter} shows below its data while
 * load-more is on. A subclass names a layout and, inside it, the view shown while the next page
 * loads and the view shown once there is nothing more; {@link #createView} may be overridden to
 * build the footer in code instead (see {@link SimpleLoadMoreView}).
 */
public abstract class LoadMoreView {

    /** Waiting: the next bind of the footer asks the listener for the next page. */
    public static final int STATUS_DEFAULT = 1;
    /** The listener was asked and has not answered with loadMoreComplete/loadMoreEnd yet. */
    public static final int STATUS_LOADING = 2;
    /** No more pages. */
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /** The footer layout that {@link #createView} inflates. */
    @LayoutRes
    public abstract int getLayoutId();

    /** The view inside the footer shown while a page loads (and while waiting). */
    @IdRes
    protected abstract int getLoadingViewId();

    /** The view inside the footer shown when there is nothing more to load. */
    @IdRes
    protected abstract int getLoadEndViewId();

    /** Creates the footer view; by default it inflates {@link #getLayoutId()}. */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    /** Shows the child view that matches the current status. */
    public void convert(BaseViewHolder holder) {
        boolean end = mLoadMoreStatus == STATUS_END;
        setShown(holder, getLoadingViewId(), !end);
        setShown(holder, getLoadEndViewId(), end);
    }

    private static void setShown(BaseViewHolder holder, int viewId, boolean shown) {
        if (viewId == 0 || viewId == View.NO_ID) {
            return;
        }
        View view = holder.getView(viewId);
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }
}
