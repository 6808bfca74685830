/*
 * Collects a business-cooperation application for one film and posts it. The presenter reads the
 * film from the start bundle in initData and shows its name through refreshShowData. Pressing
 * submit reads the five fields, checks them in form order, and sends them with the film's id
 * through the presenter's request helper. On the success callback for request 115, the presenter
 * shows a toast and closes the screen.
 */
package com.obletor.uyees.feature.movie;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.base.BaseView;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.model.entity.MovieEntity;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;

/**
 * 商务合作申请
 *
 * Started with the film in the bundle ("movieInfo"). The form is posted to v3/api/film/coop/add
 * (request 115); a successful reply closes the screen.
 */
public class CooperationApplyActivity extends CommonTitleBarActivity<BaseView, CooperationApplyActivity.CooperationApplyPresenter>
        implements BaseView {

    /**
     * Looked up once in initView and read only in clickSubmitBtn; they keep no state of their own.
     */
    private EditText etItem;
    private EditText etBudget;
    private EditText etDescribe;
    private EditText etContact;
    private EditText etEmail;

    @Override
    public CooperationApplyPresenter initPresenter() {
        return new CooperationApplyPresenter(this, this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_cooperation_apply;
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("合作申请");
        tv_submit.setText("提交");
        etItem = findViewById(R.id.et_item);
        etBudget = findViewById(R.id.et_budget);
        etDescribe = findViewById(R.id.et_describe);
        etContact = findViewById(R.id.et_contact);
        etEmail = findViewById(R.id.et_email);
    }

    @Override
    public void initListener() {
        super.initListener();
        // tv_submit comes from the title-bar base and is set to 提交 in initView; this listener is
        // its only action.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSubmitBtn();
            }
        });
    }

    /**
     * 刷新影视信息
     */
    public void refreshShowData(MovieEntity movieInfo) {
        ((TextView) findViewById(R.id.tv_movie_name)).setText(movieInfo.getName());
    }

    /**
     * Checks the form and posts it. Nothing is sent while a field is missing or invalid.
     */
    public void clickSubmitBtn() {
        // movieInfo stays null when the bundle had no film, so this is checked before any field
        // and nothing can be sent without a film id.
        if (mPresenter.movieInfo == null) {
            ToastUtils.showToast("影视信息不存在");
            return;
        }
        String item = etItem.getText().toString().trim();
        String budgetText = etBudget.getText().toString().trim();
        String describe = etDescribe.getText().toString().trim();
        String contact = etContact.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        if (StringUtils.isEmpty(item)) {
            ToastUtils.showToast("请输入合作项目");
            return;
        }
        // Empty or non-numeric text such as "abc" throws and gets the budget toast; "0" or "-5"
        // parse but are rejected by the next check.
        double budget;
        try {
            budget = Double.parseDouble(budgetText);
        } catch (NumberFormatException e) {
            ToastUtils.showToast("请输入正确的预算");
            return;
        }
        if (budget <= 0) {
            ToastUtils.showToast("请输入正确的预算");
            return;
        }
        if (StringUtils.isEmpty(describe)) {
            ToastUtils.showToast("请输入合作描述");
            return;
        }
        if (StringUtils.isEmpty(contact)) {
            ToastUtils.showToast("请输入联系方式");
            return;
        }
        // The whole trimmed text must match: word characters, dots, plus or minus signs, then "@",
        // then a domain with at least one dot. An empty field fails, so an email is required.
        if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            ToastUtils.showToast("请输入正确的电子邮箱");
            return;
        }
        // The budget goes out as the parsed double; all the text fields go out trimmed.
        mPresenter.mRequestHelper.applyBusinessCooperation(mPresenter.movieInfo.getId(), item, budget, describe, contact, email);
    }

    /**
     * Holds the film from the bundle and handles the reply of the application.
     */
    public static class CooperationApplyPresenter extends BasePresenter<BaseView> {

        /**
         * Read by the activity on submit; null until initData finds a film in the bundle.
         */
        public MovieEntity movieInfo;

        public CooperationApplyPresenter(BaseView view, Activity activity) {
            super(view, activity);
        }

        @Override
        public void initData(Bundle bundle) {
            if (bundle == null) {
                return;
            }
            // The name view is only filled when a film was found; otherwise the layout keeps its
            // own text.
            movieInfo = bundle.getParcelable("movieInfo");
            if (movieInfo != null) {
                ((CooperationApplyActivity) mActivity).refreshShowData(movieInfo);
            }
        }

        @Override
        public void onSuccess(String result, int requestID) {
            // The base handling runs first for every request; request IDs other than 115 do
            // nothing more here.
            super.onSuccess(result, requestID);
            switch (requestID) {
                case 115: // 商务合作申请
                    ToastUtils.showToast("申请已提交");
                    mActivity.finish();
                    break;
            }
        }
    }
}
