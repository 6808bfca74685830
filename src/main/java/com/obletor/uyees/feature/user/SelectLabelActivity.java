/*
 * Label picker screen that shows a four-column grid whose adapter comes from
 * SelectLabelPresenterImpl. Submitting sends the presenter's selected system and custom labels
 * through settingLabel. When the custom label editor returns OK, the new label goes in just before
 * addLabelBtn, which stays last in the list.
 */
package com.obletor.uyees.feature.user;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.model.entity.LabelEntity;

public class SelectLabelActivity extends CommonTitleBarActivity<SelectLabelView, SelectLabelPresenterImpl> implements SelectLabelView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    //请求码-编辑自定义标签
    public static final int REQUEST_CODE_EDIT_CUSTOM_LABEL = 1;

    @Override
    public SelectLabelPresenterImpl initPresenter() {
        return new SelectLabelPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        super.initView();
        //初始化页面头部标题
        tv_title.setText(R.string.select_label_select_label);
        tv_submit.setText(R.string.select_label_confirm);
        //初始化Recycler
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(mPresenter.getAdapter());
    }

    @Override
    @OnClick(R.id.tv_submit)
    public void clickSubmitBtn() {
        mPresenter.mRequestHelper.settingLabel(mPresenter.generateSelectedSystemLabel(),
                mPresenter.generateSelectedCustomLabel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EDIT_CUSTOM_LABEL://添加自定义标签-返回
                    //添加自定义标签
                    mPresenter.mAdapter.remove(mPresenter.mAdapter.getData().size() - 1);
                    // data must be non-null here because getStringExtra is called on it; the new
                    // label gets the ID "0".
                    mPresenter.mAdapter.addData(new LabelEntity(String.valueOf(0L),
                            data.getStringExtra("labelName"), true));
                    mPresenter.mAdapter.addData(mPresenter.addLabelBtn);
                    mPresenter.mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
        mAdaptiveUtils.setViewPadding(findViewById(R.id.mRecyclerView), 12, 36, 12, 36);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_select_label;
    }
}
