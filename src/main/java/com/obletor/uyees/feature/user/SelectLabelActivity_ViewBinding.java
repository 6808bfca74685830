/*
 * Wires a SelectLabelActivity to its layout: the RecyclerView is looked up into
 * target.mRecyclerView, and clicks on the submit view call target.clickSubmitBtn through a
 * debouncing listener. unbind undoes both steps in reverse, then lets the parent binding clear its
 * own views.
 */
package com.obletor.uyees.feature.user;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

/**
 * Class: 设置标签ViewBinding
 */

public class SelectLabelActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  private SelectLabelActivity target;

  private View view2131297510;

  @UiThread
  public SelectLabelActivity_ViewBinding(SelectLabelActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLabelActivity_ViewBinding(final SelectLabelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmitBtn'");
    view2131297510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmitBtn();
      }
    });
  }

  @Override
  public void unbind() {
    SelectLabelActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Dropping the listener removes the view's reference to the activity captured by the click
    // callback.
    view2131297510.setOnClickListener(null);
    view2131297510 = null;

    super.unbind();
  }
}
