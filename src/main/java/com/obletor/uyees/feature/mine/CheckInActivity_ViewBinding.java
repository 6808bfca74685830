/*
 * Binds the activity's six view fields by ID and routes clicks on both the sign-in area and the
 * submit button to signIn. It keeps those two clickable views in fields so that unbind can remove
 * their listeners. unbind then nulls every bound field and may run only once.
 */
package com.obletor.uyees.feature.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class CheckInActivity_ViewBinding implements Unbinder {
    private CheckInActivity target;

    private View view7f09004b;
    private View view7f09025d;

    @UiThread
    public CheckInActivity_ViewBinding(CheckInActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckInActivity_ViewBinding(final CheckInActivity target, View source) {
        this.target = target;

        View view;
        target.mTvGoldenCount = Utils.findRequiredViewAsType(source, R.id.tv_golden_count, "field 'mTvGoldenCount'", TextView.class);
        target.mTvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'mTvDayCount'", TextView.class);
        target.mTvGetGoldenCount = Utils.findRequiredViewAsType(source, R.id.tv_get_golden_count, "field 'mTvGetGoldenCount'", TextView.class);
        // The view is fetched once and used both as the typed field and as the click source, so
        // field and listener refer to the same object.
        view = Utils.findRequiredView(source, R.id.rl_sign_in, "field 'mRlSignIn' and method 'signIn'");
        target.mRlSignIn = Utils.castView(view, R.id.rl_sign_in, "field 'mRlSignIn'", RelativeLayout.class);
        view7f09004b = view;
        // The ButterKnife debouncing listener drops rapid repeated taps, so one tap gives one
        // signIn call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signIn();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'signIn'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        view7f09025d = view;
        // Same handler as the sign-in area: either view triggers the same request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signIn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInActivity target = this.target;
        // Calling unbind a second time throws, since the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGoldenCount = null;
        target.mTvDayCount = null;
        target.mTvGetGoldenCount = null;
        target.mRlSignIn = null;
        target.mRecyclerView = null;
        target.mBtnSubmit = null;

        // Detaching the listeners stops the views from reaching the activity through the anonymous
        // listener after unbinding.
        view7f09004b.setOnClickListener(null);
        view7f09004b = null;
        view7f09025d.setOnClickListener(null);
        view7f09025d = null;
    }
}
