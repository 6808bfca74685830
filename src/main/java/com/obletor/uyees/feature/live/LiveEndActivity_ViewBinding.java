/*
 * Wires eight clickable views of a LiveEndActivity layout to the activity's click methods, and
 * later detaches them. The constructor looks up each view by id under a source view, keeps it in a
 * field and gives it a debouncing listener that calls one target method. unbind reverses this and
 * may run only once after construction.
 */
package com.obletor.uyees.feature.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class LiveEndActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private LiveEndActivity target;

    /**
     * Each view field is kept only so unbind can remove the listener it was given.
     */
    private View ibWachatCircleView;
    private View ibWachatView;
    private View ibSinaView;
    private View ibQqView;
    private View ibQzoneView;
    private View btnBackToMainView;
    private View btnSaveVideoView;
    private View civAvatarView;

    @UiThread
    public LiveEndActivity_ViewBinding(LiveEndActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveEndActivity_ViewBinding(final LiveEndActivity target, View source) {
        this.target = target;

        //点击微信朋友圈分享
        View view;
        // findRequiredView fails when the id is absent under source; the string names the bound
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.ib_wachat_circle, "method 'clickWachatCircleBtn'");
        ibWachatCircleView = view;
        // The debouncing listener ignores a second tap that arrives before it is re-enabled on the
        // main thread, so a quick double tap calls clickWachatCircleBtn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter, so every listener holds the activity
                // until unbind removes it.
                target.clickWachatCircleBtn();
            }
        });

        //点击微信分享
        view = Utils.findRequiredView(source, R.id.ib_wachat, "method 'clickWachatBtn'");
        ibWachatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWachatBtn();
            }
        });

        //点击新浪分享
        view = Utils.findRequiredView(source, R.id.ib_sina, "method 'clickSinaBtn'");
        ibSinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSinaBtn();
            }
        });

        //点击QQ分享
        view = Utils.findRequiredView(source, R.id.ib_qq, "method 'clickQQBtn'");
        ibQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQQBtn();
            }
        });

        //点击QQ空间分享
        view = Utils.findRequiredView(source, R.id.ib_qzone, "method 'clickQzoneBtn'");
        ibQzoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickQzoneBtn();
            }
        });

        //点击返回首页
        view = Utils.findRequiredView(source, R.id.btn_back_to_main, "method 'clickBackToMainBtn'");
        btnBackToMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBackToMainBtn();
            }
        });

        //点击保存视频
        view = Utils.findRequiredView(source, R.id.btn_save_video, "method 'clickSaveVideoBtn'");
        btnSaveVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSaveVideoBtn();
            }
        });

        //点击主播头像
        view = Utils.findRequiredView(source, R.id.civ_avatar, "method 'clickUserAvatar'");
        civAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickUserAvatar();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second call throws instead of touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops the anonymous class that captured the activity; nulling the
        // field then releases the view itself.
        ibWachatCircleView.setOnClickListener(null);
        ibWachatCircleView = null;

        ibWachatView.setOnClickListener(null);
        ibWachatView = null;

        ibSinaView.setOnClickListener(null);
        ibSinaView = null;

        ibQqView.setOnClickListener(null);
        ibQqView = null;

        ibQzoneView.setOnClickListener(null);
        ibQzoneView = null;

        btnBackToMainView.setOnClickListener(null);
        btnBackToMainView = null;

        btnSaveVideoView.setOnClickListener(null);
        btnSaveVideoView = null;

        civAvatarView.setOnClickListener(null);
        civAvatarView = null;
    }
}
