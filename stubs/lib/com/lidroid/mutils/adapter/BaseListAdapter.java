// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListAdapter over a List (null until setList/addList). Each row is a {@link BaseViewHolder}
 * made by loadView; a recycled row is reused when its layout matches getViewId for the new
 * position. setList keeps the caller's list object (later changes to it show after
 * notifyDataSetChanged). With an OnItemClickListener set here, each row handles its own click and
 * reports its position in the list (not counting list-view headers); without one, clicks go to
 * the list view as usual.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> list;
    private AdapterView.OnItemClickListener onItemClickListener;

    public BaseListAdapter() {
    }

    /** Makes the holder of a row; layout usually from getViewId(bean, position). */
    protected abstract BaseViewHolder<T> loadView(Context context, T bean, int position);

    /** Layout of the row at position (0: any recycled row may be reused). */
    protected int getViewId(T bean, int position) {
        return 0;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /** Appends items (creating the list if there is none). */
    public void addList(List<T> more) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (more != null && !more.isEmpty()) {
            try {
                list.addAll(more);
            } catch (UnsupportedOperationException e) {
                List<T> copy = new ArrayList<>(list);
                copy.addAll(more);
                list = copy;
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        T item = getItem(position);
        int layoutId = getViewId(item, position);
        BaseViewHolder<T> holder = null;
        if (convertView != null && convertView.getTag() instanceof BaseViewHolder) {
            holder = (BaseViewHolder<T>) convertView.getTag();
            if (layoutId != 0 && holder.layoutId != layoutId) {
                holder = null;
            }
        }
        if (holder == null) {
            holder = loadView(parent.getContext(), item, position);
        }
        holder.bean = item;
        holder.position = position;
        holder.prepareData();
        final AdapterView.OnItemClickListener listener = onItemClickListener;
        if (listener != null) {
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(parent instanceof AdapterView ? (AdapterView<?>) parent : null,
                            v, position, getItemId(position));
                }
            });
        } else {
            holder.root.setOnClickListener(null);
            holder.root.setClickable(false);
        }
        return holder.root;
    }
}
