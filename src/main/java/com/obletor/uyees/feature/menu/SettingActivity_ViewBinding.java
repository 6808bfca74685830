/*
 * Binds SettingActivity's cache label and wires six rows to its onViewClicked handler, on top of
 * the title bar bindings made by the superclass. Each clickable view is looked up as required,
 * kept in a field, and given a DebouncingOnClickListener that forwards the clicked view, so
 * onViewClicked can switch on its id. unbind reverses this: it clears the label, detaches the
 * listener from each kept view and drops it, then lets the superclass clear its own bindings.
 */
package com.obletor.uyees.feature.menu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class SettingActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {

    /**
     * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
     */
    private SettingActivity target;

    /**
     * Each of these six fields keeps one clickable view only so unbind can remove its listener.
     */
    private View view2131297270;
    private View view2131297268;
    private View view2131297254;
    private View view2131297223;
    private View view2131297240;
    private View view2131297419;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        // Superclass bindings are made first; the local view variable below is reused for each of
        // the six lookups.
        super(target, source);
        this.target = target;

        View view;
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onViewClicked'");
        view2131297270 = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_for_updates, "method 'onViewClicked'");
        view2131297268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_blacklist, "method 'onViewClicked'");
        view2131297254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_protect, "method 'onViewClicked'");
        view2131297223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_as_regards_app, "method 'onViewClicked'");
        view2131297240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
        view2131297419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCache = null;

        view2131297270.setOnClickListener(null);
        view2131297270 = null;
        view2131297268.setOnClickListener(null);
        view2131297268 = null;
        view2131297254.setOnClickListener(null);
        view2131297254 = null;
        view2131297223.setOnClickListener(null);
        view2131297223 = null;
        view2131297240.setOnClickListener(null);
        view2131297240 = null;
        view2131297419.setOnClickListener(null);
        view2131297419 = null;

        // Superclass bindings are released last, the reverse of the constructor's order.
        super.unbind();
    }
}
