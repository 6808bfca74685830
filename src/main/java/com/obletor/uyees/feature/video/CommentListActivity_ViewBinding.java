/*
 * Wires three click targets of CommentListActivity to its methods through
 * DebouncingOnClickListener: the close icon to clickCloseBtn, the outside placeholder to
 * clickFinish and the send button to clickSendBtn. Each view is kept in a field so that unbind can
 * detach its listener later.
 */
package com.obletor.uyees.feature.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class CommentListActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    private CommentListActivity target;

    private View view2131296631;
    private View view2131297610;
    private View view2131296364;

    @UiThread
    public CommentListActivity_ViewBinding(CommentListActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the bound method if the id is absent from
        // the layout.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickCloseBtn'");
        view2131296631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCloseBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_placeholder, "method 'clickFinish'");
        view2131297610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFinish();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'clickSendBtn'");
        view2131296364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only this handler forwards the clicked view, matching clickSendBtn's parameter.
                target.clickSendBtn(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentListActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing the listeners and dropping the view references stops the views from keeping the
        // activity reachable after unbinding.
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
        view2131297610.setOnClickListener(null);
        view2131297610 = null;
        view2131296364.setOnClickListener(null);
        view2131296364 = null;
    }
}
