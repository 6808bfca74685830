/*
 * Lets the user convert their coin balance into gold beans, either by picking a preset exchange
 * option from a list or by typing a custom coin amount. A ChangeBeansP presenter loads the user's
 * balances, the exchange rate and the options, and returns them through the changeBeansFace
 * callbacks. The isMore flag switches between the two modes: it decides which panel is visible,
 * what getId returns and which type code pay submits. A text watcher on the custom amount keeps a
 * live gold preview and caps the input at the coin balance.
 */
package com.obletor.uyees.ui.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.adapter.ChangeBeansListAdapter;
import com.obletor.uyees.beans.CoinToGoldBean;
import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.List;

@ContentView(R.layout.change_beans)
public class ChangeBeansUI extends BaseUI implements ChangeBeansP.changeBeansFace
{
	private ChangeBeansP changeBeansP;
	@ViewInject(R.id.back)
	private RelativeLayout back;
	@ViewInject(R.id.tx_scale_change_beans)
	private TextView tx_scale_change_beans;
	@ViewInject(R.id.tv_coin)
	private TextView tv_coin;
	@ViewInject(R.id.tv_gold_bean)
	private TextView tv_gold_bean;
	@ViewInject(R.id.tv_gold)
	private TextView tv_gold;
	/**
	 * Gold beans per coin, set by sendProportion; it stays 0 until then, so every preview shows 0.
	 */
	private double proportion;
	/**
	 * True while the custom-amount panel is open; false means a list option supplies the amount.
	 */
	private boolean isMore = false;
	@ViewInject(R.id.iv_more)
	private ImageView iv_more;
	@ViewInject(R.id.et_coin)
	private EditText et_coin;
	@ViewInject(R.id.ll_more_money)
	private LinearLayout ll_more_money;
	@ViewInject(R.id.lv_change_coin)
	private ListView lv_change_coin;
	private ChangeBeansListAdapter changeBeansListAdapter;
	/**
	 * Id of the tapped list option; cleared to null when the custom panel opens.
	 */
	private String typeId;

	@Override
	protected void back()
	{
		finish();
	}

	@Override
	protected void setControlBasis()
	{
		setTitle("兑换");
	}

	@Override
	protected void prepareData()
	{
		// The adapter is created before any presenter call, because sendBeana and moreChoose both
		// use it.
		changeBeansListAdapter = new ChangeBeansListAdapter();
		changeBeansP = new ChangeBeansP(this, getActivity());
		changeBeansP.getMyInfo();
		changeBeansP.beansToGold();
		et_coin.addTextChangedListener(textWatcher);
	}

	@Override
	public void onLoadOver()
	{

	}

	@OnClick(R.id.ll_more)
	protected void moreChoose(View v)
	{
		// Opening the custom panel deselects every list row (-1) and clears typeId, so only one
		// source of amount is active at a time.
		isMore = !isMore;
		if (isMore)
		{
			changeBeansListAdapter.setIsCheck(-1);
			changeBeansListAdapter.notifyDataSetChanged();
			typeId = null;
			ll_more_money.setVisibility(View.VISIBLE);
			iv_more.setImageResource(R.drawable.down);
		}
		else
		{
			ll_more_money.setVisibility(View.GONE);
			iv_more.setImageResource(R.drawable.right);
		}
	}

	/**
	 * Keeps tv_gold equal to the entered coins times proportion, truncated to whole beans.
	 */
	private TextWatcher textWatcher = new TextWatcher()
	{
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			try
			{
				String coinNow = tv_coin.getText().toString().trim();
				String getGold = et_coin.getText().toString().trim();
				// Example: balance 1000, proportion 0.5, entry 300 gives a preview of 150. Empty
				// or non-numeric text makes parseDouble throw, and the empty catch ignores it;
				// afterTextChanged then sets 0 for an empty field.
				if (Double.parseDouble(coinNow) >= Double.parseDouble(getGold))
				{
					if (!TextUtils.isEmpty(getGold))
					{
						double gold = Double.parseDouble(getGold) * proportion;
						tv_gold.setText((long) gold + "");
					}
					else
					{
						tv_gold.setText("0");
					}
				}
				else
				{
					// Cap the entered amount at the coins the user owns
					double gold = Double.parseDouble(coinNow) * proportion;
					tv_gold.setText((long) gold + "");
					// Resetting the field runs the watcher again with the balance itself, which
					// then takes the in-range branch. Example: balance 1000, entry 1200 at
					// proportion 0.5 gives a field of 1000 and a preview of 500.
					et_coin.setText(coinNow);
					makeText("兑换数不能大于自己映币数");
				}
			}
			catch (Exception e)
			{

			}


		}

		@Override
		public void afterTextChanged(Editable s)
		{
			if (TextUtils.isEmpty(et_coin.getText().toString().trim()))
			{
				tv_gold.setText("0");

			}

		}
	};

	@OnClick(R.id.tv_pay)
	protected void pay(View v)
	{
		// Type "1" submits the selected list option and "2" the custom amount; the same isMore
		// flag decides what getId returns.
		if (!isMore)
		{
			changeBeansP.beansToGoldSubmit("1");
		}
		else
		{
			changeBeansP.beansToGoldSubmit("2");
		}
	}

	@Override
	public void giveMyBean(MyBean.DataBean result)
	{
		// tv_coin's text is the cap that the watcher parses, so that comparison only succeeds
		// after this callback has run.
		tv_coin.setText(result.getUserMoney().getCion());
		tv_gold_bean.setText(result.getUserMoney().getGold());
	}


	@Override
	public void sendProportion(double proportion)
	{
		this.proportion = proportion;
	}

	@Override
	public String getId()
	{
		return isMore ? et_coin.getText().toString().trim() : typeId;
	}

	@Override
	public void setText(String scale)
	{
		// Example: scale "0.8" gives "1000映币可兑换800个金豆"; the int cast drops any fraction, and a
		// non-numeric scale throws here.
		tx_scale_change_beans.setText("1000映币可兑换" + (int) (1000 * Double.parseDouble(scale)) + "个金豆");
	}

	@Override
	public void sendBeana(final List<CoinToGoldBean.DataBean.ExchangesBean> result)
	{
		// The list starts with no row checked, and the listener keeps result so that a tap maps
		// its position straight to an option id.
		changeBeansListAdapter.setList(result);
		lv_change_coin.setAdapter(changeBeansListAdapter);
		changeBeansListAdapter.setIsCheck(-1);
		lv_change_coin.setOnItemClickListener(new ListView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				typeId = result.get(position).getId();
				changeBeansListAdapter.setIsCheck(position);
				changeBeansListAdapter.notifyDataSetChanged();
			}
		});

	}
}
