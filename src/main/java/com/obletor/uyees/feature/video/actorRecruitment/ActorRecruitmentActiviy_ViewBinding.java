/*
 * Connects the activity's submit text view to clickSubmit through a debounced click listener, on
 * top of the base title bar bindings, and undoes that wiring in unbind.
 */
package com.obletor.uyees.feature.video.actorRecruitment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class ActorRecruitmentActiviy_ViewBinding extends CommonTitleBarActivity_ViewBinding {

    private ActorRecruitmentActiviy target;

    private View tvSubmit;

    @UiThread
    public ActorRecruitmentActiviy_ViewBinding(ActorRecruitmentActiviy activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ActorRecruitmentActiviy_ViewBinding(final ActorRecruitmentActiviy target, View view) {
        super(target, view);
        this.target = target;

        View view1;
        // Throws if tv_submit is absent from the layout, naming clickSubmit in the message.
        view1 = Utils.findRequiredView(view, R.id.tv_submit, "method 'clickSubmit'");
        tvSubmit = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails fast instead of clearing twice, and the click listener is removed
        // before the base bindings are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvSubmit.setOnClickListener(null);
        tvSubmit = null;

        super.unbind();
    }
}
