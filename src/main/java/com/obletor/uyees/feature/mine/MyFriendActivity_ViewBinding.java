/*
 * Binds MyFriendActivity's views in Butter Knife's generated style. The constructor looks up every
 * required view by id, casts each one into the activity's fields, and wires the back button to
 * backFinsh through a debouncing click listener. unbind clears those fields and the listener. It
 * may run only once per binding, because a second call throws.
 */
package com.obletor.uyees.feature.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class MyFriendActivity_ViewBinding implements Unbinder{

    /**
     * Set to null by unbind, which lets a second unbind be detected.
     */
    private MyFriendActivity target;

    /**
     * Kept so that unbind can remove the click listener it set on the back button.
     */
    private View ibBackView;

    @UiThread
    public MyFriendActivity_ViewBinding(MyFriendActivity target){
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public MyFriendActivity_ViewBinding(final MyFriendActivity target, View source){
        this.target = target;
        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // the method for that error message.
        view = Utils.findRequiredView(source,R.id.ib_back,"field 'mIbBack' and method 'backFinsh'");
        target.mIbBack = Utils.castView(view,R.id.ib_back,"field 'mIbBack'",ImageButton.class);
        ibBackView = view;
        // The debouncing listener lets backFinsh run only once for closely spaced taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backFinsh();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIbMore = Utils.findRequiredViewAsType(source,R.id.ib_more, "field 'mIbMore'", ImageButton.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source,R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        target.mRlTitleBar = Utils.findRequiredViewAsType(source,R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
        target.mMRecyclerView = Utils.findRequiredViewAsType(source,R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
        // Like the other lookups, this fails if the view is missing or is not a
        // SwipeRefreshLayout.
        target.mMSwipeRefreshLayout = Utils
                .findRequiredViewAsType(source,R.id.mSwipeRefreshLayout, "field 'mMSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyFriendActivity target = this.target;
        // The target is cleared before the fields, so a repeated call stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIbBack = null;
        target.mTvTitle = null;
        target.mIbMore = null;
        target.mTvSubmit = null;
        target.mRlTitleBar = null;
        target.mMRecyclerView = null;
        target.mMSwipeRefreshLayout = null;

        // The listener is removed so the back button no longer refers to the activity.
        ibBackView.setOnClickListener(null);
        ibBackView = null;
    }
}
