/*
 * Connects an AnchorLiveInteractionFragment to its inflated layout. The constructor looks up each
 * view by resource id inside the source view and stores it in the fragment's matching field. For
 * twelve clickable views it also installs a debouncing listener that calls one of the fragment's
 * click handlers. Each of those views is kept in a field of this object so that unbind can detach
 * exactly those listeners. unbind works in two passes: it first nulls every fragment field, then
 * removes each stored listener, and it may run only once per binding. The constructor must run on
 * the UI thread against a layout that contains every listed id.
 */
package com.obletor.uyees.feature.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

/**
 * Holds the bound fragment and the clickable views from construction until unbind; implementing
 * Unbinder lets the fragment release everything through a single call.
 */
public class AnchorLiveInteractionFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null and uses that null to detect
     * a second call.
     */
    private AnchorLiveInteractionFragment target;

    /**
     * Each of these twelve fields keeps one clickable view whose listener references the fragment,
     * so unbind can set that listener to null; they are assigned in the constructor and cleared in
     * unbind in the same order.
     */
    private View view2131296414;
    private View view2131296631;
    private View view2131296544;
    private View view2131296543;
    private View view2131296347;
    private View view2131296547;
    private View view2131296546;
    private View view2131296540;
    private View view2131296542;
    private View view2131296549;
    private View view2131296364;
    private View view2131297066;

    /**
     * Each lookup that fails throws before any later field is set. The description strings only
     * feed the error message that Butter Knife's Utils raises when a view is missing or has the
     * wrong type.
     */
    @UiThread
    public AnchorLiveInteractionFragment_ViewBinding(final AnchorLiveInteractionFragment target, View source) {
        this.target = target;

        View view;
        // Plain View lookups like this one skip the type check; findRequiredViewAsType is used
        // wherever the field needs a concrete widget class.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        // A clickable view is found once as a plain View, so the same reference can be cast into
        // the field, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'clickAnchorAvatar'");
        target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircularImageView.class);
        view2131296414 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. The
        // anonymous class captures the final target parameter rather than the field, so it keeps
        // the fragment reachable until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAnchorAvatar();
            }
        });
        // Views without a click handler are fetched and type-checked in one step and are never
        // stored in this object.
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.llText = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'llText'", LinearLayout.class);
        // tvAttention is bound as an ImageView, so the element under this id must be an ImageView
        // or a subclass, otherwise the type check throws.
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", ImageView.class);
        target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        target.rvAudience = Utils.findRequiredViewAsType(source, R.id.rv_audience, "field 'rvAudience'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'clickCloseBtn'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view2131296631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCloseBtn();
            }
        });
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvAppMoney = Utils.findRequiredViewAsType(source, R.id.tv_app_money, "field 'tvAppMoney'", TextView.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_invite_taici, "field 'ibInviteTaici' and method 'clickInviteTaiciBtn'");
        target.ibInviteTaici = Utils.castView(view, R.id.ib_invite_taici, "field 'ibInviteTaici'", ImageView.class);
        view2131296544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickInviteTaiciBtn();
            }
        });
        target.tvIbInviteTaiciRed = Utils.findRequiredViewAsType(source, R.id.tv_ib_invite_taici_red, "field 'tvIbInviteTaiciRed'", TextView.class);
        target.flTaici = Utils.findRequiredViewAsType(source, R.id.fl_taici, "field 'flTaici'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_invite_sucesss, "field 'ibInviteSucesss' and method 'cliibInviteSucessstBtn'");
        target.ibInviteSucesss = Utils.castView(view, R.id.ib_invite_sucesss, "field 'ibInviteSucesss'", ImageButton.class);
        view2131296543 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cliibInviteSucessstBtn();
            }
        });
        target.llSmallGift = Utils.findRequiredViewAsType(source, R.id.ll_small_gift, "field 'llSmallGift'", LinearLayout.class);
        target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_hint_chat, "field 'btnHintChat' and method 'clickChatBtn'");
        // btnHintChat only needs to be a TextView, so the layout may use a TextView or any
        // subclass of it, such as Button, under this id.
        target.btnHintChat = Utils.castView(view, R.id.btn_hint_chat, "field 'btnHintChat'", TextView.class);
        view2131296347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickChatBtn();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_mic, "field 'ibMic' and method 'clickMICBtn'");
        target.ibMic = Utils.castView(view, R.id.ib_mic, "field 'ibMic'", ImageButton.class);
        view2131296547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMICBtn();
            }
        });
        target.tvConnectMicCount = Utils.findRequiredViewAsType(source, R.id.tv_connect_mic_count, "field 'tvConnectMicCount'", TextView.class);
        target.rlMic = Utils.findRequiredViewAsType(source, R.id.rl_mic, "field 'rlMic'", RelativeLayout.class);
        target.viewPlaceholder1 = Utils.findRequiredView(source, R.id.view_placeholder_1, "field 'viewPlaceholder1'");
        view = Utils.findRequiredView(source, R.id.ib_message, "field 'ibMessage' and method 'clickMessageBtn'");
        target.ibMessage = Utils.castView(view, R.id.ib_message, "field 'ibMessage'", ImageButton.class);
        view2131296546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMessageBtn();
            }
        });
        target.tvUnreadMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_message_count, "field 'tvUnreadMessageCount'", TextView.class);
        target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_gouwu, "field 'ibGouwu' and method 'clickGouwuBtn'");
        target.ibGouwu = Utils.castView(view, R.id.ib_gouwu, "field 'ibGouwu'", ImageButton.class);
        view2131296540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGouwuBtn();
            }
        });
        target.viewPlaceholder3 = Utils.findRequiredView(source, R.id.view_placeholder_3, "field 'viewPlaceholder3'");
        view = Utils.findRequiredView(source, R.id.ib_invite, "field 'ibInvite' and method 'clickInviteBtn'");
        target.ibInvite = Utils.castView(view, R.id.ib_invite, "field 'ibInvite'", ImageButton.class);
        view2131296542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickInviteBtn();
            }
        });
        target.viewPlaceholder2 = Utils.findRequiredView(source, R.id.view_placeholder_2, "field 'viewPlaceholder2'");
        view = Utils.findRequiredView(source, R.id.ib_more, "field 'ibMore' and method 'clickMoreBtn'");
        target.ibMore = Utils.castView(view, R.id.ib_more, "field 'ibMore'", ImageButton.class);
        view2131296549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // clickMoreBtn and clickSendBtn are the only handlers that receive the clicked
                // view v; the other ten take no argument.
                target.clickMoreBtn(v);
            }
        });
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'clickSendBtn'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
        view2131296364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSendBtn(v);
            }
        });
        target.llChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
        target.mGifView = Utils.findRequiredViewAsType(source, R.id.mGifView, "field 'mGifView'", GifView.class);
        // rlTotal is both a layout container and a click target; its listener is the last of the
        // twelve to be set and the last to be removed in unbind.
        view = Utils.findRequiredView(source, R.id.rl_total, "field 'rlTotal' and method 'clickTotalLayout'");
        target.rlTotal = Utils.castView(view, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
        view2131297066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTotalLayout();
            }
        });
        // The last lookup; ivInviteRed gets no listener and, like every other field, is set to
        // null in unbind.
        target.ivInviteRed = Utils.findRequiredViewAsType(source, R.id.iv_invite_red, "field 'ivInviteRed'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorLiveInteractionFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing the listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling below, so this binder stops referencing the fragment;
        // the local copy lets the rest of the method still write to the fragment.
        this.target = null;

        // Nulling every view field means the fragment can outlive its view hierarchy without
        // keeping the old views reachable through these fields.
        target.viewStatusBar = null;
        target.civAvatar = null;
        target.ivLevel = null;
        target.tvNick = null;
        target.tvId = null;
        target.llText = null;
        target.tvAttention = null;
        target.llUserInfo = null;
        target.rvAudience = null;
        target.ivClose = null;
        target.llTop = null;
        target.tvAppMoney = null;
        target.tvHot = null;
        target.llHot = null;
        target.ibInviteTaici = null;
        target.tvIbInviteTaiciRed = null;
        target.flTaici = null;
        target.ibInviteSucesss = null;
        target.llSmallGift = null;
        target.rvMessage = null;
        target.btnHintChat = null;
        target.ibMic = null;
        target.tvConnectMicCount = null;
        target.rlMic = null;
        target.viewPlaceholder1 = null;
        target.ibMessage = null;
        target.tvUnreadMessageCount = null;
        target.rlMessage = null;
        target.ibGouwu = null;
        target.viewPlaceholder3 = null;
        target.ibInvite = null;
        target.viewPlaceholder2 = null;
        target.ibMore = null;
        target.llBtn = null;
        target.etMessage = null;
        target.btnSend = null;
        target.llChat = null;
        target.mGifView = null;
        target.rlTotal = null;
        target.ivInviteRed = null;

        // Removing each listener drops the anonymous listener that holds the fragment; nulling the
        // stored view afterwards releases this binder's own reference to it.
        view2131296414.setOnClickListener(null);
        view2131296414 = null;
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
        view2131296544.setOnClickListener(null);
        view2131296544 = null;
        view2131296543.setOnClickListener(null);
        view2131296543 = null;
        view2131296347.setOnClickListener(null);
        view2131296347 = null;
        view2131296547.setOnClickListener(null);
        view2131296547 = null;
        view2131296546.setOnClickListener(null);
        view2131296546 = null;
        view2131296540.setOnClickListener(null);
        view2131296540 = null;
        view2131296542.setOnClickListener(null);
        view2131296542 = null;
        view2131296549.setOnClickListener(null);
        view2131296549 = null;
        view2131296364.setOnClickListener(null);
        view2131296364 = null;
        view2131297066.setOnClickListener(null);
        view2131297066 = null;
    }
}
