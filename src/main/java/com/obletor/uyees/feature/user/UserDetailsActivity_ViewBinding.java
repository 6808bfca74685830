/*
 * Connects UserDetailsActivity's annotated fields and click handler to its layout. The constructor
 * finds each view by ID, casts it to the field's type and assigns it, attaches debounced click
 * listeners to five views that all call onViewClicked, and loads the two gender drawables. Because
 * the one-argument constructor binds against the window's decor view, the layout must already be
 * set. unbind reverses this once, nulling view fields and detaching listeners; a second call
 * throws.
 */
package com.obletor.uyees.feature.user;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class UserDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the bindings are gone, and a repeat unbind fails.
   */
  private UserDetailsActivity target;

  /**
   * Views with click listeners are kept so unbind can detach them; ib_back and ll_private_letter
   * are held only here, as the activity has no field for them.
   */
  private View viewTvAttention;

  private View viewBtnInvite;

  private View viewLlVideo;

  private View viewIbBack;

  private View viewLlPrivateLetter;

  @UiThread
  public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is missing or has another type, and the message names the
    // field.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircularImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'ivVipLevel'", ImageView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // tv_attention is both a field and a click source, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    viewTvAttention = view;
    // DebouncingOnClickListener drops clicks that come right after another one, so a fast double
    // tap sends one follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAttentionCount = Utils.findRequiredViewAsType(source, R.id.tv_attention_count, "field 'tvAttentionCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    viewBtnInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.tvPrefessional = Utils.findRequiredViewAsType(source, R.id.tv_prefessional, "field 'tvPrefessional'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.flTitleBar = Utils.findRequiredViewAsType(source, R.id.fl_title_bar, "field 'flTitleBar'", FrameLayout.class);
    target.rbVideo = Utils.findRequiredViewAsType(source, R.id.rb_my_video, "field 'rbVideo'", RadioButton.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", PLVideoTextureView.class);
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    viewLlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and private-letter views are needed only for clicks, so the message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onViewClicked'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_private_letter, "method 'onViewClicked'");
    viewLlPrivateLetter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // Drawables are loaded from the source view's context, and unbind leaves them on the target.
    Context context = source.getContext();
    target.common_ic_man = ContextCompat.getDrawable(context, R.drawable.icon_user_man);
    target.common_ic_woman = ContextCompat.getDrawable(context, R.drawable.icon_user_woman);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.civAvatar = null;
    target.tvNick = null;
    target.tvLevel = null;
    target.ivVipLevel = null;
    target.tvId = null;
    target.tvAttention = null;
    target.tvAttentionCount = null;
    target.tvFansCount = null;
    target.btnInvite = null;
    target.mRadioGroup = null;
    target.mViewPager = null;
    target.tvPrefessional = null;
    target.tvSex = null;
    target.tvAddress = null;
    target.appBarLayout = null;
    target.flTitleBar = null;
    target.rbVideo = null;
    target.mVideoView = null;
    target.llVideo = null;

    // Detaching the listeners means the views no longer hold the listeners that reference the
    // activity.
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewBtnInvite.setOnClickListener(null);
    viewBtnInvite = null;
    viewLlVideo.setOnClickListener(null);
    viewLlVideo = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewLlPrivateLetter.setOnClickListener(null);
    viewLlPrivateLetter = null;
  }
}
