/*
 * Connects SelectContactsActivity's annotated fields and its save click to the views in the
 * layout, and undoes that in unbind. The one-argument constructor binds against the window's decor
 * view; the two-argument one lets the parent binding run first, then looks up the pager, radio
 * group, save button and two tab buttons, throwing if any is missing. unbind clears this class's
 * fields and listener before the parent's.
 */
package com.obletor.uyees.feature.video;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class SelectContactsActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
    /**
     * Set in the constructor and nulled in unbind, so a null value marks the bindings as cleared.
     */
    private SelectContactsActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View btnSaveView;

    @UiThread
    public SelectContactsActivity_ViewBinding(SelectContactsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectContactsActivity_ViewBinding(final SelectContactsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'clickSaveBtn'");
        btnSaveView = view;
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap does not call save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSaveBtn();
            }
        });
        // The array order makes index 0 the frequent-contacts tab and index 1 the all-contacts
        // tab, which onPageSelected depends on.
        target.rb_tabs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.rb_often_contacts, "field 'rb_tabs'", RadioButton.class),
                Utils.findRequiredViewAsType(source, R.id.rb_contacts, "field 'rb_tabs'", RadioButton.class));
    }

    @Override
    public void unbind() {
        SelectContactsActivity target = this.target;
        // unbind is allowed only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mRadioGroup = null;
        target.rb_tabs = null;

        btnSaveView.setOnClickListener(null);
        btnSaveView = null;

        super.unbind();
    }
}
