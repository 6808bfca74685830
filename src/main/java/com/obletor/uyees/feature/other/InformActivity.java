/*
 * Report screen. The user types a reason in et_suggest and taps submit, and the activity hands the
 * text to InformPresenterImpl, which picks the report target and sends the report. The presenter
 * receives this activity both as its view and as the Activity it finishes after a successful
 * report.
 */
package com.obletor.uyees.feature.other;

import android.widget.EditText;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

public class InformActivity extends CommonTitleBarActivity<InformView,InformPresenterImpl> implements InformView {

    @Override
    public InformPresenterImpl initPresenter() {
        // The same object is passed twice, once as the InformView and once as the Activity.
        return new InformPresenterImpl(this,this);
    }


    @Override
    public void initView() {
        super.initView();
        tv_title.setText(R.string.inform_title);
    }

    @Override
    @OnClick(R.id.btn_submit)
    public void clickSubmitBtn() {
        // Passes the raw text without trimming. The empty check and the choice of request both
        // happen in the presenter.
        mPresenter.submit(((EditText)findViewById(R.id.et_suggest)).getText().toString());
    }


    /**
     * Sizes the cause row, submit button, radio group and edit box, and sets drawable padding and
     * text size on each of the five reason options.
     */
    @Override
    public void adaptiveView() {
        super.adaptiveView();
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.tv_inform_cause), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_submit), 0, 98);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.mRadioGroup), 0, 300);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.rl_edit), 0, 280);

        mAdaptiveUtils.setViewPadding(findViewById(R.id.rl_edit), 24);
        mAdaptiveUtils.setDrawablePadding(findViewById(R.id.rb_tort), 20);
        mAdaptiveUtils.setDrawablePadding(findViewById(R.id.rb_obscenity), 20);
        mAdaptiveUtils.setDrawablePadding(findViewById(R.id.rb_fake), 20);
        mAdaptiveUtils.setDrawablePadding(findViewById(R.id.rb_sensitive_information), 20);
        mAdaptiveUtils.setDrawablePadding(findViewById(R.id.rb_advertising), 20);

        mAdaptiveUtils.setTextSize(findViewById(R.id.et_suggest), 26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_size), 26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_inform_cause), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_submit), 36);
        mAdaptiveUtils.setTextSize(findViewById(R.id.rb_tort), 26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.rb_obscenity), 26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.rb_fake), 26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.rb_sensitive_information), 26);
        mAdaptiveUtils.setTextSize(findViewById(R.id.rb_advertising), 26);

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_inform;
    }

}
