/*
 * Fills a CommentListAdapter.ViewHolder's man and woman icon fields with drawables loaded from a
 * Context. Nothing is attached to any view, so unbind has nothing to release and does nothing.
 */
package com.obletor.uyees.feature.video;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.obletor.uyees.R;

public class CommentListAdapter$ViewHolder_ViewBinding implements Unbinder {

    @Deprecated
    @UiThread
    public CommentListAdapter$ViewHolder_ViewBinding(CommentListAdapter.ViewHolder target, View source) {
        // Delegates to the Context constructor, using the view's own context.
        this(target, source.getContext());
    }

    @UiThread
    public CommentListAdapter$ViewHolder_ViewBinding(CommentListAdapter.ViewHolder target, Context context) {
        target.common_ic_man = ContextCompat.getDrawable(context, R.drawable.common_ic_man);
        target.common_ic_woman = ContextCompat.getDrawable(context, R.drawable.common_ic_woman);
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
