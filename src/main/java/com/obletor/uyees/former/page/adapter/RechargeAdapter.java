/*
 * Binds a list of Recharge items to rows of former_recharge_item, showing price and gold as given.
 * addData appends to the same list and refreshes the rows.
 */
package com.obletor.uyees.former.page.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.former.entity.Recharge;

import java.util.List;

/**
 * 充值套餐列表：每行价格与金豆数
 */
public class RechargeAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Public, and the same list object the constructor received, so changes made by the caller
	 * also show up after notifyDataSetChanged.
	 */
	public List<Recharge> recharges;

	public RechargeAdapter(Context context, List<Recharge> recharges) {
		this.context = context;
		this.recharges = recharges;
	}

	public void addData(List<Recharge> data) {
		// Appends in place, so the list must be mutable; a fixed-size list such as one from
		// Arrays.asList throws UnsupportedOperationException.
		recharges.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return recharges.size();
	}

	@Override
	public Recharge getItem(int position) {
		return recharges.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id. addData only appends, so existing rows keep their ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with parent and false gives the row layout params without attaching it;
			// recycled rows skip this and are only rebound.
			convertView = LayoutInflater.from(context).inflate(R.layout.former_recharge_item, parent, false);
		}
		Recharge recharge = recharges.get(position);
		((TextView) convertView.findViewById(R.id.tv_recharge_price)).setText(recharge.getPrice());
		((TextView) convertView.findViewById(R.id.tv_recharge_gold)).setText(recharge.getGold());
		return convertView;
	}
}
