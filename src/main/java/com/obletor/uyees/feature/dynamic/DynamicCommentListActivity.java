/*
 * Shows the comments on one dynamic post in a RecyclerView, with a message box and a send button,
 * as the view half of an MVP pair with DynamicCommentListPresenterImpl. initView passes the
 * RecyclerView to the presenter, which builds and keeps the adapter. The presenter's refreshData
 * switches load-more on that adapter, so initView must have run before any refresh. Sending reads
 * the post held by the presenter and calls its request helper directly. The presenter answers
 * through refreshCommentCount, showKeyboard, hideKeyboard and disableRefresh, and the close button
 * returns its publishCommentCount to the caller.
 */
package com.obletor.uyees.feature.dynamic;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.listener.TextWatcher;
import com.obletor.uyees.model.entity.DynamicListEntity;

/**
 * 评论列表
 */
public class DynamicCommentListActivity extends BaseActivity<DynamicCommentListView, DynamicCommentListPresenterImpl> implements DynamicCommentListView {

    @Override
    public DynamicCommentListPresenterImpl initPresenter() {
        return new DynamicCommentListPresenterImpl(this, this);
    }

    @Override
    public void initView() {
        // The send button's selected state doubles as the "has text" flag: clickSendBtn sends only
        // while it is selected, and the text watcher in initListener keeps it in step with the
        // input, so it starts unselected to match the empty box.
        findViewById(R.id.btn_send).setSelected(false);

        //初始化顶部状态栏
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));

        //初始化列表控件
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter(((RecyclerView) findViewById(R.id.mRecyclerView))));
    }

    @Override
    public void refreshCommentCount(DynamicListEntity mDynamicListEntity) {
        // The label shows whatever total the entity holds at call time; publishVideoCommentSuccess
        // increments the total before calling here, so a total of 3 becomes 4 and the label reads
        // 共4条评论.
        int count = mDynamicListEntity.getTotalComments();   //更新评论
        mDynamicListEntity.setTotalComments(count);
        ((TextView) findViewById(R.id.tv_count)).setText("共" + String.valueOf(count) + "条评论");
    }

    /**
     * The presenter calls this when a comment-list query ends, to stop the pull-to-refresh
     * spinner.
     */
    @Override
    public void disableRefresh() {
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        //监听文本改变
        ((EditText) findViewById(R.id.et_message)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even only spaces, enables sending; clearing the box in
                // hideKeyboard turns the button off again through this same watcher.
                findViewById(R.id.btn_send).setSelected(s.toString().length() > 0);
            }
        });

        //监听刷新
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from the first page and turns load-more off until the query ends.
                mPresenter.refreshData();
            }
        });
    }

    @OnClick(R.id.iv_close)
    @Override
    public void clickCloseBtn() {
        //关闭评论列表
        Intent intent = new Intent();
        // The caller reads the added-comment count from the "addCount" extra, together with
        // RESULT_OK.
        intent.putExtra("addCount", mPresenter.publishCommentCount);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.view_placeholder)
    @Override
    public void clickFinsh() {
        // Tapping the placeholder view closes without setting a result, unlike clickCloseBtn, so
        // the caller gets no "addCount" extra from this path.
        finish();
    }

    @OnClick(R.id.btn_send)
    @Override
    public void clickSendBtn(View mView) {
        //发布评论
        if (mView.isSelected()) {
            // The first argument is the post's userId parsed with Integer.valueOf, which throws
            // NumberFormatException for a null or non-decimal value; the text is sent exactly as
            // typed.
            mPresenter.mRequestHelper.addComment(Integer.valueOf(mPresenter.mDynamicListEntity.userId), ((EditText) findViewById(R.id.et_message)).getText().toString(), mPresenter.mDynamicListEntity.id);
        }
    }

    @Override
    public void showKeyboard(String hint) {
        //焦点到输入框
        ((EditText) findViewById(R.id.et_message)).setHint(hint);
        // Focus moves first so that the delayed showSoftInput has a focused EditText to attach to.
        findViewById(R.id.et_message).requestFocus();

        //显示软键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                // This runs 50 ms later, posted through a Handler on the current thread's Looper;
                // SHOW_FORCED asks the input method to show even though the request did not come
                // from a user tap on the field.
                manager.showSoftInput(findViewById(R.id.et_message), InputMethodManager.SHOW_FORCED);
            }
        }, 50);
    }

    @Override
    public void hideKeyboard() {
        //清空数据
        ((EditText) findViewById(R.id.et_message)).getText().clear();
        ((EditText) findViewById(R.id.et_message)).setHint(R.string.comment_list_edit_hint_message);

        //隐藏软键盘
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(findViewById(R.id.et_message).getWindowToken(), 0);
    }

    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.iv_close), 88, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_send), 158, 0);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_title), 0, 88);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_message), 0, 98);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_placeholder), 0, 380);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_1), 0, 1);

        mAdaptiveUtils.setViewPadding(findViewById(R.id.iv_close), 26);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.et_message), 10, 0, 10, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_title), 24, 0, 0, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_message), 24, 10, 24, 10);

        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_title), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.tv_count), 30);
        mAdaptiveUtils.setTextSize(findViewById(R.id.et_message), 30);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_comment_list;
    }
}
