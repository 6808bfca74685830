/*
 * Binds each MovieEntity in the recruitment list to a movie card showing its cover, name and
 * enrollment label, using a holder that scales the card's views once when it is created.
 */
package com.obletor.uyees.feature.video.actorRecruitment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.MovieEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * 电影列表
 */

public class ActorRecruitmentAdapter extends BaseQuickAdapter<MovieEntity, ActorRecruitmentAdapter.ViewHolder> {

    public ActorRecruitmentAdapter() {
        super(R.layout.fragment_movie_main_item);
    }

    @Override
    protected void convert(ViewHolder holder, MovieEntity item) {
        // The cover loads with a default image resource. The label is chosen in order: an ended
        // movie shows the end text, otherwise zero enrollments shows apply-now and any other count
        // shows already-applied, so an ended movie with 5 enrollments still shows the end text.
        GlideUtils.loadingImage(mContext, holder.getView(R.id.iv_cover), item.getCovern(), R.drawable.common_ic_default_image_width);

        //获取视频名字
        holder.setText(R.id.tv_name, item.getName());

        //报名状态
        holder.setText(R.id.tv_apply_state,
                item.isEnded() ? R.string.movie_main_apply_end :
                        item.getEnrollNum() == 0 ? R.string.movie_main_at_once_apply : R.string.movie_main_already_apply);
    }

    class ViewHolder extends BaseViewHolder {

        private ViewAdaptiveUtils mAdaptiveUtils;

        /**
         * Scaling runs once per holder, not per bind: content height 420 with 20 side padding,
         * bottom bar 64, divider 8 and name text 36, all in ViewAdaptiveUtils units.
         */
        public ViewHolder(View view) {
            super(view);
            mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.fl_content), 0, 420);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.fl_content), 20, 0, 20, 0);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.ll_bottom), 0, 64);
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division), 0, 8);
            mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_name), 36);
        }
    }
}
