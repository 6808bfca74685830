/*
 * Links the dialog's iv_close view to close(). The constructor finds the view under the source,
 * keeps it and sets a debounced click listener that calls target.close(). unbind drops the target
 * and removes the listener.
 */
package com.obletor.uyees.feature.movie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class LiveInterviewDialog_ViewBinding implements Unbinder {
    private LiveInterviewDialog target;

    private View view2131296631;

    @UiThread
    public LiveInterviewDialog_ViewBinding(LiveInterviewDialog target) {
        // The one-argument form searches from the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveInterviewDialog_ViewBinding(final LiveInterviewDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if iv_close is not under source, and the string names the bound
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        view2131296631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296631.setOnClickListener(null);
        view2131296631 = null;
    }
}
