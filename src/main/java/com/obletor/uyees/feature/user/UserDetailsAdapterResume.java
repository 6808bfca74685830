/*
 * Renders a user's resume as list rows on the user details screen. convert copies each field of
 * the user entity into its text view, turning gender and the height and weight numbers into
 * localized strings. The holder constructor fixes widths, divider sizes, paddings and text sizes
 * through ViewAdaptiveUtils, so layout work happens once per created row and only text changes on
 * each bind.
 */
package com.obletor.uyees.feature.user;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class UserDetailsAdapterResume extends BaseQuickAdapter<UserEntity, UserDetailsAdapterResume.ViewHolder> {

    private Activity mActivity;

    public UserDetailsAdapterResume(Activity activity) {
        super(R.layout.activity_user_details_item_resume);
        mActivity = activity;
    }

    @Override
    protected void convert(ViewHolder helper, UserEntity item) {
        helper.setText(R.id.tv_name, item.getStageName());
        // Only a gender of 1 selects the man string; 0, 2 or any other value shows the woman
        // string.
        helper.setText(R.id.tv_gender, mContext.getString(item.getGender() == 1 ? R.string.common_man : R.string.common_woman));
        helper.setText(R.id.tv_profession, item.getJob());
        // The number is turned into text and placed into a format string resource, so a height of
        // 170 becomes the resource text with 170 filled in; the weight line below works the same
        // way.
        helper.setText(R.id.tv_height, mContext.getString(R.string.common_height_number, String.valueOf(item.getHeight())));
        helper.setText(R.id.tv_weight, mContext.getString(R.string.common_weight_number, String.valueOf(item.getWeight())));
        helper.setText(R.id.tv_measurements, item.getMeasurements());
        helper.setText(R.id.tv_birthday, item.getBirtyday());
        helper.setText(R.id.tv_contact_information, item.getContact());
        helper.setText(R.id.tv_speciality, item.getSkills());
        helper.setText(R.id.tv_experience, item.getExperience());
    }

    /**
     * Inner class that reads the adapter's mContext in its field initializer; all sizing below
     * runs once when the row view is created.
     */
    class ViewHolder extends BaseViewHolder {

        ViewAdaptiveUtils mAdaptiveUtils = new ViewAdaptiveUtils(mContext);

        public ViewHolder(View itemView) {
            super(itemView);
            // Seven hint labels get 200 as the first argument and 0 as the second; the height,
            // weight and measurements hints are not given one here.
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.tv_hint_name), 200, 0);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.tv_hint_gender), 200, 0);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.tv_hint_profession), 200, 0);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.tv_hint_birthday), 200, 0);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.tv_hint_contact_information), 200, 0);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.tv_hint_speciality), 200, 0);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.tv_hint_experience), 200, 0);
            // Dividers 1 to 3 and 6 to 10 pass 1 as the second argument, while 4 and 5 pass it as
            // the first, so the two groups are measured differently; keep that split when editing
            // the layout.
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.view_division_1), 0, 1);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.view_division_2), 0, 1);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.view_division_3), 0, 1);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.view_division_4), 1, 0);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.view_division_5), 1, 0);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.view_division_6), 0, 1);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.view_division_7), 0, 1);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.view_division_8), 0, 1);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.view_division_9), 0, 1);
            mAdaptiveUtils.setViewMeasure(itemView.findViewById(R.id.view_division_10), 0, 1);
            // The four-argument form puts 24 only in the first of its four values, unlike the
            // single-value calls for the row containers below.
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.tv_hint_weight), 24, 0, 0, 0);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.tv_hint_measurements), 24, 0, 0, 0);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.ll_name), 24);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.ll_gender), 24);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.ll_profession), 24);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.ll_stature), 24);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.ll_birthday), 24);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.ll_contact_information), 24);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.ll_speciality), 24);
            mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.ll_experience), 24);
            // Every value and every hint label, twenty views in all, gets the same text size of
            // 26, so the rows render with one uniform size.
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_name), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_gender), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_profession), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_height), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_weight), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_measurements), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_birthday), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_contact_information), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_speciality), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_experience), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_hint_name), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_hint_gender), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_hint_profession), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_hint_height), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_hint_weight), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_hint_measurements), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_hint_birthday), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_hint_contact_information), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_hint_speciality), 26);
            mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_hint_experience), 26);
        }
    }
}
