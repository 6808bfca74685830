/*
 * Looks up the upload-video screen's views under a root view, stores them in the activity's fields
 * and routes their clicks to the activity's methods, using ButterKnife. The one-argument
 * constructor uses the window's decor view as the root, so it can only run once the activity's
 * content is set. The `View` fields keep the clickable views so that `unbind` can detach their
 * listeners after the activity's fields are cleared. `unbind` must be called once only: it clears
 * `target` first, so a second call throws.
 */
package com.obletor.uyees.feature.video;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class UploadVideoActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  /**
   * Set to null by `unbind`, which makes any later `unbind` call fail fast.
   */
  private UploadVideoActivity target;

  /**
   * Hold the clicked views apart from the activity's fields, because `tv_submit` has no activity
   * field and `unbind` still has to remove its listener.
   */
  private View ivAddView;
  private View ivPreviewView;
  private View btnAffirmView;
  private View submitView;

  @UiThread
  public UploadVideoActivity_ViewBinding(UploadVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadVideoActivity_ViewBinding(final UploadVideoActivity target, View source) {
    // The parent binding runs first and binds the common title-bar views under the same root.
    super(target, source);

    this.target = target;

    View view;
    // `findRequiredView` throws with this description if the id is missing from the layout, so a
    // layout change that drops the view fails at bind time, not at click time.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'selectVideo'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageButton.class);
    ivAddView = view;
    // `DebouncingOnClickListener` ignores further clicks until the main thread re-enables it, so a
    // double tap starts only one video picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_preview, "field 'ivPreview' and method 'selectVideo'");
    target.ivPreview = Utils.castView(view, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    ivPreviewView = view;
    // The preview image opens the same picker as the add button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVideo();
      }
    });
    target.etVideoTitle = Utils.findRequiredViewAsType(source, R.id.et_video_title, "field 'etVideoTitle'", EditText.class);
    target.llVideoTitle = Utils.findRequiredViewAsType(source, R.id.ll_video_title, "field 'llVideoTitle'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvHintSelectClassify = Utils.findRequiredViewAsType(source, R.id.tv_hint_select_classify, "field 'tvHintSelectClassify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_affirm, "field 'btnAffirm' and method 'clickAffirmBtn'");
    target.btnAffirm = Utils.castView(view, R.id.btn_affirm, "field 'btnAffirm'", Button.class);
    btnAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAffirmBtn();
      }
    });
    // The submit view is only clicked, never stored on the activity, so it gets just a method
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    UploadVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a failure in the steps below still leaves the binding marked as
    // unbound.
    this.target = null;

    target.ivAdd = null;
    target.ivPreview = null;
    target.etVideoTitle = null;
    target.llVideoTitle = null;
    target.mRecyclerView = null;
    target.tvHintSelectClassify = null;
    target.btnAffirm = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivPreviewView.setOnClickListener(null);
    ivPreviewView = null;
    btnAffirmView.setOnClickListener(null);
    btnAffirmView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The parent clears its title-bar bindings last, after this class's own views.
    super.unbind();
  }
}
