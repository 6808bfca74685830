/*
 * Binds each MovieEntity in the movie list to a row showing the cover, the name and an apply-state
 * label. Its ViewHolder scales sizes, paddings and text sizes through ViewAdaptiveUtils once per
 * inflated row.
 */
package com.obletor.uyees.feature.movie;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.MovieEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class MovieMainAdapter extends BaseQuickAdapter<MovieEntity, MovieMainAdapter.ViewHolder> {

    public MovieMainAdapter() {
        super(R.layout.fragment_movie_main_item);
    }

    @Override
    protected void convert(ViewHolder helper, MovieEntity item) {

        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_cover), item.getCover(), R.drawable.common_ic_default_image_width);
        helper.setText(R.id.tv_name, item.getName());
        // An ended movie always shows the apply-end label. Otherwise an enroll count of 0 gives
        // the apply-now label and any other count gives already-applied; for example, a running
        // movie with 3 enrolled shows already-applied.
        helper.setText(R.id.tv_apply_state, item.isEnded() ? R.string.movie_main_apply_end :
                item.getEnrollNum()== 0 ? R.string.movie_main_at_once_apply : R.string.movie_main_already_apply);
    }

    class ViewHolder extends BaseViewHolder {

        /**
         * Scaling happens in the constructor, so it runs once per inflated row and not on every
         * bind.
         */
        private ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view) {
            super(view);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.fl_content), 0, 464);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.ll_bottom), 0, 64);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division), 0, 8);

            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_apply_state), 16, 0, 16, 0);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_bottom), 24, 0, 24, 0);

            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_name), 36);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_apply_state), 30);
        }
    }
}
