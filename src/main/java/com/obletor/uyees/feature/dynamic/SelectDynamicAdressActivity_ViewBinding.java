/*
 * Binds the views of a SelectDynamicAdressActivity layout into the activity's fields and wires
 * debounced click listeners on the back button, the order-form view and the location text to the
 * activity's three handlers. All lookups happen at once in the constructor. unbind reverses them
 * and may run only once: a second call finds the target cleared and throws. The three clicked
 * views are kept in fields so that unbind can still detach their listeners after the activity's
 * own fields are nulled.
 */
package com.obletor.uyees.feature.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class SelectDynamicAdressActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here as its "already cleared"
     * marker.
     */
    private SelectDynamicAdressActivity target;

    private View mIbBackView;
    private View mIbOrderFormView;

    @UiThread
    public SelectDynamicAdressActivity_ViewBinding(SelectDynamicAdressActivity target) {
        // Binds against the window's decor view, so every id below must be present in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDynamicAdressActivity_ViewBinding(final SelectDynamicAdressActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from source, so a layout missing any of
        // these ids fails at bind time instead of leaving a null field.
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
        View view = Utils.findRequiredView(source, R.id.ib_back, "field 'mIbBack' and method 'clickMenuBtn'");
        target.mIbBack = Utils.castView(view, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
        mIbBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
        // itself, so a fast double tap calls clickMenuBtn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenuBtn();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_order_form, "field 'mIbOrderForm' and method 'clickOrderForm'");
        // castView throws if the view carrying this id is not a TextView.
        target.mIbOrderForm = Utils.castView(view, R.id.ib_order_form, "field 'mIbOrderForm'", TextView.class);
        mIbOrderFormView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOrderForm();
            }
        });
        target.mFlTitleBar = Utils.findRequiredViewAsType(source, R.id.fl_title_bar, "field 'mFlTitleBar'", LinearLayout.class);
        target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'clickBtn'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        mTvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDynamicAdressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStatusBar = null;
        target.mIbBack = null;
        target.mTvTitle = null;
        target.mIbOrderForm = null;
        target.mFlTitleBar = null;
        target.mMRecyclerView = null;
        target.tvLocation = null;

        // Listeners are detached only after the target is released, so these views stop holding
        // the old activity through the anonymous listeners.
        mIbBackView.setOnClickListener(null);
        mIbBackView = null;
        mIbOrderFormView.setOnClickListener(null);
        mIbOrderFormView = null;
        mTvLocationView.setOnClickListener(null);
        mTvLocationView = null;
    }

    /**
     * Holds the location view only so unbind can detach its listener, like the two view fields
     * above.
     */
    private View mTvLocationView;
}
