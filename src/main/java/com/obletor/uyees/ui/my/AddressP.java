/*
 * Presenter that requests address entries for a parent id: getAddress shows a progress dialog and
 * calls NetworkUtils.queryByParentId with that id. Its addressFace callback declares one method,
 * sendBeana, which takes the exchange list type.
 */
package com.obletor.uyees.ui.my;

import android.support.v4.app.FragmentActivity;

import com.obletor.uyees.beans.CoinToGoldBean;
import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

import java.util.List;

public class AddressP extends PresenterBase {
	/**
	 * The view callback, held for the presenter's lifetime.
	 */
	private addressFace addressFace;
	public AddressP(addressFace addressFace, FragmentActivity activity) {
		this.addressFace = addressFace;
		setActivity(activity);
	}

	public void getAddress(String id) {
		Utils.getUtils().showProgressDialog(getActivity(), null);
		NetworkUtils.getNetworkUtils().queryByParentId(id,
				new HttpBack<String>() {
					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);
						
					}
				});
	}

	public interface addressFace {
		void sendBeana(List<CoinToGoldBean.DataBean.ExchangesBean> exchanges);
	}
}
