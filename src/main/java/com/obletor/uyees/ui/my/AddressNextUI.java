/*
 * Location picker screen: prepareData gets the shared LocationUtils instance, shows its current
 * city in tv_address, resets the group and child lists and attaches an AddressExpanAdapter to the
 * expandable list. addInfo keeps the two lists aligned by index, so the group key at index i has
 * its city list at child index i.
 */
package com.obletor.uyees.ui.my;

import android.widget.ExpandableListView;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.AddressExpanAdapter;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.utils.LocationUtils;
import com.lidroid.mutils.sort.CityAllUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.address_next)
public class AddressNextUI extends BaseUI {
	@ViewInject(R.id.tv_address) 
	private TextView tv_address;
	@ViewInject(R.id.elv_city) 
	private ExpandableListView elv_city;
	private LocationUtils locationUtils;
	private AddressExpanAdapter addressAdapter;
	/**
	 * Group keys, parallel to child by index.
	 */
	private List<String> group;
	private List<List<String>> child;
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
		locationUtils = LocationUtils.getLocationUtils(getActivity());
		System.out.println("city ---->"+CityAllUtils.getCityUtils().getGlist().size());
		// The text is set once here, so it shows whatever city LocationUtils holds when
		// prepareData runs.
		tv_address.setText(locationUtils.getCity());
		initData();
		addressAdapter = new AddressExpanAdapter();
		elv_city.setAdapter(addressAdapter);
	}
	private void initData() {
		group = new ArrayList<>();
		child = new ArrayList<>();
	}
	/**
	 * Appends one group and a copy of its city array as a new list, so later edits to the array do
	 * not reach child, e.g. key "A" with {"x","y"} gives group ["A"] and child [["x","y"]].
	 */
	private void addInfo(String key,String [] city){
		group.add(key);
		List<String> data = new ArrayList<>();
		for (int i = 0; i < city.length; i++) {
			data.add(city[i]);
		}
		child.add(data);
	}
	@Override
	public void onLoadOver() {

	}

}
