/*
 * Shows the wallet screen and keeps it current. Each resume, each pull-to-refresh and each child
 * screen that returns RESULT_OK asks MyWalletPresenterImpl for the fund details. The presenter
 * then calls refreshShowData with the parsed FundEntity, and calls disableRefresh when the query
 * ends. The three buttons open the conversion, withdraw and top-up screens for a result. The
 * withdraw click reads its amount back from the text the last refresh wrote, so that field is the
 * state the click handler depends on. adaptiveView sizes the rows, buttons and texts through
 * mAdaptiveUtils.
 */
package com.obletor.uyees.feature.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.model.entity.FundEntity;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.ToastUtils;

public class MyWalletActivity extends CommonTitleBarActivity<MyWalletView, MyWalletPresenterImpl> implements MyWalletView {

    /**
     * Request codes for the three child screens. They differ, but onActivityResult never checks
     * them, so any child that returns RESULT_OK triggers the same re-query.
     */
    public static final int REQUEST_CODE_CONVERSION = 0x01;
    public static final int REQUEST_CODE_WITHDRAW_DEPOSIT = 0x02;
    public static final int REQUEST_CODE_TOP_UP = 0x03;

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_today_coin)
    TextView tvTodayCoin;
    @BindView(R.id.tv_today_gold)
    TextView tvTodayGold;
    @BindView(R.id.tv_hint_accumulative_earnings)
    TextView tvHintAccumulativeEarnings;
    @BindView(R.id.tv_accumulative_earnings)
    TextView tvAccumulativeEarnings;
    @BindView(R.id.tv_unit_accumulative_earnings)
    TextView tvUnitAccumulativeEarnings;
    @BindView(R.id.btn_conversion)
    Button btnConversion;
    @BindView(R.id.rl_accumulative_earnings)
    LinearLayout rlAccumulativeEarnings;
    @BindView(R.id.tv_hint_withdraw_deposit_sum)
    TextView tvHintWithdrawDepositSum;
    @BindView(R.id.tv_withdraw_deposit_sum)
    TextView tvWithdrawDepositSum;
    @BindView(R.id.tv_unit_withdraw_deposit_sum)
    TextView tvUnitWithdrawDepositSum;
    @BindView(R.id.btn_withdraw_deposit)
    Button btnWithdrawDeposit;
    @BindView(R.id.rl_withdraw_deposit_sum)
    LinearLayout rlWithdrawDepositSum;
    @BindView(R.id.tv_hint_my_gold_bean)
    TextView tvHintMyGoldBean;
    @BindView(R.id.tv_my_gold_bean)
    TextView tvMyGoldBean;
    @BindView(R.id.tv_unit_my_gold_bean)
    TextView tvUnitMyGoldBean;
    @BindView(R.id.btn_top_up)
    Button btnTopUp;
    @BindView(R.id.rl_my_gold_bean)
    LinearLayout rlMyGoldBean;
    @BindView(R.id.view_placeholder)
    View viewPlaceholder;
    @BindView(R.id.tv_hint_warm_prompt)
    TextView tvHintWarmPrompt;
    @BindView(R.id.tv_warm_prompt)
    TextView tvWarmPrompt;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public MyWalletPresenterImpl initPresenter() {
        // The activity passes itself twice: once as the view that receives the presenter's
        // callbacks, and once as the Activity context.
        return new MyWalletPresenterImpl(this, this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(R.string.my_wallet_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here reloads the balances every time the screen comes back to the front,
        // including when a child screen closes without RESULT_OK.
        mPresenter.refreshData();
    }

    @Override
    public void refreshShowData(FundEntity fundInfo) {
        tvTodayCoin.setText(String.valueOf(fundInfo.getDialyCoin()));
        tvTodayGold.setText(fundInfo.getTotal());
        tvAccumulativeEarnings.setText(String.valueOf(fundInfo.getCoin()));
        tvWithdrawDepositSum.setText(String.valueOf(fundInfo.getWithdrawMoney()));
        tvMyGoldBean.setText(String.valueOf(fundInfo.getGold()));
    }

    @Override
    public void disableRefresh() {
        // Stops the pull-to-refresh spinner. The presenter calls this from the fund query's end
        // callback.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        // A swipe runs the same query as onResume. The spinner keeps turning until disableRefresh
        // is called.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshData();
            }
        });
    }

    @OnClick({R.id.btn_conversion, R.id.btn_top_up, R.id.btn_withdraw_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_conversion:
                ActivityUtils.startActivityForResult(this, ConversionActivity.class, REQUEST_CODE_CONVERSION);
                break;
            case R.id.btn_withdraw_deposit:
                // Withdrawal needs the displayed sum to be non-empty and to parse as an integer of
                // at least 200. For example, "150" shows the toast, while "200" opens
                // WithdrawDepositActivity with "money" set to "200". An empty field fails the
                // first check and goes to the toast without being parsed.
                if (!TextUtils.isEmpty(tvWithdrawDepositSum.getText().toString()) && Integer.parseInt(tvWithdrawDepositSum.getText().toString()) >= 200) {
                    Bundle bundle = new Bundle();
                    bundle.putString("money", tvWithdrawDepositSum.getText().toString());
                    ActivityUtils.startActivityForResult(this, WithdrawDepositActivity.class, bundle, REQUEST_CODE_WITHDRAW_DEPOSIT);
                } else {
                    ToastUtils.showToast("提现金额不能低于200");
                }
                break;
            case R.id.btn_top_up:
                ActivityUtils.startActivityForResult(this, TopUpActivity.class, REQUEST_CODE_TOP_UP);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // This is the same query refreshData makes, called on the request helper directly. Its
            // results come back through the presenter's onSuccess and onEnd, like any other
            // refresh.
            mPresenter.mRequestHelper.queryFundDetails();
        }
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();

        // The three rows, their unit labels and their buttons each get identical values so the
        // rows line up.
        mAdaptiveUtils.setViewMeasure(tvUnitAccumulativeEarnings, 60, 0);
        mAdaptiveUtils.setViewMeasure(tvUnitWithdrawDepositSum, 60, 0);
        mAdaptiveUtils.setViewMeasure(tvUnitMyGoldBean, 60, 0);

        mAdaptiveUtils.setViewMeasure(btnConversion, 112, 56);
        mAdaptiveUtils.setViewMeasure(btnWithdrawDeposit, 112, 56);
        mAdaptiveUtils.setViewMeasure(btnTopUp, 112, 56);
        mAdaptiveUtils.setViewMeasure(rlAccumulativeEarnings, 0, 108);
        mAdaptiveUtils.setViewMeasure(rlWithdrawDepositSum, 0, 108);
        mAdaptiveUtils.setViewMeasure(rlMyGoldBean, 0, 108);
        mAdaptiveUtils.setViewMeasure(viewPlaceholder, 0, 100);

        mAdaptiveUtils.setViewPadding(tvWarmPrompt, 24, 20, 24, 0);
        mAdaptiveUtils.setViewPadding(tvHintWarmPrompt, 24, 0, 0, 0);

        mAdaptiveUtils.setViewPadding(rlAccumulativeEarnings, 24, 0, 24, 0);
        mAdaptiveUtils.setViewPadding(rlWithdrawDepositSum, 24, 0, 24, 0);
        mAdaptiveUtils.setViewPadding(rlMyGoldBean, 24, 0, 24, 0);

        mAdaptiveUtils.setTextSize(tvAccumulativeEarnings, 34);
        mAdaptiveUtils.setTextSize(tvWithdrawDepositSum, 34);
        mAdaptiveUtils.setTextSize(tvMyGoldBean, 34);
        // The today-earnings hint has no bound field, so it is looked up by id here.
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_hint_today_earnings), 28);
        mAdaptiveUtils.setTextSize(tvHintAccumulativeEarnings, 28);
        mAdaptiveUtils.setTextSize(tvHintWithdrawDepositSum, 28);
        mAdaptiveUtils.setTextSize(tvHintMyGoldBean, 28);
        mAdaptiveUtils.setTextSize(tvUnitAccumulativeEarnings, 24);
        mAdaptiveUtils.setTextSize(tvUnitWithdrawDepositSum, 24);
        mAdaptiveUtils.setTextSize(tvUnitMyGoldBean, 24);
        mAdaptiveUtils.setTextSize(btnConversion, 24);
        mAdaptiveUtils.setTextSize(btnWithdrawDeposit, 24);
        mAdaptiveUtils.setTextSize(btnTopUp, 24);
    }
}
