/*
 * Binds views from VideoTailoringActivity's layout to its fields and sends taps on tv_right to
 * onViewClicked, following ButterKnife's Unbinder contract. The constructor looks up each required
 * view in the given root and fails if an id is missing or has the wrong type. It also keeps the
 * tapped view so that unbind can detach its listener. unbind clears every field it set and may be
 * called only once.
 */
package com.obletor.uyees.feature.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.videoedit.RangeBar;

public class VideoTailoringActivity_ViewBinding implements Unbinder {
    private VideoTailoringActivity target;

    private View tvRightView;

    @UiThread
    public VideoTailoringActivity_ViewBinding(VideoTailoringActivity target) {
        // With no explicit root, the views are searched for in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoTailoringActivity_ViewBinding(final VideoTailoringActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        View view;
        // The view is kept in tvRightView as well as in the activity field, so unbind can remove
        // its listener after the field is cleared.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fram, "field 'frameLayout'", FrameLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.rangeBar = Utils.findRequiredViewAsType(source, R.id.rangeBar, "field 'rangeBar'", RangeBar.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoTailoringActivity target = this.target;
        // A second call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.frameLayout = null;
        target.recyclerview = null;
        target.rangeBar = null;
        target.videoView = null;
        target.tvTime = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
