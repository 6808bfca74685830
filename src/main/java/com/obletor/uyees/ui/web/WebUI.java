/*
 * Generic WebView screen opened with "url" and "type" extras. setControlBasis enables JavaScript,
 * zoom and wide-viewport settings and picks the title from the type. prepareData creates the WebP
 * presenter and binds it to the WebView, and onResume binds it again. Activity results are
 * forwarded to that presenter.
 */
package com.obletor.uyees.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.obletor.uyees.R;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 关于我们
 *
 */
@ContentView(R.layout.web)
@SuppressLint("SetJavaScriptEnabled")
public class WebUI extends BaseUI implements WebP.WebFace {
	@ViewInject(R.id.wv_web)
	private WebView wv_web;
	@ViewInject(R.id.rl_title)
	private RelativeLayout rl_title;
	private WebP presenter;
	private String url;

	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		// Both extras may be absent; a null type falls through to the branch that hides the title
		// bar.
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		String type = intent.getStringExtra("type");
		wv_web.getSettings().setJavaScriptEnabled(true);
		wv_web.getSettings().setBuiltInZoomControls(true);
		wv_web.getSettings().setUseWideViewPort(true);
		wv_web.getSettings().setLoadWithOverviewMode(true);
		wv_web.getSettings().setSupportMultipleWindows(true);
		// Type "1" and type "2" each get a title. Any other value, such as "4", hides the whole
		// title bar.
		if ("1".equals(type)) {
			setTitle("注册协议");
		} else if ("2".equals(type)) {
			setTitle("关于我们");
		} else {
			rl_title.setVisibility(View.GONE);
		}
		isDestroy = false;
	}

	@Override
	public void onLoadOver() {
	}

	@Override
	protected void prepareData() {
		wv_web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		presenter = new WebP(this, getActivity());
		presenter.bind(wv_web);
	}

	// 这里涉及回调
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Depends on prepareData having created the presenter.
		presenter.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Binds on every resume in addition to the bind done in prepareData, so the WebView is
		// bound at least twice on first display.
		presenter.bind(wv_web);
	}
	
}
