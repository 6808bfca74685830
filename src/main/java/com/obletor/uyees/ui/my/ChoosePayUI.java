/*
 * Recharge screen that lists purchasable gold packages; tapping one opens PayUI with that
 * package's id. ChoosePayP supplies the package list through sendBeana and the gold balance
 * through giveMyBean. The balance is requested again on every onResume.
 */
package com.obletor.uyees.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.BuyGoldListAdapter;
import com.obletor.uyees.beans.BuyGoldListBean;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

@ContentView(R.layout.choose_pay)
public class ChoosePayUI extends BaseUI implements ChoosePayP.choosePayFace,AdapterView.OnItemClickListener
{
	private ChoosePayP choosePayP;
	@ViewInject(R.id.back)
	private RelativeLayout back;
	@ViewInject(R.id.lv_buy_gold)
	private ListView lv_buy_gold;
	private BuyGoldListAdapter buyGoldListAdapter;
	private String type;
	@ViewInject(R.id.tv_gold)
	private TextView tv_gold;
	/**
	 * Kept from sendBeana so that onItemClick can map a tapped position to a package id.
	 */
	private List<BuyGoldListBean.DataBean.RechargesBean> list;

	@Override
	protected void back()
	{
		finish();
	}

	@Override
	protected void setControlBasis()
	{
		setTitle("充值");

	}

	@Override
	protected void prepareData()
	{
		getIntent();
		choosePayP = new ChoosePayP(this, getActivity());
		choosePayP.getPayList();
		choosePayP.getMyInfo();
		lv_buy_gold.setOnItemClickListener(this);

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Fetches the balance again each time the screen returns to the foreground, so a purchase
		// finished in PayUI is reflected here.
		choosePayP.getMyInfo();
	}

	@Override
	public void onLoadOver()
	{

	}

	@Override
	public void sendBeana(List<BuyGoldListBean.DataBean.RechargesBean> result)
	{
		// list and the adapter are set together, so rows only become clickable once list is
		// non-null.
		this.list=result;
		buyGoldListAdapter = new BuyGoldListAdapter();
		buyGoldListAdapter.setList(result);
		lv_buy_gold.setAdapter(buyGoldListAdapter);


	}

	@Override
	public void giveMyBean(String gold)
	{
		tv_gold.setText(gold);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		System.out.println("i = " + position);
		Intent intent = new Intent(getActivity(), PayUI.class);
		// The position indexes list directly; PayUI receives the id under the "payId" extra.
		intent.putExtra("payId",list.get(position).getId());
		startActivity(intent);

	}
}
