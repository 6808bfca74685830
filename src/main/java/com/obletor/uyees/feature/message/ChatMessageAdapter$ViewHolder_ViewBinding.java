/*
 * Binds the five views of one chat-list row into the fields of a ChatMessageAdapter.ViewHolder,
 * and later clears them. The constructor looks up each view by id in the row view it is given and
 * casts it to the field's type. Butter Knife's findRequiredViewAsType throws if an id is missing
 * or the type does not match. unbind may run once per binding.
 */
package com.obletor.uyees.feature.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;

public class ChatMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatMessageAdapter.ViewHolder target;

  @UiThread
  public ChatMessageAdapter$ViewHolder_ViewBinding(ChatMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.civ_avatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civ_avatar'", CircularImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.ivNoRead = Utils.findRequiredViewAsType(source, R.id.iv_noread, "field 'ivNoRead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMessageAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are nulled so that it no longer points at the row's views.
    target.civ_avatar = null;
    target.tv_nick = null;
    target.tv_time = null;
    target.tv_message = null;
    target.ivNoRead = null;
  }
}
