/*
 * Connects ApplyRoleActivity's annotated view fields and its apply-button click to the inflated
 * layout, and undoes both on unbind. The constructor looks up each id under a root view, casts the
 * result and assigns it to the matching activity field. unbind clears those fields and detaches
 * the listener, and it may run only once.
 */
package com.obletor.uyees.feature.movie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.widget.NoScrollListView;

public class ApplyRoleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the bindings were already released.
   */
  private ApplyRoleActivity target;

  /**
   * Kept so unbind can detach the listener from the apply button.
   */
  private View tvApplyView;

  @UiThread
  public ApplyRoleActivity_ViewBinding(ApplyRoleActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRoleActivity_ViewBinding(final ApplyRoleActivity target, View source) {
    this.target = target;

    // Each lookup carries the field name in its description, so a missing id or a wrong view type
    // reports which field failed.
    target.llRole = Utils.findRequiredViewAsType(source, R.id.ll_hint_select_role, "field 'llRole'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.iv_img_1, "field 'img1'", ImageView.class);
    target.lvRole = Utils.findRequiredViewAsType(source, R.id.lv_role, "field 'lvRole'", NoScrollListView.class);
    target.llExperience = Utils.findRequiredViewAsType(source, R.id.ll_hint_select_role1, "field 'llExperience'", LinearLayout.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.iv_img_2, "field 'img2'", ImageView.class);
    target.etAbility = Utils.findRequiredViewAsType(source, R.id.et_ability, "field 'etAbility'", EditText.class);
    target.llUploadTitle = Utils.findRequiredViewAsType(source, R.id.ll_uploading_picture, "field 'llUploadTitle'", LinearLayout.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_img_upload, "field 'llUpload'", LinearLayout.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.iv_img_3, "field 'img3'", ImageView.class);
    target.llRegistrationForm = Utils.findRequiredViewAsType(source, R.id.ll_registration_form, "field 'llRegistrationForm'", LinearLayout.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.iv_img_4, "field 'img4'", ImageView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    // Ids follow the ones declared on the fields, so etName reads et_email_address and etPhone
    // reads et_contact_way.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_way, "field 'etPhone'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_radio, "field 'radioGroup'", RadioGroup.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    tvApplyView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops quick repeat clicks,
    // before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRoleActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRole = null;
    target.img1 = null;
    target.lvRole = null;
    target.llExperience = null;
    target.img2 = null;
    target.etAbility = null;
    target.llUploadTitle = null;
    target.llUpload = null;
    target.img3 = null;
    target.llRegistrationForm = null;
    target.img4 = null;
    target.mRecycleView = null;
    target.etName = null;
    target.etPhone = null;
    target.radioGroup = null;
    target.tvPrice = null;

    // Removes the listener so the button no longer points at the activity.
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
