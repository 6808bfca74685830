/*
 * Shows the account-cancellation screen. Its one button opens a confirmation dialog: the keep
 * choice closes the screen, and the confirm choice asks the presenter's request helper to cancel
 * the account.
 */
package com.obletor.uyees.feature.account;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.feature.dialog.CancellationDialog;

/**
 * 注销账号界面
 **/

public class AccountCancellationActivity extends CommonTitleBarActivity<AccountCancellationView, AccountCancellationPresenterImpl>
        implements AccountCancellationView {

    @BindView(R.id.btn_cancellation)
    TextView btnCancellation;
    /**
     * Replaced on every button click; the lambda reads this field to dismiss the dialog it belongs
     * to.
     */
    private CancellationDialog cancellationDialog;

    @Override
    public int getLayoutID() {
        return R.layout.activity_account_cancellation;
    }

    @Override
    public AccountCancellationPresenterImpl initPresenter() {
        return new AccountCancellationPresenterImpl(this, this);
    }

    /**
     * Left empty: nothing on this screen is refreshed from data.
     */
    @Override
    public void refreshShowData() {

    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(R.string.account_cancellation_title);
    }

    @OnClick(R.id.btn_cancellation)
    public void onViewClicked() {
        //注销账号dialog
        cancellationDialog = new CancellationDialog(this, v -> {
            switch (v.getId()) {
                case R.id.tv_retain:
                    finish();
                    cancellationDialog.dismiss();
                    break;
                case R.id.tv_cancellation:
                    // The dialog is not dismissed on this path.
                    mPresenter.mRequestHelper.cancelAccount();
                    break;
                default:
                    break;
            }
        });
        // Each click shows a new dialog instance.
        cancellationDialog.show();


    }

}
