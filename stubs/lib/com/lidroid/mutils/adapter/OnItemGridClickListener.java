// Stand-in for "MUtils" (com.lidroid.mutils; no public artifact), written for this project from its own call sites.
package com.lidroid.mutils.adapter;

/**
 * Click on a cell of a {@link BaseGridAdapter}: the cell's item and its index in the list.
 */
public interface OnItemGridClickListener {
    void OnItemClick(Object item, int position);
}
