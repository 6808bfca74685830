/*
 * Connects the about screen's five clickable views to their handler methods and later disconnects
 * them. The constructor finds each required view by ID in the given root, keeps a reference to it
 * and installs a debouncing click listener that calls the matching activity method. unbind clears
 * the target, removes every listener and drops each view, then lets the parent binding release its
 * own fields.
 */
package com.obletor.uyees.feature.menu;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class AsRegardsAPPActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
    private AsRegardsAPPActivity target;

    private View btnUpdateView;
    private View tvReleaseView;
    private View tvTermsServiceView;
    private View tvPrivacyPolicyView;
    private View tvUserAgreementView;

    @UiThread
    public AsRegardsAPPActivity_ViewBinding(AsRegardsAPPActivity target) {
        // Uses the window's decor view as the search root when only the activity is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AsRegardsAPPActivity_ViewBinding(final AsRegardsAPPActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView fails with the quoted method description if the layout lacks this ID,
        // so every listed ID must exist in the activity layout.
        View view = Utils.findRequiredView(source, R.id.btn_update, "method 'clickUpdateBtn'");
        btnUpdateView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickUpdateBtn();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_release_notes, "method 'clickRelease'");
        tvReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickRelease();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_terms_service, "method 'clickService'");
        tvTermsServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickService();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'clickPrivateAgreement'");
        tvPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPrivateAgreement();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'clickUserAgreement'");
        tvUserAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickUserAgreement();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here instead of dereferencing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnUpdateView.setOnClickListener(null);
        btnUpdateView = null;
        tvReleaseView.setOnClickListener(null);
        tvReleaseView = null;
        tvTermsServiceView.setOnClickListener(null);
        tvTermsServiceView = null;
        tvPrivacyPolicyView.setOnClickListener(null);
        tvPrivacyPolicyView = null;
        tvUserAgreementView.setOnClickListener(null);
        tvUserAgreementView = null;

        // Parent cleanup runs last, after this class has released its own views.
        super.unbind();
    }
}
