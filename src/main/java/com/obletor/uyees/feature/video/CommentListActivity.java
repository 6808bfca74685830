/*
 * Shows a video's comments in a RecyclerView with swipe-to-refresh, a comment-count header and a
 * message box for posting a comment or a reply. Views are looked up by id each time they are used.
 * Loading, paging and publishing are handled by CommentListPresenterImpl, which calls back into
 * refreshCommentCount, disableRefresh, showKeyboard and hideKeyboard. The send button reads the
 * presenter's videoInfo and selectedCommentID to build the publish request. Closing with the close
 * icon returns the presenter's publishCommentCount as the "addCount" result extra.
 */
package com.obletor.uyees.feature.video;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseActivity;
import com.obletor.uyees.model.entity.VideoEntity;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.model.realm.VideoRealm;
import com.obletor.uyees.utils.ToastUtils;

public class CommentListActivity extends BaseActivity<CommentListView, CommentListPresenterImpl> implements CommentListView {

    @Override
    public CommentListPresenterImpl initPresenter() {
        // The activity is passed twice, once as the view callback and once as the Activity
        // context.
        return new CommentListPresenterImpl(this, this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_comment_list;
    }

    /**
     * getAdapter receives the RecyclerView so the presenter can attach its load-more listener to
     * it. This is also the only place the presenter's mAdapter is created, so it must run before
     * any refreshData call.
     */
    @Override
    public void initView() {
        mStatusBarUtils.setStatusBarView(findViewById(R.id.view_status_bar));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter(((RecyclerView) findViewById(R.id.mRecyclerView))));
    }

    @Override
    public void refreshCommentCount(VideoEntity videoInfo) {
        // The count is read from the local Realm record for this id, not from the entity. That way
        // it reflects the +1 that publishVideoCommentSuccess writes before calling back here.
        VideoRealm videoRealm = RealmUtils.getInstance().queryVideoInfo(videoInfo.getId());
        ((TextView) findViewById(R.id.tv_count)).setText(getString(R.string.comment_list_comment_count, String.valueOf(videoRealm.getCommentCount())));
    }

    /**
     * The presenter calls this when a list request ends and again when a load-more starts, so the
     * pull spinner and the load-more footer are not shown together.
     */
    @Override
    public void disableRefresh() {
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setRefreshing(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        ((SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down reloads from page 1 through the presenter.
                mPresenter.refreshData();
            }
        });
    }

    @Override
    @OnClick(R.id.iv_close)
    public void clickCloseBtn() {
        // Only this close path sets a result. clickFinish finishes without one, so the caller gets
        // RESULT_CANCELED and no "addCount" extra.
        Intent intent = new Intent();
        intent.putExtra("addCount", ((CommentListPresenterImpl) mPresenter).publishCommentCount);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    @OnClick(R.id.view_placeholder)
    public void clickFinish() {
        finish();
    }

    @Override
    @OnClick(R.id.btn_send)
    public void clickSendBtn(View view) {
        // TextUtils.isEmpty only rejects zero-length text, so whitespace-only text is still sent.
        // The third argument is -1 unless a row was tapped to reply. The box is not cleared here;
        // hideKeyboard clears it after a successful publish.
        if (!TextUtils.isEmpty(((EditText) findViewById(R.id.et_message)).getText().toString())) {
            ((CommentListPresenterImpl) mPresenter).mRequestHelper.publishVideoComment(((CommentListPresenterImpl) mPresenter).videoInfo.getId(), ((EditText) findViewById(R.id.et_message)).getText().toString(), ((CommentListPresenterImpl) mPresenter).selectedCommentID);
        } else {
            ToastUtils.showToast("评论不能为空");
        }
    }

    @Override
    public void showKeyboard(String hint) {
        ((EditText) findViewById(R.id.et_message)).setHint(hint);
        // Focus is requested first. Showing the keyboard is then posted 50 ms later, so the field
        // already holds focus when SHOW_FORCED is applied.
        findViewById(R.id.et_message).requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(findViewById(R.id.et_message), InputMethodManager.SHOW_FORCED);
            }
        }, 50);
    }

    @Override
    public void hideKeyboard() {
        ((EditText) findViewById(R.id.et_message)).getText().clear();
        ((EditText) findViewById(R.id.et_message)).setHint(R.string.comment_list_edit_hint_message);
        // The window token of the message field identifies the window whose keyboard is hidden.
        // The text and hint are reset first, so the next message starts blank as a top-level
        // comment.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(findViewById(R.id.et_message).getWindowToken(), 0);
    }

    /**
     * Fixed numeric sizes, paddings and text sizes for the header, message row, close icon and
     * outside placeholder are handed to mAdaptiveUtils.
     */
    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.iv_close), 88, 88);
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

}
