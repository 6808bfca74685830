/*
 * Binds each ApplyRecordEntity to a row with the cover, film name, role and creation time, plus
 * styling that depends on its status. convert switches on getStatus: statuses 3 and 1 share one
 * background, check button, icon and the FE9E07 text color, while 0, 4 and 2 share the other set
 * with black text. Each status also picks its own label. The ViewHolder scales the cover and the
 * content padding once per inflated row.
 */
package com.obletor.uyees.feature.movie;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.ApplyRecordEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class MyMovieAdapter extends BaseQuickAdapter<ApplyRecordEntity, MyMovieAdapter.ViewHolder> {

    public MyMovieAdapter() {
        super(R.layout.activity_my_movie_item);
    }

    @Override
    protected void convert(ViewHolder helper, ApplyRecordEntity item) {

        GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_cover), item.getCovern(), R.drawable.common_ic_default_image_width);
        helper.setText(R.id.tv_name, item.getFilmName());
        // Role and time are inserted into format strings, not set directly as text.
        helper.setText(R.id.tv_role, mContext.getString(R.string.my_movie_apply_role, item.getFilmRoleName()));
        helper.setText(R.id.tv_time, mContext.getString(R.string.my_movie_apply_time, item.getCreateTime()));
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        TextView tv_check = helper.getView(R.id.tv_check);
        ImageView view_division = helper.getView(R.id.iv_division);
        TextView tv_status = helper.getView(R.id.tv_status);
        // A status outside 0 to 4 matches no case, so the row keeps whatever styling and label its
        // recycled views already had.
        switch (item.getStatus()){
            // Status 3 shows the not-passed label with the same styling as status 1.
            case 3:
                ll_content.setBackgroundResource(R.drawable.shape_activity_movie_bg_f7f4f8);
                tv_check.setBackgroundResource(R.drawable.shape_activity_movie_bg_c1bec1);
                view_division.setImageResource(R.drawable.icon_unaudition);
                tv_status.setText(mContext.getResources().getString(R.string.my_movie_not_pass));
                tv_status.setTextColor(Color.parseColor("#FE9E07"));
                break;
            // Status 0 shows the interview-passed label with the same styling as statuses 4 and 2.
            case 0:
                ll_content.setBackgroundResource(R.drawable.shape_activity_movie_bg_f8f8f9);
                tv_check.setBackgroundResource(R.drawable.shape_activity_movie_bg_maincolor);
                view_division.setImageResource(R.drawable.icon_audition);
                tv_status.setText(mContext.getResources().getString(R.string.my_movie_interview_pass));
                tv_status.setTextColor(Color.parseColor("#000000"));
                break;
            // Status 1 shows the already-submitted label.
            case 1:
                ll_content.setBackgroundResource(R.drawable.shape_activity_movie_bg_f7f4f8);
                tv_check.setBackgroundResource(R.drawable.shape_activity_movie_bg_c1bec1);
                view_division.setImageResource(R.drawable.icon_unaudition);
                tv_status.setText(mContext.getResources().getString(R.string.my_movie_already_submit));
                tv_status.setTextColor(Color.parseColor("#FE9E07"));
                break;
            // Status 4 shows the invited-to-audition label.
            case 4:
                ll_content.setBackgroundResource(R.drawable.shape_activity_movie_bg_f8f8f9);
                tv_check.setBackgroundResource(R.drawable.shape_activity_movie_bg_maincolor);
                view_division.setImageResource(R.drawable.icon_audition);
                tv_status.setText(mContext.getResources().getString(R.string.my_movie_already_invite_audition));
                tv_status.setTextColor(Color.parseColor("#000000"));
                break;
            // Status 2 shows the invited-to-interview label.
            case 2:
                ll_content.setBackgroundResource(R.drawable.shape_activity_movie_bg_f8f8f9);
                tv_check.setBackgroundResource(R.drawable.shape_activity_movie_bg_maincolor);
                view_division.setImageResource(R.drawable.icon_audition);
                tv_status.setText(mContext.getResources().getString(R.string.my_movie_already_invite_interview));
                tv_status.setTextColor(Color.parseColor("#000000"));
                break;
        }
    }

    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View view) {
            super(view);
            // Scaling happens once, when the row is inflated, and not on each bind.
            mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_cover), 440, 250);
            mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_content), 24);
        }
    }
}
