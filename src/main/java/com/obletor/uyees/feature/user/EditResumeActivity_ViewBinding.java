/*
 * Binds the edit-resume screen's views to fields of EditResumeActivity and routes their clicks to
 * the activity, using ButterKnife's Utils lookups and DebouncingOnClickListener. The constructor
 * looks up each view under the given root, fails if a required id is missing, and attaches the
 * listeners. Most click targets call onViewClicked with the tapped view, while the submit button
 * calls clickSubmitBtn. Each clickable view is also held in a private field, so that unbind, which
 * may run only once, can remove its listener, null the activity's view fields and then hand over
 * to the superclass.
 */
package com.obletor.uyees.feature.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class EditResumeActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  /**
   * The activity being bound. It is set in the constructor and nulled first in unbind, which is
   * how a second unbind call is detected.
   */
  private EditResumeActivity target;

  /**
   * This and the View fields after it each keep one clickable view found in the constructor. They
   * exist only so unbind can detach that view's listener, and the activity never sees them.
   */
  private View view1119;

  private View view1129;

  private View view6b9;

  private View view7ee;

  private View view69b;

  private View view115b;

  private View view63b;

  private View view8eb;

  private View view6c9;

  private View view524;

  private View view9b6;

  private View view967;

  private View view9b7;

  private View view965;

  private View view431;

  private View view1097;

  private View view781;

  /**
   * Activity-only form: it uses the window's decor view as the root, so each id is searched across
   * the whole window content.
   */
  @UiThread
  public EditResumeActivity_ViewBinding(EditResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding constructor. It must run on the UI thread before the activity touches any bound
   * field, and the superclass binds its own title-bar views first.
   */
  @UiThread
  public EditResumeActivity_ViewBinding(final EditResumeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType looks the id up under source and casts the result. A missing id
    // or a view of another type throws an exception whose message includes the quoted field
    // description, so the layout and these types must stay in step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvMeasurements = Utils.findRequiredViewAsType(source, R.id.tv_measurements, "field 'tvMeasurements'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvHintLabel = Utils.findRequiredViewAsType(source, R.id.tv_hint_label, "field 'tvHintLabel'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'tvSpeciality'", EditText.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", EditText.class);
    target.tvHintVideo = Utils.findRequiredViewAsType(source, R.id.tv_hint_video, "field 'tvHintVideo'", TextView.class);
    // rl_video is both a field and a click target. It is fetched as a plain View, cast separately
    // for the field, and the same object is stored for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view1119 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a rapid double tap reaches onViewClicked once. The activity tells the click
    // sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideo'", ImageView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", PLVideoTextureView.class);
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    view1129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Seven image slots are bound one by one, and none of them gets a click handler here.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv_6, "field 'iv6'", ImageView.class);
    target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'iv7'", ImageView.class);
    // The submit button has no activity field, only a listener, and clickSubmitBtn takes no view
    // argument.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmitBtn'");
    view6b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmitBtn();
      }
    });
    // From here on the rows only get listeners, and all of them lead into the same onViewClicked.
    // A row added here therefore also needs its id handled there.
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    view7ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onViewClicked'");
    view69b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profession, "method 'onViewClicked'");
    view115b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_height, "method 'onViewClicked'");
    view63b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weight, "method 'onViewClicked'");
    view8eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_measurements, "method 'onViewClicked'");
    view6c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
    view524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact, "method 'onViewClicked'");
    view9b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    view967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_label, "method 'onViewClicked'");
    view9b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_photo, "method 'onViewClicked'");
    view965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_info, "method 'onViewClicked'");
    view431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_speciality, "method 'onViewClicked'");
    view1097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_experience, "method 'onViewClicked'");
    view781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field, so the rest of the method can still
    // clear the activity's fields.
    EditResumeActivity target = this.target;
    // A second call finds the field already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected once the activity is gone. Any later
    // access from the activity will then find null.
    target.tvName = null;
    target.tvGender = null;
    target.tvProfession = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvMeasurements = null;
    target.tvBirthday = null;
    target.tvContact = null;
    target.tvAddress = null;
    target.tvHintLabel = null;
    target.llLabel = null;
    target.tvSpeciality = null;
    target.tvExperience = null;
    target.tvHintVideo = null;
    target.rlVideo = null;
    target.ivVideo = null;
    target.mVideoView = null;
    target.llVideo = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.iv7 = null;

    // Each listener is removed before its holder is nulled. The listeners capture target, so
    // leaving them in place would keep the activity reachable from the views.
    view1119.setOnClickListener(null);
    view1119 = null;
    view1129.setOnClickListener(null);
    view1129 = null;
    view6b9.setOnClickListener(null);
    view6b9 = null;
    view7ee.setOnClickListener(null);
    view7ee = null;
    view69b.setOnClickListener(null);
    view69b = null;
    view115b.setOnClickListener(null);
    view115b = null;
    view63b.setOnClickListener(null);
    view63b = null;
    view8eb.setOnClickListener(null);
    view8eb = null;
    view6c9.setOnClickListener(null);
    view6c9 = null;
    view524.setOnClickListener(null);
    view524 = null;
    view9b6.setOnClickListener(null);
    view9b6 = null;
    view967.setOnClickListener(null);
    view967 = null;
    view9b7.setOnClickListener(null);
    view9b7 = null;
    view965.setOnClickListener(null);
    view965 = null;
    view431.setOnClickListener(null);
    view431 = null;
    view1097.setOnClickListener(null);
    view1097 = null;
    view781.setOnClickListener(null);
    view781 = null;

    // The superclass clears the title-bar bindings last, after this class's own state is gone.
    super.unbind();
  }
}
