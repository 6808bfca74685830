// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), written for this project from its own call sites.
package com.chad.library.adapter.base;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * View holder of a {@link BaseQuickAdapter}: caches the views it looks up and offers fluent
 * setters for the usual row bindings. Child views registered with {@link #addOnClickListener}
 * report clicks to the adapter's {@link BaseQuickAdapter.OnItemChildClickListener}.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /** View type of the holder the adapter is creating on this thread (see the constructor). */
    static final ThreadLocal<Integer> PENDING_VIEW_TYPE = new ThreadLocal<>();
    private static Field sItemViewTypeField;
    private static boolean sItemViewTypeFieldLooked;

    private final SparseArray<View> mViews = new SparseArray<>();
    BaseQuickAdapter<?, ?> mAdapter;

    public BaseViewHolder(View view) {
        super(view);
        // RecyclerView records the view type only after onCreateViewHolder returns; holders of
        // this project read getItemViewType() in their constructors, so it is set here already.
        Integer pendingType = PENDING_VIEW_TYPE.get();
        if (pendingType != null) {
            presetItemViewType(this, pendingType);
        }
    }

    private static synchronized void presetItemViewType(RecyclerView.ViewHolder holder, int type) {
        if (!sItemViewTypeFieldLooked) {
            sItemViewTypeFieldLooked = true;
            try {
                Field field = RecyclerView.ViewHolder.class.getDeclaredField("mItemViewType");
                field.setAccessible(true);
                sItemViewTypeField = field;
            } catch (Exception ignored) {
                sItemViewTypeField = null;
            }
        }
        if (sItemViewTypeField != null) {
            try {
                sItemViewTypeField.setInt(holder, type);
            } catch (Exception ignored) {
                // the type then becomes known when RecyclerView sets it
            }
        }
    }

    /** The view with this id inside the row (cached after the first look-up). */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        return (V) view;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        TextView view = getView(viewId);
        view.setText(strId);
        return this;
    }

    /** VISIBLE when {@code visible}, else GONE. */
    public BaseViewHolder setGone(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** VISIBLE when {@code visible}, else INVISIBLE. */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setTag(@IdRes int viewId, Object tag) {
        View view = getView(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * Makes a click on the child view call the adapter's item-child-click listener with the
     * child view and the item's data position.
     */
    public BaseViewHolder addOnClickListener(@IdRes final int viewId) {
        View view = getView(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseQuickAdapter<?, ?> adapter = mAdapter;
                    if (adapter == null || adapter.getOnItemChildClickListener() == null) {
                        return;
                    }
                    int position = adapter.dataPositionOf(BaseViewHolder.this);
                    if (position >= 0) {
                        adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, position);
                    }
                }
            });
        }
        return this;
    }
}
