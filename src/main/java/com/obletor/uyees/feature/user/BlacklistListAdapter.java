/*
 * Binds each blacklisted UserEntity into a row of activity_blacklist_list_item. Its ViewHolder
 * gets the gender icons through ButterKnife and scales sizes, paddings and text sizes once, when
 * the row view is made. On each bind, convert fills the avatar, level badge, nick, level text, age
 * with a gender icon, tags and signature. It also registers the unblock button, so the presenter's
 * child-click listener receives taps on it.
 */
package com.obletor.uyees.feature.user;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obletor.uyees.R;
import com.obletor.uyees.model.entity.UserEntity;
import com.obletor.uyees.utils.GlideUtils;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ViewAdaptiveUtils;

public class BlacklistListAdapter extends BaseQuickAdapter<UserEntity, BlacklistListAdapter.ViewHolder> {

	public BlacklistListAdapter() {
		super(R.layout.activity_blacklist_list_item);
	}

	@Override
	protected void convert(ViewHolder helper, UserEntity item) {
		// setCompoundDrawables draws nothing for a drawable without bounds, so both icons get
		// bounds from their minimum size first.
		helper.common_ic_man.setBounds(0, 0, helper.common_ic_man.getMinimumWidth(), helper.common_ic_man.getMinimumHeight());
		helper.common_ic_woman.setBounds(0, 0, helper.common_ic_woman.getMinimumWidth(), helper.common_ic_woman.getMinimumHeight());
		GlideUtils.loadingAvatar(mContext, helper.getView(R.id.civ_avatar), item.getThumb());
		GlideUtils.loadingImage(mContext, helper.getView(R.id.iv_level), item.getLevelCoin(), R.drawable.common_ic_default_level);
		helper.setText(R.id.tv_nick, item.getNick());
		helper.setText(R.id.tv_level, mContext.getString(R.string.common_level, String.valueOf(item.getLevel())));
		helper.setText(R.id.tv_age, String.valueOf(item.getAge()));
		((TextView) helper.getView(R.id.tv_age)).setCompoundDrawables(item.getGender() == 1 ? helper.common_ic_man : helper.common_ic_woman, null, null, null);
		// Tags arrive comma-separated; for example "music,travel" is shown as "music  travel".
		helper.setText(R.id.tv_label, StringUtils.isEmpty(item.getTags()) ? "" : item.getTags().replace(",", "  "));
		helper.setText(R.id.tv_signature, StringUtils.isEmpty(item.getSign()) ? mContext.getString(R.string.common_hint_no_signature) : item.getSign());
		helper.addOnClickListener(R.id.tv_relieve);//取消黑名单
	}

	/**
	 * ViewHolder is a non-static inner class so that its constructor can read the adapter's
	 * mContext.
	 */
	class ViewHolder extends BaseViewHolder {
		@BindDrawable(R.drawable.common_ic_man)
		Drawable common_ic_man;
		@BindDrawable(R.drawable.common_ic_woman)
		Drawable common_ic_woman;
		ViewAdaptiveUtils mAdaptiveUtils;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			// Scaling runs once per holder, so recycled rows keep it without convert repeating the
			// work.
			mAdaptiveUtils = new ViewAdaptiveUtils(mContext);
			mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.civ_avatar), 96, 96);
			mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.iv_level), 24, 24);
			mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.tv_relieve), 108, 44);
			mAdaptiveUtils.setViewMeasure(view.findViewById(R.id.view_division), 0, 1);
			mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_level), 10, 0, 10, 0);
			mAdaptiveUtils.setViewPadding(view.findViewById(R.id.tv_age), 10, 0, 10, 0);
			mAdaptiveUtils.setViewPadding(view.findViewById(R.id.rl_total), 24);
			mAdaptiveUtils.setViewPadding(view.findViewById(R.id.ll_content), 0, 20, 0, 20);
			mAdaptiveUtils.setDrawablePadding(view.findViewById(R.id.tv_age), 8);
			mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_nick), 26);
			mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_level), 24);
			mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_age), 24);
			mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_label), 22);
			mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_signature), 22);
			mAdaptiveUtils.setTextSize(view.findViewById(R.id.tv_relieve), 24);
		}
	}
}
