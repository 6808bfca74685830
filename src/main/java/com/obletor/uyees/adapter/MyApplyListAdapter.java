/*
 * List adapter whose items are drawable resource ids. loadView builds a holder for one layout.
 * prepareData then sets each id as the image of an ImageView that xUtils binds.
 */
package com.obletor.uyees.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.obletor.uyees.R;
import com.lidroid.mutils.adapter.BaseListAdapter;
import com.lidroid.mutils.adapter.BaseViewHolder;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * One row per applied film, showing its poster (a drawable id).
 */
public class MyApplyListAdapter extends BaseListAdapter<Integer> {

    @Override
    protected BaseViewHolder<Integer> loadView(Context context, Integer bean, int position) {
        return new ViewHolder(context, getViewId(bean, position));
    }

    @Override
    protected int getViewId(Integer bean, int position) {
        // A single layout for every row.
        return R.layout.item_apply_movie;
    }

    private class ViewHolder extends BaseViewHolder<Integer> {
        @ViewInject(R.id.iv_apply_movie)
        private ImageView iv_apply_movie;

        public ViewHolder(Context context, int layoutID) {
            super(context, layoutID);
        }

        @Override
        protected void prepareData() {
            // bean is unboxed here, so a null item throws NullPointerException; the id must name a
            // drawable.
            iv_apply_movie.setImageResource(bean);
        }
    }
}
