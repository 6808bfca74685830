/*
 * Presenter that fetches one page of the user's fans or followed users, filtered by the view's
 * current search text, and hands the result to myAttentionFace.sendBean.
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.FragmentActivity;

import com.obletor.uyees.beans.MyFocusBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class MyAttentionP extends PresenterBase
{
	public interface myAttentionFace
	{
		String getSearch();
		void sendBean(MyFocusBean.DataBean myFocusBean);
	}

	private myAttentionFace myAttentionFace;

	public MyAttentionP(myAttentionFace myAttentionFace, FragmentActivity activity)
	{
		this.myAttentionFace = myAttentionFace;
		setActivity(activity);
	}

	/**
	 *
	 * @param type 1 粉丝  2 关注
	 */
	public void getMyFansAndFocus(String type, String page)
	{
		Utils.getUtils().showProgressDialog(getActivity(), null);
		// The page size is fixed at "8", and the search text is read at request time, so a changed
		// search takes effect on the next call.
		NetworkUtils.getNetworkUtils().myFansAndFocus(type,myAttentionFace.getSearch(),page,"8", new HttpBack<MyFocusBean.DataBean>()
		{
			@Override
			public void onSuccess(MyFocusBean.DataBean result)
			{
				super.onSuccess(result);
				myAttentionFace.sendBean(result);
			}
		});
	}
}
