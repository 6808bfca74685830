/*
 * Presenter for exchanging beans: beansToGold loads the exchange options and scale and hands them
 * to the view, and beansToGoldSubmit sends the option id read from the view together with a type.
 * After a successful exchange, getMyInfo reloads the user center data so the view can show the new
 * balances.
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.obletor.uyees.beans.CoinToGoldBean;
import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

import java.util.List;

public class ChangeBeansP extends PresenterBase {
	private changeBeansFace changeBeansFace;

	public ChangeBeansP(changeBeansFace changeBeansFace,
			FragmentActivity activity) {
		this.changeBeansFace = changeBeansFace;
		setActivity(activity);
	}

	public void beansToGold() {
		Utils.getUtils().showProgressDialog(getActivity(), null);
		NetworkUtils.getNetworkUtils().queryExchange(new HttpBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				Gson gson = new Gson();
				CoinToGoldBean lrb = gson.fromJson(result,
						CoinToGoldBean.class);
				changeBeansFace.sendBeana(lrb.getData().getExchanges());
				changeBeansFace.setText(lrb.getData().getScale());
				// The scale reaches the view twice, as text and as a double from Double.valueOf,
				// e.g. "0.5" gives 0.5; a non-numeric scale throws NumberFormatException here.
				changeBeansFace.sendProportion(Double.valueOf(lrb.getData().getScale()));
			}
		});
	}

	public void beansToGoldSubmit(final String type) {
		Utils.getUtils().showProgressDialog(getActivity(), null);
		NetworkUtils.getNetworkUtils().exchange(changeBeansFace.getId(), type,
				new HttpBack<String>() {
					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);
						makeText("兑换成功");
						// Refreshing after success keeps the balances on screen in step with the
						// exchange.
						getMyInfo();
					}
				});
	}
	public void getMyInfo(){
		// Uses the id from the logged-in user bean held by application, so a user must be logged
		// in before this runs.
		NetworkUtils.getNetworkUtils().userCenter(application.getUserBean().getData().getUser().getId(), new HttpBack<MyBean.DataBean>() {
			@Override
			public void onSuccess(MyBean.DataBean result) {
				super.onSuccess(result);
				changeBeansFace.giveMyBean(result);
			}
		});
	}

	public interface changeBeansFace {
		void sendBeana(List<CoinToGoldBean.DataBean.ExchangesBean> exchanges);
		void setText(String pro);
		/**
		 * The option id to exchange, read when beansToGoldSubmit is called.
		 */
		String getId();
		void sendProportion(double pro);
		void giveMyBean(MyBean.DataBean result);
	}
}
