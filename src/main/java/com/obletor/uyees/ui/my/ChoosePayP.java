/*
 * Presenter for the recharge screen. getPayList fetches the recharge options and getMyInfo fetches
 * the current user's balance; each shows a progress dialog before its request and passes the
 * parsed result to the choosePayFace view.
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.obletor.uyees.beans.BuyGoldListBean;
import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

import java.util.List;

public class ChoosePayP extends PresenterBase
{
	public interface choosePayFace
	{
		void sendBeana(List<BuyGoldListBean.DataBean.RechargesBean> result);
		void giveMyBean(String gold);
	}
	private choosePayFace choosePayFace;

	public ChoosePayP(choosePayFace choosePayFace, FragmentActivity activity)
	{
		this.choosePayFace = choosePayFace;
		setActivity(activity);
	}
	public void getPayList()
	{
		Utils.getUtils().showProgressDialog(getActivity(), null);
		// The response arrives as a raw string and is parsed here with Gson; only the recharges
		// list reaches the view.
		NetworkUtils.getNetworkUtils().queryGold(new HttpBack<String>()
		{
			@Override
			public void onSuccess(String result)
			{
				super.onSuccess(result);
				Gson gson = new Gson();
				BuyGoldListBean buyGoldListBean = gson.fromJson(result,BuyGoldListBean.class);
				choosePayFace.sendBeana(buyGoldListBean.getData().getRecharges());



			}
		});
	}
	public void getMyInfo()
	{
		Utils.getUtils().showProgressDialog(getActivity(), null);
		// Uses the logged-in user's id from the application's stored user bean, and forwards only
		// the gold value.
		NetworkUtils.getNetworkUtils().userCenter(application.getUserBean().getData().getUser().getId(),new HttpBack<MyBean.DataBean>()
		{
			@Override
			public void onSuccess(MyBean.DataBean result)
			{
				super.onSuccess(result);
				choosePayFace.giveMyBean(result.getUserMoney().getGold());
			}
		});
	}
}
