/*
 * Connects six side-menu views to MenuFragment's click handlers, one handler per view, and removes
 * these connections again on unbind. It binds no fields; each view is kept only so unbind can
 * detach its listener.
 */
package com.obletor.uyees.feature.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

/**
 * MenuFragment的ButterKnife的view绑定类
 */

public class MenuFragment_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind; a null target means the binding has already been cleared.
     */
    private MenuFragment target;

    private View layoutTotalView, avatarView, messageButtonView, fansContributeButtonView, myCollectButtonView, locationView;

    @UiThread
    public MenuFragment_ViewBinding(final MenuFragment target, View view) {
        this.target = target;

        // findRequiredView throws if the id is not in the given view tree, so the layout must
        // contain all six ids.
        View layoutTotal = Utils.findRequiredView(view, R.id.ll_total, "method 'clickLayout'");
        layoutTotalView = layoutTotal;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a double tap opens a screen only once.
        layoutTotal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLayout();
            }
        });
        View avatar = Utils.findRequiredView(view, R.id.iv_avatar, "method 'clickAvatar'");
        avatarView = avatar;
        avatar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAvatar();
            }
        });
        View messageButton = Utils.findRequiredView(view, R.id.ib_message, "method 'clickMessageBtn'");
        messageButtonView = messageButton;
        messageButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMessageBtn();
            }
        });
        View fansContributeButton = Utils.findRequiredView(view, R.id.btn_fans_contribute, "method 'clickFansContributeBtn'");
        fansContributeButtonView = fansContributeButton;
        fansContributeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFansContributeBtn();
            }
        });
        View myCollectButton = Utils.findRequiredView(view, R.id.btn_my_collect, "method 'clickMyCollectBtn'");
        myCollectButtonView = myCollectButton;
        myCollectButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickMyCollectBtn();
            }
        });
        View location = Utils.findRequiredView(view, R.id.tv_location, "method 'clickLocationBtn'");
        locationView = location;
        location.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLocationBtn();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws instead of running the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops the anonymous class that holds the final target, so these
        // views no longer keep the fragment reachable.
        layoutTotalView.setOnClickListener(null);
        layoutTotalView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
        messageButtonView.setOnClickListener(null);
        messageButtonView = null;
        fansContributeButtonView.setOnClickListener(null);
        fansContributeButtonView = null;
        myCollectButtonView.setOnClickListener(null);
        myCollectButtonView = null;
        locationView.setOnClickListener(null);
        locationView = null;
    }
}
