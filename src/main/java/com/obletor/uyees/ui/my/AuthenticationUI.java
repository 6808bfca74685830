/*
 * Verification screen with three selectable options, person, coin and fans, each marked by its own
 * image view. prepareData starts two requests: AuthenticationP.queryIdent fills the required
 * counts into tv_fans and tv_coin, and MyP.getMyInfo fills the user's current counts. Each option
 * handler makes exactly one marker visible, and auth dispatches on which marker is visible: person
 * opens PersionAuthenUI, coin sends type "2", fans sends type "1". sendMsg then shows a fail
 * dialog or closes the screen, depending on the result and type.
 */
package com.obletor.uyees.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.beans.RenZhengBean;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.ui.dialog.FailDialog;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.authentication)
public class AuthenticationUI extends BaseUI implements AuthenticationP.authenticationFace,MyP.myFace {
	@ViewInject(R.id.iv_person) 
	private ImageView iv_person;
	@ViewInject(R.id.iv_coin) 
	private ImageView iv_coin;
	@ViewInject(R.id.iv_fans) 
	private ImageView iv_fans;
	@ViewInject(R.id.back) 
	private RelativeLayout back;
	@ViewInject(R.id.tv_coin) 
	private TextView tv_coin;
	@ViewInject(R.id.tv_fans) 
	private TextView tv_fans;
	@ViewInject(R.id.tv_fans_num) 
	private TextView tv_fans_num;
	@ViewInject(R.id.tv_coin_num) 
	private TextView tv_coin_num;
	/**
	 * Last result code from sendMsg, 0 or 1 as AuthenticationP sends it.
	 */
	private int msg;
	private AuthenticationP authenticationP;
	private MyP myP;
	@Override
	protected void back() {
		finish();
	}

	@Override
	protected void setControlBasis() {
		setTitle("认证");
	}

	@Override
	protected void prepareData() {
		authenticationP = new AuthenticationP(this, getActivity());
		authenticationP.queryIdent();
		myP = new MyP(this, getActivity());
		myP.getMyInfo();
	}

	@Override
	public void onLoadOver() {

	}
	@OnClick(R.id.rl_fans)
	protected void fans(View v){
		iv_fans.setVisibility(View.VISIBLE);
		iv_coin.setVisibility(View.INVISIBLE);
		iv_person.setVisibility(View.INVISIBLE);
	}
	@OnClick(R.id.rl_coin) 
	protected void coin(View v){
		iv_fans.setVisibility(View.INVISIBLE);
		iv_coin.setVisibility(View.VISIBLE);
		iv_person.setVisibility(View.INVISIBLE);
	}
	@OnClick(R.id.rl_person) 
	protected void person(View v){
		iv_fans.setVisibility(View.INVISIBLE);
		iv_coin.setVisibility(View.INVISIBLE);
		iv_person.setVisibility(View.VISIBLE);
	}
	@OnClick(R.id.btn_authentication) 
	protected void auth(View v){
		// The choice is read from marker visibility rather than a stored field; if no marker is
		// visible, none of the three branches runs.
		if (iv_person.getVisibility()==View.VISIBLE) {
			startActivity(new Intent(getActivity(),PersionAuthenUI.class));
		}
		if (iv_coin.getVisibility()==View.VISIBLE) {
			authenticationP.verifyIdentityPic("2");
		}
		if (iv_fans.getVisibility()==View.VISIBLE) {
			authenticationP.verifyIdentityPic("1");
		}
	}
	/**
	 * A new FailDialog is created for each call, and its text is changed after showDialog.
	 */
	private void showFailDialog(String msg) {
		FailDialog failDialog = new FailDialog(this);
		failDialog.showDialog();
		failDialog.changeFailDialog(msg);
	}
	@Override
	public String getPhone() {
		return null;
	}

	@Override
	public String getPhotoPath() {
		return null;
	}

	@Override
	public String getIdCardPhoto() {
		return null;
	}

	/**
	 * Type "1" maps to the fans message and "2" to the coin message; msg 1 closes the screen and
	 * shows success, and any other pairing of values does nothing.
	 */
	@Override
	public void sendMsg(int msg,String type) {
		this.msg = msg;
		if ("1".equals(type)) {
			if (msg == 0) {
				showFailDialog("您的粉丝数未达到认证标准");
			} else if (msg == 1) {
				finish();
				makeText("认证成功");
		}
		}else if ("2".equals(type)) {
			if (msg == 0) {
				showFailDialog("您的映币数未达到认证标准");
			} else if (msg == 1) {
				finish();
				makeText("认证成功");
		}
		}
	}

	@Override
	public void authenticationBean(RenZhengBean rengZhengBean) {
		// Shows the counts from the ident query next to each option label.
		tv_fans.setText("粉丝"+rengZhengBean.getData().getFansnumber()+"");
		tv_coin.setText("映币"+rengZhengBean.getData().getCoinsnumber()+"");
	}

	@Override
	public void giveMyBean(MyBean.DataBean result) {
		tv_fans_num.setText("当前粉丝数："+result.getFansCount());
		// The coin count is read through getUserMoney, so that object must be present in the
		// reply.
		tv_coin_num.setText("当前映币数："+result.getUserMoney().getCion());
	}

}
