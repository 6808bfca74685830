/*
 * Wires SetRingtoneDialog's two clickable rows to its click methods and unwires them in unbind.
 * The one-argument constructor searches the dialog window's decor view, and each row must exist or
 * the lookup throws. unbind may run only once; it clears the target and both listeners.
 */
package com.obletor.uyees.feature.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class SetRingtoneDialog_ViewBinding implements Unbinder {
    /**
     * Serves as the bound flag: set by the constructor and nulled by unbind.
     */
    private SetRingtoneDialog target;

    private View llDefaultView;
    private View llFriendView;

    @UiThread
    public SetRingtoneDialog_ViewBinding(SetRingtoneDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetRingtoneDialog_ViewBinding(final SetRingtoneDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_default, "method 'clickDefaultBtn'");
        llDefaultView = view;
        // The debouncing listener ignores a second tap that comes too soon after the first, so the
        // handler and dismiss do not run twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDefaultBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_friend, "method 'clickFriendBtn'");
        llFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFriendBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of clearing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners drops the anonymous classes' references to the dialog.
        llDefaultView.setOnClickListener(null);
        llDefaultView = null;
        llFriendView.setOnClickListener(null);
        llFriendView = null;
    }
}
