/*
 * Base for request engines. Each request method first checks network availability. If there is a
 * network it hands the call to the engine's own NetService; if not, it reports a network error to
 * the subclass and sends nothing. Replies come back through onNetResult and are forwarded to
 * onHandleComplete, so a subclass only implements onHandleComplete and onNetError.
 */
package com.obletor.uyees.former.net;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.former.util.LANetworkUtil;

import java.io.File;
import java.util.Map;

public abstract class BaseEngine implements NetService.ResultListener {
	protected NetService mNetService;
	
	protected BaseEngine() {
		super();
		// The engine registers itself as the listener, so every NetService reply comes back to
		// this instance.
		mNetService = new NetService(this);
	}
	
	protected void doAsynPostRequest(String urlName, Map<String, Object> paramsMap) {
		if (LANetworkUtil.isNetworkAvailable(MyApplication.getInstance())) {
			mNetService.doAsynPostRequest(urlName, paramsMap);
		}
		else {
			// Without a network, onNetError runs right away on the caller's thread, before the
			// request method returns.
			onNetErrorResult();
		}
	}

	protected void doAsynPostRequestPicture(String urlName, Map<String, Object> paramsMap) {
		if (LANetworkUtil.isNetworkAvailable(MyApplication.getInstance())) {
			mNetService.doAsynPostRequestPicture(urlName, paramsMap);
		}
		else {
			onNetErrorResult();
		}
	}

	protected void doAsynGetRequest(String urlName, Map<String, Object> paramsMap) {
		if (LANetworkUtil.isNetworkAvailable(MyApplication.getInstance())) {
			mNetService.doAsynGetRequest(urlName, paramsMap);
		}
		else {
			onNetErrorResult();
		}

	}

	protected void doAsynPostPicture(String urlName, Map<String, File[]> fileMap) {
		if (LANetworkUtil.isNetworkAvailable(MyApplication.getInstance())) {
			mNetService.doAsynPostPictureRequest(urlName, fileMap);
		}
		else {
			onNetErrorResult();
		}
	}
	
	protected void doAsynPostFile(String urlName, Map<String, Object> paramsMap, Map<String, File[]> fileMap) {
		if (LANetworkUtil.isNetworkAvailable(MyApplication.getInstance())) {
			mNetService.doAsynPostFileRequest(urlName, paramsMap, fileMap);
		}
		else {
			onNetErrorResult();
		}
	}

	//实现NetService中接口
	@Override
	public void onNetResult(String result) {
		onHandleComplete(result);
	}

	protected abstract void onHandleComplete(String result);

	private void onNetErrorResult() {
		onNetError();
	}

	protected abstract void onNetError();

}
