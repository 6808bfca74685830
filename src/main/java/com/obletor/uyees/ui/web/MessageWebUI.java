/*
 * Web screen for messages. Each time the activity resumes, it creates a fresh MessageWebP
 * presenter, reloads the WebView and binds the presenter to it. Activity results are forwarded to
 * whichever presenter the last onResume created.
 */
package com.obletor.uyees.ui.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.WebView;

import com.obletor.uyees.R;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 消息webUI
 *
 */
@ContentView(R.layout.message_web)
@SuppressLint("SetJavaScriptEnabled")
public class MessageWebUI extends BaseUI implements MessageWebP.MessageWebFace {
	@ViewInject(R.id.wv_web)
	private WebView wv_web;
	private MessageWebP messageWebP;

	@Override
	protected void back() {
		finish();

	}

	@Override
	protected void setControlBasis() {
		isDestroy=false;
		
	}

	@Override
	public void onLoadOver() {

	}

	@Override
	protected void prepareData() {
		
	}

	// 这里涉及回调
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// messageWebP is assigned only in onResume, so this forwards to the presenter from the
		// most recent resume.
		messageWebP.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("11111111111111111111111111111");
		// A new presenter replaces the old one on every resume, then the page reloads before
		// binding.
		messageWebP = new MessageWebP(this, getActivity());
		wv_web.reload();
		messageWebP.bind(wv_web);
	}

}
