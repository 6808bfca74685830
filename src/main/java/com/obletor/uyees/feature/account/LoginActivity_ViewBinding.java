/*
 * Connects LoginActivity's annotated fields to views from the layout and routes clicks on six
 * views to onViewClicked. The constructor looks up each required view and stores the clickable
 * ones so unbind can detach them. unbind then clears the activity's fields and every listener, and
 * it may be called only once.
 */
package com.obletor.uyees.feature.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These six fields keep the clickable views only so that unbind can remove their listeners.
     */
    private View btnGetVerifyCodeView;

    private View btnLoginView;

    private View wachatView;

    private View qqView;

    private View sinaView;

    private View agreementRightView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Without an explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw when the id is missing from the
        // layout, and the AsType variant also checks the view's class; both use the quoted
        // description in the error message.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "field 'btnGetVerifyCode' and method 'onViewClicked'");
        target.btnGetVerifyCode = Utils.castView(view, R.id.btn_get_verify_code, "field 'btnGetVerifyCode'", TextView.class);
        btnGetVerifyCodeView = view;
        // DebouncingOnClickListener drops further clicks until a re-enable posted to the view's
        // message queue runs, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three social buttons and the agreement link have no field in the activity; only
        // their clicks are bound.
        view = Utils.findRequiredView(source, R.id.ib_wachat, "method 'onViewClicked'");
        wachatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_qq, "method 'onViewClicked'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_sina, "method 'onViewClicked'");
        sinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement_right, "method 'onViewClicked'");
        agreementRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // target is nulled before anything else, so a second unbind call fails here instead of
        // clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.viewStatusBar = null;
        target.etPhoneNumber = null;
        target.etVerifyCode = null;
        target.btnGetVerifyCode = null;
        target.btnLogin = null;

        // The listeners are removed so the views no longer hold references to the activity after
        // unbinding.
        btnGetVerifyCodeView.setOnClickListener(null);
        btnGetVerifyCodeView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        wachatView.setOnClickListener(null);
        wachatView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        sinaView.setOnClickListener(null);
        sinaView = null;
        agreementRightView.setOnClickListener(null);
        agreementRightView = null;
    }
}
