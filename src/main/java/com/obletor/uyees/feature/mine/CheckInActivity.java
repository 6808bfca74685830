/*
 * Daily check-in screen. It shows the gold-bean total, the signed-day count with its reward and a
 * horizontal strip of day cells. Tapping the sign-in area or the submit button asks the presenter
 * to sign in. The presenter answers through checkInSuccess, checkInCount and signTodayStatus,
 * which only change text and the button's look.
 */
package com.obletor.uyees.feature.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;

public class CheckInActivity extends BaseActivity<CheckInView, CheckInPresenterImpl> implements CheckInView {


    @BindView(R.id.tv_golden_count)
    TextView mTvGoldenCount;
    @BindView(R.id.tv_day_count)
    TextView mTvDayCount;
    @BindView(R.id.tv_get_golden_count)
    TextView mTvGetGoldenCount;
    @BindView(R.id.rl_sign_in)
    RelativeLayout mRlSignIn;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @Override
    public int getLayoutID() {
        return R.layout.act_check_in;
    }

    @Override
    public CheckInPresenterImpl initPresenter() {
        return new CheckInPresenterImpl(this, this);
    }


    @Override
    public void adaptiveView() {
    }

    @Override
    public void initView() {
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
        mStatusBarUtils.statusBarView.setBackgroundColor(getResources().getColor(R.color.mainColor));
        // The status bar strip gets the main color but starts fully transparent.
        mStatusBarUtils.statusBarView.setAlpha(0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The strip scrolls sideways and its adapter is created and kept by the presenter.
        mRecyclerView.setAdapter(mPresenter.getAdapter(mRecyclerView));
    }

    @OnClick({R.id.rl_sign_in, R.id.btn_submit})
    public void signIn() {
        mPresenter.addSign();
    }

    @Override
    public void checkInSuccess(int day, boolean isCheck) {
        // The presenter passes the count from before a new sign-in, so isCheck adds one here; day
        // 3 with isCheck shows 4 days and a reward of 4*5=20, while without it shows 3 and 15.
        if (isCheck) {
            day++;
            mBtnSubmit.setBackgroundResource(R.drawable.shape_dddddd_bg);
            mBtnSubmit.setText(R.string.checked_in);
        }
        // The reward is always five per signed day, formatted into the sign_in_count string.
        mTvGetGoldenCount.setText(String.format(getString(R.string.sign_in_count), day * 5 + ""));
        mTvDayCount.setText(day + "天");
    }

    @Override
    public void checkInCount(String count) {
        mTvGoldenCount.setText(String.format(getString(R.string.current_golden_bean), count));
    }

    @Override
    public void signTodayStatus(boolean status) {
        // Only a true status changes the button; false leaves its current look and text.
        if (status) {
            mBtnSubmit.setBackgroundResource(R.drawable.shape_dddddd_bg);
            mBtnSubmit.setText(R.string.checked_in);
        }
    }
}
