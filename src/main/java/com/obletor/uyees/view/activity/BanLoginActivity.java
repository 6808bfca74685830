/*
 * Shows a full-screen notice that the account may not log in, with the reason from the
 * HINT_CONTENT extra or a built-in default text. The confirm button and the back key both lead to
 * the same exit, which closes every page through ActivityUtils and then opens the login page.
 */
package com.obletor.uyees.view.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.feature.account.LoginActivity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.StringUtils;

/**
 * 禁止登录提示页
 *
 * 服务器通过 MQTT 通知账号被禁止登录时打开（MQTTMessageUtils.receiveForbidLogin），
 * 显示服务器给出的原因（extra "hintContent"）。确定或返回后关闭所有页面并回到登录页，
 * 登录页会清除保存的登录信息并停止消息服务。
 */
public class BanLoginActivity extends AppCompatActivity {

    /** 禁止登录的原因 */
    public static final String HINT_CONTENT = "hintContent";

    private static final String DEFAULT_HINT = "您的账号已被禁止登录，如有疑问请联系客服。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ban_login);
        // A failure to lock portrait orientation is ignored so the notice still appears.
        try {
            //设置屏幕的旋转属性，设置为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }

        // When StringUtils.isEmpty reports this extra empty, DEFAULT_HINT is shown instead.
        String hintContent = getIntent().getStringExtra(HINT_CONTENT);
        ((TextView) findViewById(R.id.tv_hint_content)).setText(
                StringUtils.isEmpty(hintContent) ? DEFAULT_HINT : hintContent);

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToLogin();
            }
        });
    }

    /**
     * 不能返回到之前的页面，返回键同样回到登录页
     */
    @Override
    public void onBackPressed() {
        // super is not called, so the key never simply closes this page and reveals the one below.
        backToLogin();
    }

    /**
     * 关闭所有页面，跳转登录界面
     */
    private void backToLogin() {
        ActivityUtils.finishAll();
        // Started only after finishAll, so the new login page is not among the pages being closed.
        ActivityUtils.startActivity(LoginActivity.class);
    }
}
