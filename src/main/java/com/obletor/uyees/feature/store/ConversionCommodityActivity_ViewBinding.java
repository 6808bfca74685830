/*
 * Binds the views of the commodity exchange screen to fields of ConversionCommodityActivity and
 * sends all of their clicks to its one onViewClicked handler. The two-argument constructor does
 * the work. It lets the base title-bar binding run first, then looks up each id under source and
 * stores the view in the activity. For clickable views it also installs a debouncing click
 * listener and keeps the view in a field of its own. unbind reverses this: it clears the
 * activity's fields and every stored listener before handing off to the base class, and it may run
 * only once per binding.
 */
package com.obletor.uyees.feature.store;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

public class ConversionCommodityActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {
  /**
   * Activity whose fields get filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ConversionCommodityActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; each stays non-null from
   * construction until unbind.
   */
  private View ivZhifubaoView;
  private View ivWeixinView;
  private View btnSelectAddressView;
  private View rlConsigneeInfoView;
  private View ibMinusView;
  private View ibPlusView;
  private View llZhifubaoView;
  private View llWeixinView;
  private View btnPayView;
  private View btnCancleView;

  @UiThread
  public ConversionCommodityActivity_ViewBinding(ConversionCommodityActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversionCommodityActivity_ViewBinding(final ConversionCommodityActivity target, View source) {
    // The base binding goes first so the title bar views are in place before this screen's own
    // views are bound.
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws an IllegalStateException that quotes this description
    // when the id is missing, so a layout without the view fails at bind time rather than at first
    // use.
    view = Utils.findRequiredView(source, R.id.iv_zhifubao, "field 'ivZhifubao' and method 'onViewClicked'");
    // castView throws if the view found under this id is not an ImageView.
    target.ivZhifubao = Utils.castView(view, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    ivZhifubaoView = view;
    // Every clickable view here gets the same kind of debouncing listener, which filters rapid
    // repeat clicks. onViewClicked receives the clicked view, the only thing that tells the
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onViewClicked'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_address, "field 'btnSelectAddress' and method 'onViewClicked'");
    target.btnSelectAddress = Utils.castView(view, R.id.btn_select_address, "field 'btnSelectAddress'", Button.class);
    btnSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener, so unbind only
    // nulls them.
    target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tvConsigneeName'", TextView.class);
    target.tvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    target.tvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address, "field 'tvConsigneeAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_consignee_info, "field 'rlConsigneeInfo' and method 'onViewClicked'");
    target.rlConsigneeInfo = Utils.castView(view, R.id.rl_consignee_info, "field 'rlConsigneeInfo'", RelativeLayout.class);
    rlConsigneeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoldBean = Utils.findRequiredViewAsType(source, R.id.tv_gold_bean, "field 'tvGoldBean'", TextView.class);
    target.etLeaveMessage = Utils.findRequiredViewAsType(source, R.id.et_leave_message, "field 'etLeaveMessage'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvXiaoji = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji, "field 'tvXiaoji'", TextView.class);
    target.tvXiaojijine = Utils.findRequiredViewAsType(source, R.id.tv_xiaojijine, "field 'tvXiaojijine'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // From here on, the views are click sources only; no field on the activity receives them, only
    // the local field kept for unbind.
    view = Utils.findRequiredView(source, R.id.ib_minus, "method 'onViewClicked'");
    ibMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_plus, "method 'onViewClicked'");
    ibPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "method 'onViewClicked'");
    llZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'onViewClicked'");
    llWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle, "method 'onViewClicked'");
    btnCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a repeat call hits the null check and throws instead of
    // clearing fields twice.
    ConversionCommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned, so reading any of them after unbind
    // yields null.
    target.ivZhifubao = null;
    target.ivWeixin = null;
    target.btnSelectAddress = null;
    target.tvConsigneeName = null;
    target.tvConsigneePhone = null;
    target.tvConsigneeAddress = null;
    target.rlConsigneeInfo = null;
    target.ivPreview = null;
    target.tvName = null;
    target.tvGoldBean = null;
    target.etLeaveMessage = null;
    target.tvCount = null;
    target.tvXiaoji = null;
    target.tvXiaojijine = null;
    target.tvTotalPrice = null;

    // Listeners are detached before the stored views are dropped; each listener holds the final
    // target captured by the constructor.
    ivZhifubaoView.setOnClickListener(null);
    ivZhifubaoView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
    btnSelectAddressView.setOnClickListener(null);
    btnSelectAddressView = null;
    rlConsigneeInfoView.setOnClickListener(null);
    rlConsigneeInfoView = null;
    ibMinusView.setOnClickListener(null);
    ibMinusView = null;
    ibPlusView.setOnClickListener(null);
    ibPlusView = null;
    llZhifubaoView.setOnClickListener(null);
    llZhifubaoView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnCancleView.setOnClickListener(null);
    btnCancleView = null;

    // Base title bar bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
