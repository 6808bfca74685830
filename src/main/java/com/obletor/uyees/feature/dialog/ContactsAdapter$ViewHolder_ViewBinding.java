/*
 * Binds the four row views of a ContactsAdapter.ViewHolder (avatar, nick, time and message) to its
 * fields, and clears them again on unbind.
 */
package com.obletor.uyees.feature.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;

public class ContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactsAdapter.ViewHolder target;

  @UiThread
  public ContactsAdapter$ViewHolder_ViewBinding(ContactsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.civ_avatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civ_avatar'", CircularImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Each lookup throws if the row layout lacks that ID or the view has a different type, so the
    // layout and these fields must change together.
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsAdapter.ViewHolder target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_avatar = null;
    target.tv_nick = null;
    target.tv_time = null;
    target.tv_message = null;
  }
}
