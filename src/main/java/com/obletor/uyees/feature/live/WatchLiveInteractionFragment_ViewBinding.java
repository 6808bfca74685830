/*
 * Connects a WatchLiveInteractionFragment to the views of its layout using ButterKnife. The
 * constructor finds each view by resource id, stores it in the fragment's fields, and hooks every
 * clickable view to the fragment's single onViewClicked method through a debouncing listener. It
 * also keeps its own references to the clickable views, so that unbind can later detach those
 * listeners and null the fragment's fields. Unbind must follow construction and may run only once.
 */
package com.obletor.uyees.feature.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;
import com.obletor.uyees.former.widget.GifView;

public class WatchLiveInteractionFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. Unbind sets this to null, and that is how a second
     * unbind call is detected.
     */
    private WatchLiveInteractionFragment target;

    /**
     * One reference per view that got a click listener, kept so unbind can remove the listener.
     * Three of them (close, mic, message) have no matching field on the fragment, so this is the
     * only place they are held.
     */
    private View civAvatarView;
    private View tvAttentionView;
    private View ibInviteTaiciView;
    private View ibInviteView;
    private View btnHintChatView;
    private View ibGouwuView;
    private View ibGiftView;
    private View ibShareView;
    private View btnSendView;
    private View rlTotalView;
    private View ivCloseView;
    private View ibMicView;
    private View ibMessageView;

    /**
     * Must run on the main thread. Every lookup is required: if an id is absent from source, or a
     * view is not of the requested class, the Utils helpers throw and the rest of the binding does
     * not happen, which leaves the fragment partly bound. The quoted strings only feed those error
     * messages.
     */
    @UiThread
    public WatchLiveInteractionFragment_ViewBinding(final WatchLiveInteractionFragment target, View source) {
        this.target = target;

        // Bound as a plain View, so any view type in the layout is accepted for this id.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        View view;
        // For clickable fields the view is fetched once and reused for the cast, the saved
        // reference and the listener, so all three refer to the same object.
        view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'onViewClicked'");
        target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircularImageView.class);
        civAvatarView = view;
        // Every listener forwards to the same onViewClicked, so the fragment has to tell the
        // sources apart by v's id. The debouncing base class ignores a click that arrives before
        // the main thread has finished handling the previous one, across all such listeners, so a
        // quick double tap produces one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
        // The layout must supply an ImageView, or a subclass of it, under tv_attention, otherwise
        // castView throws even though the view was found.
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", ImageView.class);
        tvAttentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvAudience = Utils.findRequiredViewAsType(source, R.id.rv_audience, "field 'rvAudience'", RecyclerView.class);
        target.tvAppMoney = Utils.findRequiredViewAsType(source, R.id.tv_app_money, "field 'tvAppMoney'", TextView.class);
        target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
        target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_invite_taici, "field 'ibInviteTaici' and method 'onViewClicked'");
        // Cast to ImageView, unlike the neighbouring invite button, which needs an ImageButton.
        target.ibInviteTaici = Utils.castView(view, R.id.ib_invite_taici, "field 'ibInviteTaici'", ImageView.class);
        ibInviteTaiciView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_invite, "field 'ibInvite' and method 'onViewClicked'");
        target.ibInvite = Utils.castView(view, R.id.ib_invite, "field 'ibInvite'", ImageButton.class);
        ibInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivInviteHint = Utils.findRequiredViewAsType(source, R.id.iv_invite_hint, "field 'ivInviteHint'", ImageView.class);
        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_hint_chat, "field 'btnHintChat' and method 'onViewClicked'");
        // Bound as a TextView, so a Button in the layout also passes the cast because Button
        // extends TextView.
        target.btnHintChat = Utils.castView(view, R.id.btn_hint_chat, "field 'btnHintChat'", TextView.class);
        btnHintChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlMic = Utils.findRequiredViewAsType(source, R.id.rl_mic, "field 'rlMic'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_gouwu, "field 'ibGouwu' and method 'onViewClicked'");
        target.ibGouwu = Utils.castView(view, R.id.ib_gouwu, "field 'ibGouwu'", ImageButton.class);
        ibGouwuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUnreadMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_message_count, "field 'tvUnreadMessageCount'", TextView.class);
        target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_gift, "field 'ibGift' and method 'onViewClicked'");
        target.ibGift = Utils.castView(view, R.id.ib_gift, "field 'ibGift'", ImageButton.class);
        ibGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_share, "field 'ibShare' and method 'onViewClicked'");
        target.ibShare = Utils.castView(view, R.id.ib_share, "field 'ibShare'", ImageButton.class);
        ibShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        btnSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
        target.mGifView = Utils.findRequiredViewAsType(source, R.id.mGifView, "field 'mGifView'", GifView.class);
        // rlTotal is a RelativeLayout, yet it also receives clicks, so taps on this container
        // reach onViewClicked just like the buttons.
        view = Utils.findRequiredView(source, R.id.rl_total, "field 'rlTotal' and method 'onViewClicked'");
        target.rlTotal = Utils.castView(view, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
        rlTotalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_small_gift = Utils.findRequiredViewAsType(source, R.id.ll_small_gift, "field 'll_small_gift'", LinearLayout.class);
        // From here on the views are bound for clicks only. No fragment field receives them, so
        // the matching View fields above are their sole references.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_mic, "method 'onViewClicked'");
        ibMicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_message, "method 'onViewClicked'");
        ibMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchLiveInteractionFragment target = this.target;
        // A second call to unbind reaches this branch, so callers must unbind exactly once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the view fields lets the views be collected while the fragment object lives on.
        // Code in the fragment must not use these fields after unbind.
        target.viewStatusBar = null;
        target.civAvatar = null;
        target.tvNick = null;
        target.tvId = null;
        target.tvAttention = null;
        target.rvAudience = null;
        target.tvAppMoney = null;
        target.llHot = null;
        target.ivHot = null;
        target.tvHot = null;
        target.ibInviteTaici = null;
        target.ibInvite = null;
        target.ivInviteHint = null;
        target.rvMessage = null;
        target.btnHintChat = null;
        target.rlMic = null;
        target.ibGouwu = null;
        target.tvUnreadMessageCount = null;
        target.rlMessage = null;
        target.ibGift = null;
        target.ibShare = null;
        target.llBtn = null;
        target.etMessage = null;
        target.btnSend = null;
        target.llChat = null;
        target.mGifView = null;
        target.rlTotal = null;
        target.ll_small_gift = null;

        // Removing the listeners drops the anonymous listeners, each of which holds the final
        // target parameter, so the views no longer keep the fragment reachable. Every saved view
        // is cleared here, so adding a click binding means adding its pair of lines here too.
        civAvatarView.setOnClickListener(null);
        civAvatarView = null;
        tvAttentionView.setOnClickListener(null);
        tvAttentionView = null;
        ibInviteTaiciView.setOnClickListener(null);
        ibInviteTaiciView = null;
        ibInviteView.setOnClickListener(null);
        ibInviteView = null;
        btnHintChatView.setOnClickListener(null);
        btnHintChatView = null;
        ibGouwuView.setOnClickListener(null);
        ibGouwuView = null;
        ibGiftView.setOnClickListener(null);
        ibGiftView = null;
        ibShareView.setOnClickListener(null);
        ibShareView = null;
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        rlTotalView.setOnClickListener(null);
        rlTotalView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ibMicView.setOnClickListener(null);
        ibMicView = null;
        ibMessageView.setOnClickListener(null);
        ibMessageView = null;
    }
}
