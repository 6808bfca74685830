/*
 * Connects OtherDetailResumeFragment to its layout. The constructor looks up every bound view by
 * ID in the source view, writes each one into the matching fragment field, and attaches a
 * debounced click listener to the video container that calls the fragment's onViewClicked. unbind
 * reverses this by nulling every field and removing that listener, and it may be called only once
 * per binding. The fragment fields are package-private, which lets this class assign them
 * directly.
 */
package com.obletor.uyees.feature.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;

public class OtherDetailResumeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  private OtherDetailResumeFragment target;

  /**
   * Keeps the clickable container so unbind can detach its listener even after the fragment field
   * has been nulled.
   */
  private View view2131296851;

  /**
   * Any ID missing from source, or a view of the wrong type, makes the lookup throw, and the
   * quoted description names the member involved in that error.
   */
  @UiThread
  public OtherDetailResumeFragment_ViewBinding(final OtherDetailResumeFragment target,
      View source) {
    this.target = target;

    View view;
    // The video container is looked up once as a plain View and then cast, because the same view
    // is both stored in a field and given the click handler.
    view = Utils.findRequiredView(source, R.id.ll_video_info, "field 'llVideoInfo' and method 'onViewClicked'");
    target.llVideoInfo = Utils.castView(view, R.id.ll_video_info, "field 'llVideoInfo'", RelativeLayout.class);
    view2131296851 = view;
    // DebouncingOnClickListener ignores further clicks delivered before the main thread runs
    // again, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // The remaining fields use findRequiredViewAsType, which does the lookup and the type check in
    // one call.
    target.mTvHintName = Utils.findRequiredViewAsType(source, R.id.tv_hint_name, "field 'mTvHintName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
    // Divider views are stored as plain View, so they are fetched without a cast.
    target.mViewDivision1 = Utils.findRequiredView(source, R.id.view_division_1, "field 'mViewDivision1'");
    target.mTvHintGender = Utils.findRequiredViewAsType(source, R.id.tv_hint_gender, "field 'mTvHintGender'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mLlGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'mLlGender'", LinearLayout.class);
    target.mViewDivision2 = Utils.findRequiredView(source, R.id.view_division_2, "field 'mViewDivision2'");
    target.mTvHintProfession = Utils.findRequiredViewAsType(source, R.id.tv_hint_profession, "field 'mTvHintProfession'", TextView.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
    target.mLlProfession = Utils.findRequiredViewAsType(source, R.id.ll_profession, "field 'mLlProfession'", LinearLayout.class);
    target.mViewDivision3 = Utils.findRequiredView(source, R.id.view_division_3, "field 'mViewDivision3'");
    target.mTvHintHeight = Utils.findRequiredViewAsType(source, R.id.tv_hint_height, "field 'mTvHintHeight'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    target.mViewDivision4 = Utils.findRequiredView(source, R.id.view_division_4, "field 'mViewDivision4'");
    target.mTvHintWeight = Utils.findRequiredViewAsType(source, R.id.tv_hint_weight, "field 'mTvHintWeight'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mViewDivision5 = Utils.findRequiredView(source, R.id.view_division_5, "field 'mViewDivision5'");
    target.mTvHintMeasurements = Utils.findRequiredViewAsType(source, R.id.tv_hint_measurements, "field 'mTvHintMeasurements'", TextView.class);
    target.mTvMeasurements = Utils.findRequiredViewAsType(source, R.id.tv_measurements, "field 'mTvMeasurements'", TextView.class);
    target.mLlStature = Utils.findRequiredViewAsType(source, R.id.ll_stature, "field 'mLlStature'", LinearLayout.class);
    target.mViewDivision6 = Utils.findRequiredView(source, R.id.view_division_6, "field 'mViewDivision6'");
    target.mTvHintBirthday = Utils.findRequiredViewAsType(source, R.id.tv_hint_birthday, "field 'mTvHintBirthday'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mLlBirthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'mLlBirthday'", LinearLayout.class);
    target.mViewDivision7 = Utils.findRequiredView(source, R.id.view_division_7, "field 'mViewDivision7'");
    target.mTvHintContactInformation = Utils.findRequiredViewAsType(source, R.id.tv_hint_contact_information, "field 'mTvHintContactInformation'", TextView.class);
    target.mTvContactInformation = Utils.findRequiredViewAsType(source, R.id.tv_contact_information, "field 'mTvContactInformation'", TextView.class);
    target.mLlContactInformation = Utils.findRequiredViewAsType(source, R.id.ll_contact_information, "field 'mLlContactInformation'", LinearLayout.class);
    target.mViewDivision8 = Utils.findRequiredView(source, R.id.view_division_8, "field 'mViewDivision8'");
    target.mTvHintSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_hint_speciality, "field 'mTvHintSpeciality'", TextView.class);
    target.mTvSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'mTvSpeciality'", TextView.class);
    target.mLlSpeciality = Utils.findRequiredViewAsType(source, R.id.ll_speciality, "field 'mLlSpeciality'", LinearLayout.class);
    target.mViewDivision9 = Utils.findRequiredView(source, R.id.view_division_9, "field 'mViewDivision9'");
    target.mTvHintExperience = Utils.findRequiredViewAsType(source, R.id.tv_hint_experience, "field 'mTvHintExperience'", TextView.class);
    target.mTvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'mTvExperience'", TextView.class);
    target.mLlExperience = Utils.findRequiredViewAsType(source, R.id.ll_experience, "field 'mLlExperience'", LinearLayout.class);
    target.mViewDivision10 = Utils.findRequiredView(source, R.id.view_division_10, "field 'mViewDivision10'");
    target.llRole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'llRole'", LinearLayout.class);
    // The RecyclerView must be bound before the fragment's initView sets its layout manager and
    // adapter.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is used because the field is nulled before the view fields are cleared.
    OtherDetailResumeFragment target = this.target;
    // The target is cleared first, so a second call finds null and throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the view tree, so none of these views
    // may be used after unbind.
    target.llVideoInfo = null;
    target.mTvHintName = null;
    target.mTvName = null;
    target.mLlName = null;
    target.mViewDivision1 = null;
    target.mTvHintGender = null;
    target.mTvGender = null;
    target.mLlGender = null;
    target.mViewDivision2 = null;
    target.mTvHintProfession = null;
    target.mTvProfession = null;
    target.mLlProfession = null;
    target.mViewDivision3 = null;
    target.mTvHintHeight = null;
    target.mTvHeight = null;
    target.mViewDivision4 = null;
    target.mTvHintWeight = null;
    target.mTvWeight = null;
    target.mViewDivision5 = null;
    target.mTvHintMeasurements = null;
    target.mTvMeasurements = null;
    target.mLlStature = null;
    target.mViewDivision6 = null;
    target.mTvHintBirthday = null;
    target.mTvBirthday = null;
    target.mLlBirthday = null;
    target.mViewDivision7 = null;
    target.mTvHintContactInformation = null;
    target.mTvContactInformation = null;
    target.mLlContactInformation = null;
    target.mViewDivision8 = null;
    target.mTvHintSpeciality = null;
    target.mTvSpeciality = null;
    target.mLlSpeciality = null;
    target.mViewDivision9 = null;
    target.mTvHintExperience = null;
    target.mTvExperience = null;
    target.mLlExperience = null;
    target.mViewDivision10 = null;
    target.llRole = null;
    target.mRecyclerView = null;

    // The listener is removed through the saved view because target.llVideoInfo was already nulled
    // above.
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
  }
}
