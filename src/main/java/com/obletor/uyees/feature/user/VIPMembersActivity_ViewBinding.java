/*
 * Binds VIPMembersActivity's fields to the views under a root view and routes taps on six text
 * views to the activity's onViewClicked. The constructor looks up each id with the required-view
 * helpers, which fail when a view is missing or has the wrong type, and keeps the six clickable
 * views so unbind can detach their listeners. unbind works only once: it clears the target, every
 * bound field and every listener, and a second call throws.
 */
package com.obletor.uyees.feature.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

/**
 * VIP会员Activity绑定类
 */
public class VIPMembersActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private VIPMembersActivity target;

    /**
     * The six clickable views, each kept only so unbind can remove its click listener; the names
     * are used as they stand.
     */
    private View view2131297237;
    private View view2131297246;
    private View view2131297306;
    private View view2131297235;
    private View view2131297319;
    private View view2131297465;

    @UiThread
    public VIPMembersActivity_ViewBinding(VIPMembersActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set,
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VIPMembersActivity_ViewBinding(final VIPMembersActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the id is missing or the view
        // has another type.
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.flTitleBar = Utils.findRequiredViewAsType(source, R.id.fl_title_bar, "field 'flTitleBar'", FrameLayout.class);
        target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
        target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
        // vvLine is a plain View, so it is looked up without a type cast.
        target.vvLine = Utils.findRequiredView(source, R.id.vv_line, "field 'vvLine'");
        target.tvVipContent = Utils.findRequiredViewAsType(source, R.id.tv_vip_content, "field 'tvVipContent'", TextView.class);
        target.tvVipNow = Utils.findRequiredViewAsType(source, R.id.tv_vip_now, "field 'tvVipNow'", TextView.class);
        target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
        target.tvVipTag = Utils.findRequiredViewAsType(source, R.id.tv_vip_tag, "field 'tvVipTag'", TextView.class);
        // Clickable views are looked up once as plain views, cast into their field, kept in a
        // field for unbind, and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
        view2131297237 = view;
        // The debouncing listener drops further taps until the current one has been handled, then
        // forwards the tapped view so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_audition, "field 'tvAudition' and method 'onViewClicked'");
        target.tvAudition = Utils.castView(view, R.id.tv_audition, "field 'tvAudition'", TextView.class);
        view2131297246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_eye, "field 'tvEye' and method 'onViewClicked'");
        target.tvEye = Utils.castView(view, R.id.tv_eye, "field 'tvEye'", TextView.class);
        view2131297306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_annual, "field 'tvAnnual' and method 'onViewClicked'");
        target.tvAnnual = Utils.castView(view, R.id.tv_annual, "field 'tvAnnual'", TextView.class);
        view2131297235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gift, "field 'tvGift' and method 'onViewClicked'");
        target.tvGift = Utils.castView(view, R.id.tv_gift, "field 'tvGift'", TextView.class);
        view2131297319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_premiere, "field 'tvPremiere' and method 'onViewClicked'");
        target.tvPremiere = Utils.castView(view, R.id.tv_premiere, "field 'tvPremiere'", TextView.class);
        view2131297465 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvFree is bound like the others but gets no click listener.
        target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VIPMembersActivity target = this.target;
        if (target == null) {
            // A second unbind ends here, because the first call already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the cleared state holds even if clearing the rest fails.
        this.target = null;

        // Drops the activity's references to its views, so after unbind the fields are null.
        target.ivMenu = null;
        target.tvTitle = null;
        target.flTitleBar = null;
        target.tvVipTitle = null;
        target.tvVipTime = null;
        target.vvLine = null;
        target.tvVipContent = null;
        target.tvVipNow = null;
        target.rlVip = null;
        target.tvVipTag = null;
        target.tvApply = null;
        target.tvAudition = null;
        target.tvEye = null;
        target.tvAnnual = null;
        target.tvGift = null;
        target.tvPremiere = null;
        target.tvFree = null;

        // Removing each listener breaks the link from the view to the listener, which holds the
        // activity as target.
        view2131297237.setOnClickListener(null);
        view2131297237 = null;
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
        view2131297306.setOnClickListener(null);
        view2131297306 = null;
        view2131297235.setOnClickListener(null);
        view2131297235 = null;
        view2131297319.setOnClickListener(null);
        view2131297319 = null;
        view2131297465.setOnClickListener(null);
        view2131297465 = null;
    }
}
