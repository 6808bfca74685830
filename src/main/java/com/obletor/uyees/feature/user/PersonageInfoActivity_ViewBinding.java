/*
 * Connects the profile activity to its layout through ButterKnife. It looks up three TextViews and
 * assigns them to the activity's fields. It gives seven row views debounced click listeners that
 * all forward to onViewClicked, which tells them apart by view ID. The common title bar binding is
 * set up first through super and torn down last in unbind, which may run only once. The
 * one-argument constructor binds against the window's decor view.
 */
package com.obletor.uyees.feature.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class PersonageInfoActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  /**
   * Kept until unbind; null marks the binding as cleared.
   */
  private PersonageInfoActivity target;

  /**
   * The row views are kept so unbind can remove their listeners.
   */
  private View llAvatarView;
  private View llNickView;
  private View llChangeCoverView;
  private View llSignatureView;
  private View llMyResumeView;
  private View llPhoneNumberView;
  private View llAttestationView;

  @UiThread
  public PersonageInfoActivity_ViewBinding(PersonageInfoActivity target) {
    // Searches from the decor view, so the activity's content view must already be set or the
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonageInfoActivity_ViewBinding(final PersonageInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view is not a
    // TextView, and puts the quoted field name in the message.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvMobile'", TextView.class);
    llAvatarView = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so a fast double tap does not open a screen twice.
    llAvatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining rows follow the same pattern; the quoted method name is used only in the error
    // message if a view is missing.
    llNickView = Utils.findRequiredView(source, R.id.ll_nick, "method 'onViewClicked'");
    llNickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    llChangeCoverView = Utils.findRequiredView(source, R.id.ll_change_cover, "method 'onViewClicked'");
    llChangeCoverView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    llSignatureView = Utils.findRequiredView(source, R.id.ll_signature, "method 'onViewClicked'");
    llSignatureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    llMyResumeView = Utils.findRequiredView(source, R.id.ll_my_resume, "method 'onViewClicked'");
    llMyResumeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    llPhoneNumberView = Utils.findRequiredView(source, R.id.ll_phone_number, "method 'onViewClicked'");
    llPhoneNumberView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    llAttestationView = Utils.findRequiredView(source, R.id.ll_attestation, "method 'onViewClicked'");
    llAttestationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PersonageInfoActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNick = null;
    target.tvSignature = null;
    target.tvMobile = null;

    // The anonymous listeners capture target, so they are removed before the references are
    // dropped so the views no longer reach the activity.
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    llNickView.setOnClickListener(null);
    llNickView = null;
    llChangeCoverView.setOnClickListener(null);
    llChangeCoverView = null;
    llSignatureView.setOnClickListener(null);
    llSignatureView = null;
    llMyResumeView.setOnClickListener(null);
    llMyResumeView = null;
    llPhoneNumberView.setOnClickListener(null);
    llPhoneNumberView = null;
    llAttestationView.setOnClickListener(null);
    llAttestationView = null;

    // The base title bar binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
