/*
 * Wallet screen showing the user's coin and gold balances, reloaded through MyP on every resume
 * and delivered to giveMyBean. Buttons open the bean exchange, recharge and withdrawal screens,
 * and the recharge screen receives the last loaded gold balance.
 */
package com.obletor.uyees.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

@ContentView(R.layout.my_wallet)
public class MyWalletUI extends BaseUI implements MyP.myFace{
    @ViewInject(R.id.back)
    private RelativeLayout back;
    @ViewInject(R.id.tv_coin)
    private TextView tv_coin;
    @ViewInject(R.id.tv_gold)
    private TextView tv_gold;
    private MyP myP;
    private String coin;
    private String gold;


    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
            setTitle("我的钱包");

    }

    @Override
    protected void prepareData() {
        myP = new MyP(this,getActivity());
        // coin and gold have not been filled yet at this point, so the balances stay blank until
        // giveMyBean runs.
        tv_coin.setText(coin);
        tv_gold.setText(gold);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume updates the balances after returning from any of the screens
        // opened below.
        myP.getMyInfo();
    }

    @Override
    public void onLoadOver() {

    }

    @OnClick(R.id.tv_beans_exchange_change)
    protected void changeBeans(View view ){
            Intent intent = new Intent(getActivity(), ChangeBeansUI.class);
            startActivity(intent);
    }

    @OnClick(R.id.tv_beans_exchange_coin)
    protected void pay(View view ){
            Intent intent = new Intent(getActivity(), ChoosePayUI.class);
            // Forwards the gold string as last loaded; it is still null if no fetch has finished.
            intent.putExtra("gold",gold);
            startActivity(intent);

    }

    @OnClick(R.id.tv_coin_exchange_money)
    protected void getMoney(View view){
            startActivity(new Intent(getActivity(),GetMoneyUI.class));
    }

    @Override
    public void giveMyBean(MyBean.DataBean dataBean) {
             // The values are stored as well as shown so that pay can forward the gold value.
             coin = dataBean.getUserMoney().getCion();
             gold = dataBean.getUserMoney().getGold();
             tv_coin.setText(coin);
             tv_gold.setText(gold);
    }
}
