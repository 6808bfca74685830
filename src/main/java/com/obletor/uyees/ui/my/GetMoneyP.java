/*
 * Presenter for withdrawing coins to an Alipay account. getMoney reads the amount and the account
 * back from the getMoneyFace view and sends the request; getMyInfo loads the user's balances into
 * the view.
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class GetMoneyP extends PresenterBase
{
	private getMoneyFace getMoneyFace;

	public interface getMoneyFace
	{
		String getGoldNum();
		String getALiPay();
		void giveMyBean(MyBean.DataBean myBean);
	}

	public GetMoneyP(getMoneyFace getMoneyFace, FragmentActivity activity)
	{
		this.getMoneyFace = getMoneyFace;
		setActivity(activity);
	}

	public void getMoney()
	{
		// Checks the amount before the account and shows one message per call; the withdraw
		// request is sent only when both are non-empty.
		if(TextUtils.isEmpty(getMoneyFace.getGoldNum()))
		{
			makeText("请输入提现映币数");
		}
		else if (TextUtils.isEmpty(getMoneyFace.getALiPay()))
		{
			makeText("请输入提现支付宝账户");
		}
		else
		{
			Utils.getUtils().showProgressDialog(getActivity(), null);
			NetworkUtils.getNetworkUtils().withdraw(getMoneyFace.getGoldNum(), getMoneyFace.getALiPay(), new HttpBack<String>()
			{
				@Override
				public void onSuccess(String result)
				{
					super.onSuccess(result);
					makeText("提现成功");
					// On success the hosting activity is closed, which returns the user to the
					// previous screen.
					getActivity().finish();
				}
			});
		}
	}
	public void getMyInfo()
	{
		Utils.getUtils().showProgressDialog(getActivity(), null);
		// Passes the whole DataBean, so the view decides which balance to display.
		NetworkUtils.getNetworkUtils().userCenter(application.getUserBean().getData().getUser().getId(),new HttpBack<MyBean.DataBean>()
		{
			@Override
			public void onSuccess(MyBean.DataBean result)
			{
				super.onSuccess(result);
				getMoneyFace.giveMyBean(result);
			}
		});
	}
}
