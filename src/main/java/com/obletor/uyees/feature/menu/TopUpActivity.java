/*
 * Top-up screen that shows the balance, a fixed list of top-up items and a WeChat/Alipay choice.
 * The layout, the list adapter and the payment mode are held by TopUpPresenterImpl. The activity
 * only reflects the chosen mode in the radio buttons and forwards payment-success events from
 * EventBus to the presenter. It registers with EventBus in initView and unregisters in onDestroy,
 * so it gets events for its whole lifetime.
 */
package com.obletor.uyees.feature.menu;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.model.entity.FundEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 橙币充值界面
 */

public class TopUpActivity extends CommonTitleBarActivity<TopUpView, TopUpPresenterImpl> implements TopUpView, RadioGroup.OnCheckedChangeListener {
    // 充值列表
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Override
    public TopUpPresenterImpl initPresenter() {
        return new TopUpPresenterImpl(this, this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.top_up_activity;
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(R.string.top_up_title);
        // Registration here has to be matched by the unregister in onDestroy, or EventBus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);

        // 设置选择的充值方式,默认显示微信支付
        findViewById(R.id.rb_wechat_pay).setSelected(true);

        // 设置充值列表不可滚动
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            // Vertical scrolling is switched off, so every item is laid out at once in the list's
            // full height.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mPresenter.getAdapter()); // 获取充值列表
    }

    /**
     * 更新显示数据
     */
    @Override
    public void refreshShowData(FundEntity fundEntity) {
        ((TextView) findViewById(R.id.tv_balance)).setText(String.valueOf(
            fundEntity.getGold()));
    }

    @Override
    public void initListener() {
        super.initListener();
        ((RadioGroup) findViewById(R.id.mRadioGroup))
            .setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Sets the presenter's payMode to 1 for WeChat or 2 for Alipay. Any other checked id
        // leaves payMode as it was.
        switch (checkedId) {
            case R.id.rb_wechat_pay:
                mPresenter.payMode = 1;
                break;
            case R.id.rb_alipay:
                mPresenter.payMode = 2;
                break;
        }
        // The selected state is taken from payMode rather than from checkedId, so the two buttons
        // always agree with the mode the presenter will use.
        findViewById(R.id.rb_wechat_pay).setSelected(mPresenter.payMode == 1);
        findViewById(R.id.rb_alipay).setSelected(mPresenter.payMode == 2);
    }

    @Override
    public void adaptiveView() {
        // After the base class adjusts its own views, each size and text size here is handed to
        // mAdaptiveUtils for one view.
        super.adaptiveView();
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.rb_wechat_pay), 200, 50);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.rb_alipay), 200, 50);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_top), 0, 400);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_1), 60, 0);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder_2), 0, 40);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_balance), 80);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_balance), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.rb_wechat_pay), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.rb_alipay), 28);
    }

    /**
     * 微信支付成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(String code) {
        // Any String posted on the default EventBus lands here on the main thread. The code value
        // is ignored, and the presenter is asked to fetch the WeChat top-up result.
        mPresenter.topupWXResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so no further events reach this activity.
        EventBus.getDefault().unregister(this);
    }
}
