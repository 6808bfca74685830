/*
 * List adapter that shows one string per row. loadView builds a holder for the layout that
 * getViewId returns. The holder's prepareData writes the row's string into a TextView that xUtils
 * view injection binds.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * One row per film project title.
 */
public class MakeMovieAdapter extends BaseListAdapter<String> {

    @Override
    protected BaseViewHolder<String> loadView(Context context, String bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(String bean, int position) {
        // Every row uses the same layout, whatever the position or value.
        return R.layout.item_make_movie;
    }

    private class ViewHolder extends BaseViewHolder<String> {
        @ViewInject(R.id.tv_make_movie)
        private TextView tv_make_movie;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            // bean is the row's value, set on the holder by the base class before this method
            // runs.
            tv_make_movie.setText(bean);
        }
    }
}
