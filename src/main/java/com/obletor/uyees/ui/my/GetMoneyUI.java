/*
 * Withdrawal form that shows the user's coin balance and collects an amount and an Alipay account.
 * Both are validated before GetMoneyP.getMoney sends the request, and the presenter reads them
 * back through getGoldNum and getALiPay. Balances are reloaded through getMyInfo on every
 * onResume.
 */
package com.obletor.uyees.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.get_money)
public class GetMoneyUI extends BaseUI implements GetMoneyP.getMoneyFace
{
	private GetMoneyP getMoneyP;
	@ViewInject(R.id.back)
	private RelativeLayout back;
	@ViewInject(R.id.tv_my_gold)
	private TextView tv_my_gold;
	@ViewInject(R.id.et_get_gold_num)
	private EditText et_get_gold_num;
	@ViewInject(R.id.et_alipay_name)
	private EditText et_alipay_name;
	@ViewInject(R.id.tx_scale_get_money)
	private TextView tx_scale_get_money;

	@Override
	protected void back()
	{
		finish();
	}
	@Override
	protected void setControlBasis()
	{
		setTitle("兑换收益");
	}

	@Override
	protected void prepareData()
	{
		getMoneyP = new GetMoneyP(this, getActivity());
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		getMoneyP.getMyInfo();
	}

	@Override
	public void onLoadOver()
	{

	}

	@OnClick(R.id.tv_get_money)
	protected void getMoney(View view)
	{
		// Checks run in order: the amount is present, then it has at most 9 characters and digits
		// only, then it is at least 1000, then the account is present.
		if (TextUtils.isEmpty(et_get_gold_num.getText().toString().trim()))
		{
			makeText("请输入提现金额");
		}
		else if (et_get_gold_num.getText().toString().trim().length() > 9 || !et_get_gold_num.getText().toString().trim().matches("\\d+"))
		{
			makeText("金额异常");
		}
		else if (Integer.parseInt(et_get_gold_num.getText().toString().trim()) < 1000)
		{
			makeText("提现金额必须大于1000");
		}
		else if (TextUtils.isEmpty(et_alipay_name.getText().toString().trim()))
		{
			makeText("请输入提现到支付宝账号");
		}
		else
		{
			getMoneyP.getMoney();
		}
	}
	@Override
	public String getGoldNum()
	{
		return et_get_gold_num.getText().toString().trim();
	}
	@Override
	public String getALiPay()
	{
		return et_alipay_name.getText().toString().trim();
	}
	@Override
	public void giveMyBean(MyBean.DataBean myBean)
	{
		// Shows the coin balance from getCion, not the gold balance.
		tv_my_gold.setText(myBean.getUserMoney().getCion());

	}


}
