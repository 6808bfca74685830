/*
 * Fills the fragment's two view fields by ID from the given root view and nulls them again on
 * unbind. The constructor must run before the fields are used, and unbind may run only once per
 * binding.
 */
package com.obletor.uyees.feature.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class NoticeMessageFragment_ViewBinding implements Unbinder {
    private NoticeMessageFragment target;

    @UiThread
    public NoticeMessageFragment_ViewBinding(NoticeMessageFragment target, View source) {
        this.target = target;

        // The required lookup throws if the ID is missing from the layout or the view has a
        // different type, so a layout change fails here rather than later.
        target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
        target.mMSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mMSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeMessageFragment target = this.target;
        // A second unbind throws, because the target reference was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMRecyclerView = null;
        target.mMSwipeRefreshLayout = null;
    }
}
