/*
 * Location settings screen: prepareData creates a UserInfoP with this activity as its view, starts
 * LocationUtils and shows its city. Tapping the location row sends the current province and city
 * to UserInfoP.changeNick with type "5", and tapping the address row opens AddressNextUI for a
 * manual choice.
 */
package com.obletor.uyees.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.utils.LocationUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.address)
public class AddressUI extends BaseUI implements UserInfoP.userInfoFace {
	@ViewInject(R.id.tv_address) 
	private TextView tv_address;
	@ViewInject(R.id.ll_location) 
	private LinearLayout ll_location;
	@ViewInject(R.id.back) 
	private RelativeLayout back;
	private LocationUtils locationUtils;
	private UserInfoP userInfoP;
	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("所在地");
	}

	@Override
	protected void prepareData() {
		userInfoP = new UserInfoP(this, getActivity());
		locationUtils = LocationUtils.getLocationUtils(getActivity());
		locationUtils.start();
		// Set once right after start, so it shows whatever city LocationUtils holds at that
		// moment.
		tv_address.setText(locationUtils.getCity());
	}

	@Override
	public void onLoadOver() {

	}
	@OnClick(R.id.ll_location) 
	protected void location(View v){
		// Joins the two values with a comma, e.g. province "P" and city "C" give "P,C".
		userInfoP.changeNick(locationUtils.getProvince()+","+locationUtils.getCity(), "5");
	}
	@OnClick(R.id.ll_address) 
	protected void chooseAddress(View v){
		startActivity(new Intent(getActivity(),AddressNextUI.class));
	}

	@Override
	public String getPath() {
		return null;
	}

	@Override
	public void giveMyBean(MyBean.DataBean result) {
		
	}

}
