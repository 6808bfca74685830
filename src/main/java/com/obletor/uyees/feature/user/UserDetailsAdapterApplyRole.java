/*
 * Lists a user's applied roles: each row loads a cover image, then fills the role name and apply
 * time through string templates, while each ViewHolder scales its padding and text sizes once,
 * when created.
 */
package com.obletor.uyees.feature.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.ApplyRecordEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

/**
 * <p>用户详情-已报名
 */
public class UserDetailsAdapterApplyRole extends BaseQuickAdapter<ApplyRecordEntity, UserDetailsAdapterApplyRole.ViewHolder> {

	public UserDetailsAdapterApplyRole() {
		super(R.layout.activity_user_details_item_apply_role);
	}

	@Override
	protected void convert(UserDetailsAdapterApplyRole.ViewHolder holder, ApplyRecordEntity item) {
		// Rows with no cover fall back to the default wide image.
		GlideUtils.loadingImage(mContext, holder.getView(R.id.iv_cover), item.getCovern(), R.drawable.common_ic_default_image_width);
		holder.setText(R.id.tv_role, mContext.getString(R.string.common_apply_role, item.getFilmRoleName()));
		holder.setText(R.id.tv_time, mContext.getString(R.string.common_apply_time, item.getCreateTime()));
	}

	class ViewHolder extends BaseViewHolder {
		ViewAdaptiveUtils mAdaptiveUtils;

		/**
		 * The design values, 32 for left padding and 26 for both text sizes, go through
		 * ViewAdaptiveUtils once per holder rather than on every bind.
		 */
		public ViewHolder(View itemView) {
			super(itemView);
			mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
			mAdaptiveUtils.setViewPadding(itemView.findViewById(R.id.ll_info), 32, 0, 0, 0);
			mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_role), 26);
			mAdaptiveUtils.setTextSize(itemView.findViewById(R.id.tv_time), 26);
		}
	}
}
