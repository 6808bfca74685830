// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lidroid.xutils.ViewUtils;

/**
 * One row (BaseListAdapter) or cell (BaseGridAdapter). The constructor inflates the layout and
 * fills the subclass's {@link com.lidroid.xutils.view.annotation.ViewInject} fields from it.
 * Before each prepareData() call the adapter sets bean (the item shown) and position (its
 * index in the adapter's list).
 */
public abstract class BaseViewHolder<T> {

    protected T bean;
    protected int position;
    protected Context context;

    final int layoutId;
    final View root;

    public BaseViewHolder(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        this.root = LayoutInflater.from(context).inflate(layoutId, null, false);
        this.root.setTag(this);
        ViewUtils.inject(this, root);
    }

    /** Fills the views from bean / position. */
    protected abstract void prepareData();
}
