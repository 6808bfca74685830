/*
 * Connects the comment-list activity's three click handlers to the close icon, the placeholder
 * view and the send button, and disconnects them in unbind. Each view is looked up with
 * Utils.findRequiredView, which throws with the given description if the id is missing. Each view
 * is kept in a field so unbind can clear its listener. DebouncingOnClickListener forwards a click
 * through doClick and drops further clicks in the same frame. The send button passes the clicked
 * view so the activity can read its selected state.
 */
package com.obletor.uyees.feature.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class DynamicCommentListActivity_ViewBinding implements Unbinder {
    private DynamicCommentListActivity target;

    private View view2131296631;

    private View view2131297610;

    private View view2131296364;

    @UiThread
    public DynamicCommentListActivity_ViewBinding(DynamicCommentListActivity target) {
        // Given only the activity, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicCommentListActivity_ViewBinding(final DynamicCommentListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickCloseBtn'");
        view2131296631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCloseBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_placeholder, "method 'clickFinsh'");
        view2131297610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFinsh();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'clickSendBtn'");
        view2131296364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSendBtn(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once; a second call finds target null and throws before touching any
        // listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing each listener stops clicks from reaching the activity after unbind, and nulling
        // the fields drops the view references.
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
        view2131297610.setOnClickListener(null);
        view2131297610 = null;
        view2131296364.setOnClickListener(null);
        view2131296364 = null;
    }
}
