/*
 * Connects a CommodityDetailsActivity to its layout. The constructor looks up each required view
 * under the source view and stores it in the activity's fields. It attaches debounced click
 * listeners that forward to the activity's onViewClicked or clickwebrsionBtn, and keeps the five
 * clickable views in its own fields. unbind then uses those fields to detach the listeners and
 * clear everything. The parent binding is set up first and cleared last, and unbind may run only
 * once per binding.
 */
package com.obletor.uyees.feature.store;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;
import com.youth.banner.Banner;

public class CommodityDetailsActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  /**
   * Held until unbind runs; a null value marks the binding as cleared, so a second unbind call
   * throws.
   */
  private CommodityDetailsActivity target;

  /**
   * These view fields keep the clickable views so unbind can remove their listeners; each is
   * assigned once in the constructor.
   */
  private View view2131297497;

  private View view2131297353;

  private View view2131296751;

  private View view2131296795;

  private View view2131296339;

  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    // With no explicit source, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    // The parent binding runs first and binds the shared title-bar views before this class binds
    // its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another type, so a layout lacking any of these ids fails at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_share needs both a field and a click listener, so the view is looked up once and then
    // cast; the description string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131297497 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // fast double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoldBean = Utils.findRequiredViewAsType(source, R.id.tv_gold_bean, "field 'tvGoldBean'", TextView.class);
    target.tvHintGoldBean = Utils.findRequiredViewAsType(source, R.id.tv_hint_gold_bean, "field 'tvHintGoldBean'", TextView.class);
    target.tvContentGoods = Utils.findRequiredViewAsType(source, R.id.tv_content_goods, "field 'tvContentGoods'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvContentGoods1 = Utils.findRequiredViewAsType(source, R.id.tv_content_goods1, "field 'tvContentGoods1'", TextView.class);
    target.tvContentGoods2 = Utils.findRequiredViewAsType(source, R.id.tv_content_goods2, "field 'tvContentGoods2'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.webInfo = Utils.findRequiredViewAsType(source, R.id.web_info, "field 'webInfo'", WebView.class);
    target.tvHintIntro = Utils.findRequiredViewAsType(source, R.id.tv_hint_intro, "field 'tvHintIntro'", TextView.class);
    // tv_hint_info gets no field on the activity; only its click is bound, to the no-argument
    // clickwebrsionBtn.
    view = Utils.findRequiredView(source, R.id.tv_hint_info, "method 'clickwebrsionBtn'");
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickwebrsionBtn();
      }
    });
    // ll_collect, ll_message and btn_conversion all forward to the same onViewClicked, which must
    // tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onViewClicked'");
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_conversion, "method 'onViewClicked'");
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout's views.
    target.banner = null;
    target.ivPreview = null;
    target.tvName = null;
    target.tvShare = null;
    target.tvGoldBean = null;
    target.tvHintGoldBean = null;
    target.tvContentGoods = null;
    target.tvPrice = null;
    target.tvContentGoods1 = null;
    target.tvContentGoods2 = null;
    target.ivCollect = null;
    target.tvIntro = null;
    target.webInfo = null;
    target.tvHintIntro = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners hold the activity.
    view2131297497.setOnClickListener(null);
    view2131297497 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;

    // Parent cleanup runs last, the reverse of the constructor order.
    super.unbind();
  }
}
