package com.obletor.uyees.feature.other;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class WebShowActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  private WebShowActivity target;

  @UiThread
  public WebShowActivity_ViewBinding(WebShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebShowActivity_ViewBinding(WebShowActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
