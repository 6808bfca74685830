/*
 * Wires MainPageFragment's views when constructed and releases them in unbind. The constructor
 * puts the pager into the fragment's field and attaches debounced click listeners to three views,
 * which forward to the fragment's menu, search-button and search-text methods. Those three view
 * references are kept so that unbind can detach the listeners. unbind works once only: it clears
 * target first, so a second call throws IllegalStateException.
 */
package com.obletor.uyees.feature.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class MainPageFragment_ViewBinding implements Unbinder {
    private MainPageFragment target;

    private View viewIbMore;
    private View viewIbSearch;
    private View viewEtSearch;

    @UiThread
    public MainPageFragment_ViewBinding(final MainPageFragment target, View source) {
        this.target = target;

        // The lookup is "required", so a missing id or a view that is not a ViewPager fails at
        // bind time rather than leaving the field null.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);

        viewIbMore = Utils.findRequiredView(source, R.id.ib_more, "method 'clickMenuBtn'");
        viewIbMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMenuBtn();
            }
        });
        // The search-button handler is tied to the view whose id is iv_video_statistics_btn.
        viewIbSearch = Utils.findRequiredView(source, R.id.iv_video_statistics_btn, "method 'clickSearchBtn'");
        viewIbSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearchBtn();
            }
        });
        viewEtSearch = Utils.findRequiredView(source, R.id.tv_search, "method 'clickSearchText'");
        viewEtSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearchText();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MainPageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's field drops its reference to the pager.
        target.mViewPager = null;

        viewIbMore.setOnClickListener(null);
        viewIbMore = null;
        viewIbSearch.setOnClickListener(null);
        viewIbSearch = null;
        viewEtSearch.setOnClickListener(null);
        viewEtSearch = null;
    }
}
