/*
 * Shows the anchor agreement before a broadcast. Tapping the check image flips an agreement flag
 * and swaps the image to match. The start button then opens the personal authentication screen
 * only while the flag is set; otherwise it shows a toast asking the user to agree.
 */
package com.obletor.uyees.ui.live;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.obletor.uyees.R;
import com.obletor.uyees.ui.BaseUI;
import com.obletor.uyees.ui.my.PersionAuthenUI;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 协议
 */
@ContentView(R.layout.agreement)
public class AgreementUI extends BaseUI {
    /**
     * Starts true, so the user counts as agreed until the first tap, and the first tap turns it
     * false.
     */
    private boolean isAgree = true;

    @ViewInject(R.id.iv_is_agree)
    private ImageView iv_is_agree;

    private SharedPreferences sharedPreferences;
    @Override
    protected void back() {
        finish();
    }

    @Override
    protected void setControlBasis() {
    }

    @Override
    protected void prepareData() {
        sharedPreferences = getSharedPreferences("agreement", Context.MODE_PRIVATE);

    }

    @Override
    public void onLoadOver() {

    }
    // 同意，不同意，点击事件
    @OnClick(R.id.iv_is_agree)
    protected void isAgree(View view){
        // Flag and image change together, so after each tap the image shows the same state that
        // startLive checks.
        isAgree = !isAgree;
        if(isAgree){
            iv_is_agree.setImageResource(R.drawable.checked);
        }else{
            iv_is_agree.setImageResource(R.drawable.uncheck);
        }
    }

    // 退出
    @OnClick(R.id.bt_exit)
    protected void isExit(View view){
        finish();
    }

    // 开始直播
    @OnClick(R.id.bt_start_live)
    protected void startLive(View view){
        if(isAgree){
            Intent jumpIntent = new Intent(getActivity(), PersionAuthenUI.class);
            startActivity(jumpIntent);
            // Closes this screen so that going back from authentication does not return to the
            // agreement.
            finish();
        }else{
            makeText("请阅读并同意主播协议");
        }
    }
}
