/*
 * Fills a BlacklistListAdapter.ViewHolder's two gender drawables from resources, using either a
 * given context or the context of a view. The view constructor only takes the view's context and
 * delegates to the context one. No listeners are attached, so unbind has nothing to release.
 */
package com.obletor.uyees.feature.user;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.obletor.uyees.R;

public class BlacklistListAdapter$ViewHolder_ViewBinding implements Unbinder {
	@Deprecated
	@UiThread
	public BlacklistListAdapter$ViewHolder_ViewBinding(BlacklistListAdapter.ViewHolder target, View source) {
		this(target, source.getContext());
	}

	@UiThread
	public BlacklistListAdapter$ViewHolder_ViewBinding(BlacklistListAdapter.ViewHolder target, Context context) {
		target.common_ic_man = ContextCompat.getDrawable(context, R.drawable.common_ic_man);
		target.common_ic_woman = ContextCompat.getDrawable(context, R.drawable.common_ic_woman);
	}

	@Override
	@CallSuper
	public void unbind() {
	}
}
