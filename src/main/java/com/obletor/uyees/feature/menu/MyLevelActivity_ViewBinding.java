/*
 * Butter Knife binding for MyLevelActivity. After the superclass constructor runs, the constructor
 * looks up each annotated view by id and assigns it to the matching field. unbind clears those
 * fields again before handing off to the superclass. Each view must exist in the layout set by
 * getLayoutID, or binding fails during construction.
 */
package com.obletor.uyees.feature.menu;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class MyLevelActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  private MyLevelActivity target;

  @UiThread
  public MyLevelActivity_ViewBinding(MyLevelActivity target) {
    // With only the activity given, the window's decor view is the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLevelActivity_ViewBinding(MyLevelActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mIbBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mRlTitleBar'", RelativeLayout.class);
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircularImageView.class);
    target.mIvRibbon = Utils.findRequiredViewAsType(source, R.id.iv_ribbon, "field 'mIvRibbon'", ImageView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvHintLevel = Utils.findRequiredViewAsType(source, R.id.tv_hint_level, "field 'mTvHintLevel'", TextView.class);
    target.mMProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mMProgressBar'", ProgressBar.class);
    target.mTvTitleStrategy = Utils.findRequiredViewAsType(source, R.id.tv_title_strategy, "field 'mTvTitleStrategy'", TextView.class);
    target.mTvHintStrategy = Utils.findRequiredViewAsType(source, R.id.tv_hint_strategy, "field 'mTvHintStrategy'", TextView.class);
  }

  @Override
  public void unbind() {
    MyLevelActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbBack = null;
    target.mRlTitleBar = null;
    target.mCivAvatar = null;
    target.mIvRibbon = null;
    target.mTvLevel = null;
    target.mTvHintLevel = null;
    target.mMProgressBar = null;
    target.mTvTitleStrategy = null;
    target.mTvHintStrategy = null;

    super.unbind();
  }
}
