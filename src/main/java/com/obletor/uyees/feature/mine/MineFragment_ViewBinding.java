/*
 * Connects MineFragment to its inflated layout. The constructor finds each required view by id,
 * stores fourteen of them in the fragment's fields, and attaches a debouncing click listener to
 * twenty-nine views, each forwarding to target.onViewClicked. Each view that gets a listener is
 * also kept in a private field so unbind can detach it later. unbind drops the target, nulls the
 * fragment's view fields and removes every listener, and may only be called once per binding.
 */
package com.obletor.uyees.feature.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; unbind treats null as "already cleared".
     */
    private MineFragment target;

    /**
     * Each field below keeps one clicked view found in the constructor, so unbind can remove its
     * listener without searching the layout again; the constructor assignment shows which view
     * each field holds.
     */
    private View view2131296623;
    private View view2131297452;
    private View view2131297500;
    private View view2131296826;
    private View view2131296537;
    private View view2131296546;
    private View view2131297550;
    private View view2131296770;
    private View view2131296737;
    private View view2131296772;
    private View view2131296766;
    private View view2131296793;
    private View view2131296850;
    private View view2131296817;
    private View view2131297058;
    private View view2131296774;
    private View view2131296765;
    private View view2131296807;
    private View view2131296822;
    private View view2131296776;
    private View view2131296749;
    private View view2131296849;
    private View view2131296854;
    private View view2131296752;
    private View view2131296824;
    private View view2131296341;
    private View view2131296356;
    private View view2131297418;
    private View view2131296844;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a fragment field and a listener, or only a
        // listener.
        View view;
        // The description string appears only in the exception message when the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", CircularImageView.class);
        view2131296623 = view;
        // The debouncing listener ignores a repeat click that arrives before it re-enables itself,
        // so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures target, so the fragment stays reachable through
                // this view until unbind clears the listener.
                target.onViewClicked(v);
            }
        });
        // tv_person_real is both a field and a click target; its click runs the attestation check
        // in onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_person_real, "field 'tvPersonReal' and method 'onViewClicked'");
        target.tvPersonReal = Utils.castView(view, R.id.tv_person_real, "field 'tvPersonReal'", TextView.class);
        view2131297452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that only need a field use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
        target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
        target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
        target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
        target.mTvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'mTvAttentionCount'", TextView.class);
        target.mTvFriendCount = Utils.findRequiredViewAsType(source, R.id.tv_friend_count, "field 'mTvFriendCount'", TextView.class);
        // tv_sign_up gets both a field for its count text and a listener.
        view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'mTvSignUp' and method 'onViewClicked'");
        target.mTvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'mTvSignUp'", TextView.class);
        view2131297500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvDynamicCount = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count, "field 'mTvDynamicCount'", TextView.class);
        target.mTvLiveCount = Utils.findRequiredViewAsType(source, R.id.tv_live_count, "field 'mTvLiveCount'", TextView.class);
        target.mTvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'mTvVideoCount'", TextView.class);
        // The RecyclerView has no listener; initView gives it a layout manager and the presenter's
        // adapter.
        target.mMRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMRecyclerView'", RecyclerView.class);
        target.mTvRedCount = Utils.findRequiredViewAsType(source, R.id.tv_red_count, "field 'mTvRedCount'", TextView.class);
        // ll_sign_up is only a click target, so no field is set and the description names only the
        // method; the click opens MyMovieActivity.
        view = Utils.findRequiredView(source, R.id.ll_sign_up, "method 'onViewClicked'");
        view2131296826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ib_edit shares its branch with iv_avatar and opens PersonageInfoActivity.
        view = Utils.findRequiredView(source, R.id.ib_edit, "method 'onViewClicked'");
        view2131296537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ib_message opens MessageActivity.
        view = Utils.findRequiredView(source, R.id.ib_message, "method 'onViewClicked'");
        view2131296546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip_member, "method 'onViewClicked'");
        view2131297550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_fans shares its branch with btn_fans_contribute and opens FansContributeActivity.
        view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
        view2131296770 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_attention makes the host activity show its focus fragment instead of starting an
        // activity.
        view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onViewClicked'");
        view2131296737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_friend opens MyFriendActivity.
        view = Utils.findRequiredView(source, R.id.ll_friend, "method 'onViewClicked'");
        view2131296772 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_dynamic opens DynamicListActivity with "type" = 1.
        view = Utils.findRequiredView(source, R.id.ll_dynamic, "method 'onViewClicked'");
        view2131296766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_live opens MyLiveActivity.
        view = Utils.findRequiredView(source, R.id.ll_live, "method 'onViewClicked'");
        view2131296793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_video opens MyVideoActivity.
        view = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
        view2131296850 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_red opens RedPacketRecordActivity.
        view = Utils.findRequiredView(source, R.id.ll_red, "method 'onViewClicked'");
        view2131296817 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_order opens OrderFormListActivity with no extras.
        view = Utils.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
        view2131297058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_generation_delivery opens the order list with "type" = 1.
        view = Utils.findRequiredView(source, R.id.ll_generation_delivery, "method 'onViewClicked'");
        view2131296774 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_distribution opens the order list with "type" = 2.
        view = Utils.findRequiredView(source, R.id.ll_distribution, "method 'onViewClicked'");
        view2131296765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_pending_receipt opens the order list with "type" = 3.
        view = Utils.findRequiredView(source, R.id.ll_pending_receipt, "method 'onViewClicked'");
        view2131296807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_sale opens the order list with "type" = 4.
        view = Utils.findRequiredView(source, R.id.ll_sale, "method 'onViewClicked'");
        view2131296822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_grade opens MyLevelActivity.
        view = Utils.findRequiredView(source, R.id.ll_grade, "method 'onViewClicked'");
        view2131296776 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_check_in opens CheckInActivity.
        view = Utils.findRequiredView(source, R.id.ll_check_in, "method 'onViewClicked'");
        view2131296749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_verified shares the attestation branch with tv_person_real: a toast if already
        // verified, otherwise a user-details request.
        view = Utils.findRequiredView(source, R.id.ll_verified, "method 'onViewClicked'");
        view2131296849 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_wallet opens MyWalletActivity.
        view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
        view2131296854 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_collection shares its branch with btn_my_collect and opens MyCollectActivity.
        view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onViewClicked'");
        view2131296752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_setting opens SettingActivity.
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
        view2131296824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_fans_contribute reaches the same FansContributeActivity branch as ll_fans.
        view = Utils.findRequiredView(source, R.id.btn_fans_contribute, "method 'onViewClicked'");
        view2131296341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_my_collect reaches the same MyCollectActivity branch as ll_collection.
        view = Utils.findRequiredView(source, R.id.btn_my_collect, "method 'onViewClicked'");
        view2131296356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_location asks for a location and writes the city, or "未知", into this same view.
        view = Utils.findRequiredView(source, R.id.tv_location, "method 'onViewClicked'");
        view2131297418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_total, "method 'onViewClicked'");
        view2131296844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        // Copied to a local because the field is cleared before the fragment's fields are reset.
        MineFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first means even a failure below leaves the binding marked as
        // cleared.
        this.target = null;

        // Nulling the fragment's fields keeps the fragment from holding the destroyed view tree;
        // later use of these fields hits a NullPointerException.
        target.mIvAvatar = null;
        target.tvPersonReal = null;
        target.mIvLevel = null;
        target.mTvNick = null;
        target.mTvNo = null;
        target.mTvFansCount = null;
        target.mTvAttentionCount = null;
        target.mTvFriendCount = null;
        target.mTvSignUp = null;
        target.mTvDynamicCount = null;
        target.mTvLiveCount = null;
        target.mTvVideoCount = null;
        target.mMRecyclerView = null;
        target.mTvRedCount = null;

        // Each listener is removed before its field is nulled, since the call needs the view;
        // removing it breaks the link from the view back to the fragment.
        view2131296623.setOnClickListener(null);
        view2131296623 = null;
        view2131297452.setOnClickListener(null);
        view2131297452 = null;
        view2131297500.setOnClickListener(null);
        view2131297500 = null;
        view2131296826.setOnClickListener(null);
        view2131296826 = null;
        view2131296537.setOnClickListener(null);
        view2131296537 = null;
        view2131296546.setOnClickListener(null);
        view2131296546 = null;
        view2131297550.setOnClickListener(null);
        view2131297550 = null;
        view2131296770.setOnClickListener(null);
        view2131296770 = null;
        view2131296737.setOnClickListener(null);
        view2131296737 = null;
        view2131296772.setOnClickListener(null);
        view2131296772 = null;
        view2131296766.setOnClickListener(null);
        view2131296766 = null;
        view2131296793.setOnClickListener(null);
        view2131296793 = null;
        view2131296850.setOnClickListener(null);
        view2131296850 = null;
        view2131296817.setOnClickListener(null);
        view2131296817 = null;
        view2131297058.setOnClickListener(null);
        view2131297058 = null;
        view2131296774.setOnClickListener(null);
        view2131296774 = null;
        view2131296765.setOnClickListener(null);
        view2131296765 = null;
        view2131296807.setOnClickListener(null);
        view2131296807 = null;
        view2131296822.setOnClickListener(null);
        view2131296822 = null;
        view2131296776.setOnClickListener(null);
        view2131296776 = null;
        view2131296749.setOnClickListener(null);
        view2131296749 = null;
        view2131296849.setOnClickListener(null);
        view2131296849 = null;
        view2131296854.setOnClickListener(null);
        view2131296854 = null;
        view2131296752.setOnClickListener(null);
        view2131296752 = null;
        view2131296824.setOnClickListener(null);
        view2131296824 = null;
        view2131296341.setOnClickListener(null);
        view2131296341 = null;
        view2131296356.setOnClickListener(null);
        view2131296356 = null;
        view2131297418.setOnClickListener(null);
        view2131297418 = null;
        view2131296844.setOnClickListener(null);
        view2131296844 = null;
    }
}
