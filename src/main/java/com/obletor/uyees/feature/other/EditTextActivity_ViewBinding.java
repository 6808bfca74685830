/*
 * Connects the empty button and the submit button of EditTextActivity to their click methods
 * through debouncing listeners, after the base title bar binding has run. The one-argument
 * constructor binds against the window's decor view. unbind removes both listeners and clears the
 * references before the base unbind; a second call throws because target is already null.
 */
package com.obletor.uyees.feature.other;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class EditTextActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
    private EditTextActivity target;

    private View emptyShortTextView;
    private View submitView;

    @UiThread
    public EditTextActivity_ViewBinding(EditTextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditTextActivity_ViewBinding(final EditTextActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the method that was being bound.
        view = Utils.findRequiredView(source, R.id.ib_short_text_empty, "method 'clickEmptyShortTextBtn'");
        emptyShortTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEmptyShortTextBtn();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmitBtn'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSubmitBtn();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        emptyShortTextView.setOnClickListener(null);
        emptyShortTextView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
