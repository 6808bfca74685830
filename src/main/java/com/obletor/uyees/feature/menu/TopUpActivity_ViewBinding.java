/*
 * ButterKnife binding for TopUpActivity. The constructor finds the RecyclerView in the given root
 * view and stores it in the activity's field after the base binding does the same for the title
 * bar. unbind clears that field and then the base bindings.
 */
package com.obletor.uyees.feature.menu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class TopUpActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  private TopUpActivity target;
  
  @UiThread
  public TopUpActivity_ViewBinding(TopUpActivity target) {
    // Uses the window's decor view as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public TopUpActivity_ViewBinding(TopUpActivity target, View source) {
    super(target, source);
    
    this.target = target;
    
    // Throws if mRecyclerView is missing from the layout or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }
  
  @Override
  public void unbind() {
    TopUpActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    // This subclass's field is cleared before the base class clears its own.
    target.mRecyclerView = null;
    
    super.unbind();
  }
}
