/*
 * Binds a ConversionActivity's text, input, button and list views to its fields, and sends clicks
 * on both conversion buttons to the activity's onViewClicked. The constructor lets
 * CommonTitleBarActivity_ViewBinding bind first and then looks up each view by id. unbind works in
 * the other direction: it nulls the fields, detaches the two listeners and calls the parent's
 * unbind last. After unbind the binding cannot be used again.
 */
package com.obletor.uyees.feature.menu;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity_ViewBinding;

/**
 * ConversionActivity的ButterKnife的view绑定类
 */

public class ConversionActivity_ViewBinding extends CommonTitleBarActivity_ViewBinding {

    /**
     * Kept so unbind can reach the same activity; nulling it marks the binding as cleared.
     */
    private ConversionActivity target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    private View yingcoinButtonView, goldbeanButtonView;

    @UiThread
    public ConversionActivity_ViewBinding(ConversionActivity target) {
        // Searches from the window's decor view, so every id below must exist somewhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConversionActivity_ViewBinding(final ConversionActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another class; the
        // quoted text names the field in that error.
        target.tvYingCoin = Utils.findRequiredViewAsType(source, R.id.tv_ying_coin, "field 'tvYingCoin'", TextView.class);
        target.tvGoldBean = Utils.findRequiredViewAsType(source, R.id.tv_gold_bean, "field 'tvGoldBean'", TextView.class);
        target.tvYingCoinText1 = Utils.findRequiredViewAsType(source, R.id.tv_ying_coin_text1, "field 'tvYingCoinText1'", TextView.class);
        target.tvGoldBeanText1 = Utils.findRequiredViewAsType(source, R.id.tv_gold_bean_text1, "field 'tvGoldBeanText1'", TextView.class);
        target.etYingCoinNumber = Utils.findRequiredViewAsType(source, R.id.et_ying_coin_number, "field 'etYingCoinNumber'", EditText.class);
        // Found as a plain View first, so the same object can be cast into the field and also
        // receive the click listener.
        View yingView = Utils.findRequiredView(source, R.id.btn_yingcoin_or_goldbean_conversion, "field 'btnYingcoinOrGoldbeanConversion' and method 'onViewClicked'");
        target.btnYingcoinOrGoldbeanConversion = Utils.castView(yingView, R.id.btn_yingcoin_or_goldbean_conversion, "field 'btnYingcoinOrGoldbeanConversion'", TextView.class);
        yingcoinButtonView = yingView;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a quick double tap triggers one conversion.
        yingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons call the same onViewClicked and pass the clicked view, so the
                // activity tells them apart by that view.
                target.onViewClicked(p0);
            }
        });

        target.tvGoldBeanText2 = Utils.findRequiredViewAsType(source, R.id.tv_gold_bean_text2, "field 'tvGoldBeanText2'", TextView.class);
        target.tvYingCoinText2 = Utils.findRequiredViewAsType(source, R.id.tv_ying_coin_text2, "field 'tvYingCoinText2'", TextView.class);
        target.etGoldBeanNumber = Utils.findRequiredViewAsType(source, R.id.et_gold_bean_number, "field 'etGoldBeanNumber'", EditText.class);
        View goldView = Utils.findRequiredView(source, R.id.btn_goldbean_or_yingcoin_conversion, "field 'btnGoldbeanOrYingcoinConversion' and method 'onViewClicked'");
        target.btnGoldbeanOrYingcoinConversion = Utils.castView(goldView, R.id.btn_goldbean_or_yingcoin_conversion, "field 'btnGoldbeanOrYingcoinConversion'", TextView.class);
        goldbeanButtonView = goldView;
        goldView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConversionActivity target = this.target;
        // A second call finds the target null and throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYingCoin = null;
        target.tvGoldBean = null;
        target.tvYingCoinText1 = null;
        target.tvGoldBeanText1 = null;
        target.etYingCoinNumber = null;
        target.btnYingcoinOrGoldbeanConversion = null;
        target.tvGoldBeanText2 = null;
        target.tvYingCoinText2 = null;
        target.etGoldBeanNumber = null;
        target.btnGoldbeanOrYingcoinConversion = null;
        target.recyclerView = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        yingcoinButtonView.setOnClickListener(null);
        yingcoinButtonView = null;
        goldbeanButtonView.setOnClickListener(null);
        goldbeanButtonView = null;

        super.unbind();
    }
}
