/*
 * Account-security screen. In prepareData it reads the mobile number from the application's stored
 * UserBean and shows either a bound state or an unbound state. Only the unbound state leaves the
 * phone row clickable to open BandPhoneUI.
 */
package com.obletor.uyees.ui.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.ui.BaseUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

//账号安全
@ContentView(R.layout.safe)
public class SafeUI extends BaseUI {
    @ViewInject(R.id.back)
    private RelativeLayout back;
    @ViewInject(R.id.tv_is_band)
    private TextView tv_is_band;
    @ViewInject(R.id.tv_safe)
    private TextView tv_safe;
    @ViewInject(R.id.ll_band_phone)
    private LinearLayout ll_band_phone;
    @ViewInject(R.id.iv_go_band)
    private ImageView iv_go_band;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
        setTitle("账号安全");
    }

    @Override
    protected void prepareData() {
        // The number is read only when this method runs. A number bound later in BandPhoneUI is
        // written by BandPhoneP into the same UserBean, but this screen shows it only on a later
        // run.
        String  phone = application.getUserBean().getData().getUser().getMobile();
        // A non-empty number counts as bound: the row is made unclickable, the arrow hidden and
        // the level shown as 高. Otherwise the row stays clickable, the arrow shows and the level
        // reads 低.
        if(!TextUtils.isEmpty(phone)){
            ll_band_phone.setClickable(false);
            tv_is_band.setText("已绑定");
            iv_go_band.setVisibility(View.INVISIBLE);
            tv_safe.setText("高");
        }else {
            ll_band_phone.setClickable(true);
            tv_is_band.setText("未绑定");
            iv_go_band.setVisibility(View.VISIBLE);
            tv_safe.setText("低");
        }
    }

    @Override
    public void onLoadOver() {

    }

    /**
     * Opens the binding screen, whose presenter writes the result back into the stored UserBean.
     */
    @OnClick(R.id.ll_band_phone)
    protected void bandPhone(View view){
        Intent intent = new Intent(getActivity(),BandPhoneUI.class);
        startActivity(intent);
    }


}
