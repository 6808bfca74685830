/*
 * Wires the bind-phone screen's two buttons to the activity with ButterKnife. The constructor
 * finds the verify-code and confirm buttons in the source view and attaches debouncing click
 * listeners that call the activity's matching click methods, and unbind detaches them. The parent
 * binding is set up first and torn down last, and unbind may run only once per instance.
 */
package com.obletor.uyees.feature.account;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

/**
 * 绑定手机Activity 布局 绑定
 */
public class BindPhoneActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {

    /**
     * Non-null from construction until unbind, where clearing it makes a second unbind fail fast.
     */
    private BindPhoneActivity target;

    /**
     * Kept only so unbind can remove the listener attached in the constructor.
     */
    private View btnGetVerifyCodeView;
    private View btnAffirmView;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Binds against the window's decor view, so ids anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;

        // findRequiredView throws if the id is missing from the layout; the string names the
        // handler for that error message.
        view = Utils.findRequiredView(source, R.id.btn_get_verify_code, "method 'clickGetVerifyCodeBtn'");
        btnGetVerifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGetVerifyCodeBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_affirm, "method 'clickAffirmBtn'");
        btnAffirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAffirmBtn();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnGetVerifyCodeView.setOnClickListener(null);
        btnGetVerifyCodeView = null;
        btnAffirmView.setOnClickListener(null);
        btnAffirmView = null;

        super.unbind();
    }
}
