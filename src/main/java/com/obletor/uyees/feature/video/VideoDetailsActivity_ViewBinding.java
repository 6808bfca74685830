/*
 * Binds the video details activity's views to its fields and wires its clickable views to one
 * click handler, as a ButterKnife Unbinder. The constructor looks up each view id in the source
 * view, casts it to the field's declared type and stores it on the activity. Eleven clickable
 * views also get a debouncing listener that forwards to target.onViewClicked. unbind may run only
 * once; afterwards the 21 bound activity fields are null and every listener set here is removed.
 */
package com.obletor.uyees.feature.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;
import com.obletor.uyees.former.widget.GifView;
import com.obletor.uyees.widget.VideoLikeRelativeLayout;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private VideoDetailsActivity target;

  /**
   * Each of these fields holds a view that received a click listener, so unbind can detach that
   * listener. For iv_close, iv_comment, iv_share and ib_gift this is the only reference kept,
   * because the activity has no field for them.
   */
  private View civAvatarView;
  private View tvClickPraiseView;
  private View ivClickPraiseView;
  private View tvCommentView;
  private View tvShareView;
  private View ibRingtoneView;
  private View ivFocusView;
  private View ivCloseView;
  private View ivCommentView;
  private View ivShareView;
  private View ibGiftView;

  @UiThread
  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    // The window's decor view is the lookup root, so every id below must exist somewhere in the
    // activity's content for binding to succeed.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and each one is required. A missing id or a view of the wrong
   * class fails the constructor at that point, and fields bound before it stay set on the
   * activity.
   */
  @UiThread
  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, carrying it from lookup through cast,
    // storage and listener registration.
    View view;
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.mVerticalViewPager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    // The description string goes into the failure message and names both the field and the
    // handler method that this id feeds.
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'onViewClicked'");
    target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircularImageView.class);
    civAvatarView = view;
    // Every clickable view forwards to the same onViewClicked with the clicked view, so the
    // activity must tell the views apart by the view it receives. The debouncing base class
    // suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_praise, "field 'tvClickPraise' and method 'onViewClicked'");
    target.tvClickPraise = Utils.castView(view, R.id.tv_click_praise, "field 'tvClickPraise'", TextView.class);
    tvClickPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_click_praise, "field 'ivClickPraise' and method 'onViewClicked'");
    target.ivClickPraise = Utils.castView(view, R.id.iv_click_praise, "field 'ivClickPraise'", ImageView.class);
    ivClickPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_play and tv_download are bound as fields only; they get no click listener here.
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_ringtone, "field 'ibRingtone' and method 'onViewClicked'");
    target.ibRingtone = Utils.castView(view, R.id.ib_ringtone, "field 'ibRingtone'", ImageButton.class);
    ibRingtoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVideoUserName = Utils.findRequiredViewAsType(source, R.id.tv_video_username, "field 'tvVideoUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onViewClicked'");
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    ivFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideoLike = Utils.findRequiredViewAsType(source, R.id.rl_video_like, "field 'rlVideoLike'", VideoLikeRelativeLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", PLVideoTextureView.class);
    target.ll_small_gift = Utils.findRequiredViewAsType(source, R.id.ll_small_gift, "field 'll_small_gift'", LinearLayout.class);
    target.mGifView = Utils.findRequiredViewAsType(source, R.id.mGifView, "field 'mGifView'", GifView.class);
    // These four ids are bound only for clicks. No activity field is assigned, and the stored view
    // reference exists just so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onViewClicked'");
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_gift, "method 'onViewClicked'");
    ibGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call clears the target
   * reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the field resets, so a repeated call is rejected even
    // though the local copy is still used below.
    this.target = null;

    // Nulling the activity's view fields drops the references to the view hierarchy that the
    // activity holds.
    target.mVerticalViewPager = null;
    target.viewStatusBar = null;
    target.civAvatar = null;
    target.tvClickPraise = null;
    target.ivClickPraise = null;
    target.tvComment = null;
    target.tvShare = null;
    target.tvPlay = null;
    target.tvDownload = null;
    target.ibRingtone = null;
    target.ivLevel = null;
    target.tvNick = null;
    target.tvId = null;
    target.llUserInfo = null;
    target.tvTitle = null;
    target.tvVideoUserName = null;
    target.ivFocus = null;
    target.rlVideoLike = null;
    target.mVideoView = null;
    target.ll_small_gift = null;
    target.mGifView = null;

    // Removing each listener breaks the link from the view to an anonymous listener that holds the
    // activity. The stored view reference is then dropped as well.
    civAvatarView.setOnClickListener(null);
    civAvatarView = null;
    tvClickPraiseView.setOnClickListener(null);
    tvClickPraiseView = null;
    ivClickPraiseView.setOnClickListener(null);
    ivClickPraiseView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    ibRingtoneView.setOnClickListener(null);
    ibRingtoneView = null;
    ivFocusView.setOnClickListener(null);
    ivFocusView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ibGiftView.setOnClickListener(null);
    ibGiftView = null;
  }
}
