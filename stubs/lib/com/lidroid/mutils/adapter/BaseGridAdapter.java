// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list as a grid inside a ListView: each row holds `columns` cells of equal width, cell i
 * showing list item i (getViewCount() cells in all; the last row's empty cells stay blank).
 * getItem(i) is list item i. A tap on a cell goes to the OnItemGridClickListener with the item
 * and its index; without a listener, taps go to the list view's row. setList keeps the caller's
 * list object.
 */
public abstract class BaseGridAdapter<T> extends BaseAdapter {

    protected List<T> list;
    private final int columns;
    private OnItemGridClickListener onItemGridClickListener;

    public BaseGridAdapter(int columns) {
        this.columns = Math.max(1, columns);
    }

    /** Makes the holder of one cell. */
    protected abstract BaseViewHolder<T> loadView(Context context);

    /** Number of cells (default: size of the list). */
    public int getViewCount() {
        return list == null ? 0 : list.size();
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

    public void setOnItemGridClickListener(OnItemGridClickListener onItemGridClickListener) {
        this.onItemGridClickListener = onItemGridClickListener;
        notifyDataSetChanged();
    }

    /** Number of rows. */
    @Override
    public int getCount() {
        return (getViewCount() + columns - 1) / columns;
    }

    /** The item of cell `position` (an index into the list, not a row). */
    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static final class Row {
        final FrameLayout[] cells;
        final List<BaseViewHolder<?>> holders = new ArrayList<>();

        Row(int columns) {
            cells = new FrameLayout[columns];
            for (int i = 0; i < columns; i++) {
                holders.add(null);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int rowIndex, View convertView, ViewGroup parent) {
        LinearLayout rowView;
        Row row;
        if (convertView instanceof LinearLayout && convertView.getTag() instanceof Row
                && ((Row) convertView.getTag()).cells.length == columns) {
            rowView = (LinearLayout) convertView;
            row = (Row) convertView.getTag();
        } else {
            Context context = parent.getContext();
            rowView = new LinearLayout(context);
            rowView.setOrientation(LinearLayout.HORIZONTAL);
            rowView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            row = new Row(columns);
            for (int c = 0; c < columns; c++) {
                FrameLayout cell = new FrameLayout(context);
                rowView.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                row.cells[c] = cell;
            }
            rowView.setTag(row);
        }
        int count = getViewCount();
        for (int c = 0; c < columns; c++) {
            final int index = rowIndex * columns + c;
            BaseViewHolder<T> holder = (BaseViewHolder<T>) row.holders.get(c);
            if (index >= count) {
                if (holder != null) {
                    holder.root.setVisibility(View.INVISIBLE);
                    holder.root.setOnClickListener(null);
                    holder.root.setClickable(false);
                }
                continue;
            }
            if (holder == null) {
                holder = loadView(parent.getContext());
                row.holders.set(c, holder);
                row.cells[c].addView(holder.root, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final T item = getItem(index);
            holder.bean = item;
            holder.position = index;
            holder.prepareData();
            holder.root.setVisibility(View.VISIBLE);
            final OnItemGridClickListener listener = onItemGridClickListener;
            if (listener != null) {
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.OnItemClick(item, index);
                    }
                });
            } else {
                holder.root.setOnClickListener(null);
                holder.root.setClickable(false);
            }
        }
        return rowView;
    }
}
