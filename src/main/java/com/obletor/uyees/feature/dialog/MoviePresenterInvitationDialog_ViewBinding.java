/*
 * Connects MoviePresenterInvitationDialog's annotated view fields and close handler to views found
 * under a root view, and releases them again in unbind. The one-argument constructor uses the
 * dialog window's decor view, so the layout must already be inflated. Every one of the eleven
 * lookups is required and fails with its description if the id is missing or the view has another
 * type. Only iv_close gets a listener, a debounced one calling the no-argument onViewClicked.
 */
package com.obletor.uyees.feature.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;

public class MoviePresenterInvitationDialog_ViewBinding implements Unbinder {
  private MoviePresenterInvitationDialog target;

  /**
   * The only view given a listener, kept so unbind can detach it.
   */
  private View ivCloseView;

  @UiThread
  public MoviePresenterInvitationDialog_ViewBinding(MoviePresenterInvitationDialog target) {
    // Uses the window's decor view as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoviePresenterInvitationDialog_ViewBinding(final MoviePresenterInvitationDialog target,
      View source) {
    this.target = target;

    View view;
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    // The avatar view must be a CircularImageView in the layout, or the cast check fails.
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", CircularImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Repeated taps are dropped until the current click is handled, so dismiss runs once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvInvitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviePresenterInvitationDialog target = this.target;
    // Nulling target right after the check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are cleared so the dialog no longer holds its views.
    target.ivTop = null;
    target.ivHeadimg = null;
    target.ivLevel = null;
    target.tvName = null;
    target.tvId = null;
    target.tvContent = null;
    target.tvContact = null;
    target.tvNumber = null;
    target.ivClose = null;
    target.tvInvitation = null;
    target.tvMobile = null;

    // The listener holds the dialog, so it is detached before the view reference is dropped.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
