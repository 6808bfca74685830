/*
 * Drives the comment-list screen. initData reads the "dynamicInfo" parcelable, shows its comment
 * total and starts the first query. refreshData resets to page 1, turns load-more off and asks
 * mRequestHelper for the post's comments. Responses return through onSuccess and onEnd, keyed by
 * request code. A fetched list goes to mAdapterUtils with the current page; a published comment
 * clears the input, raises the total and reloads; the end of a list query stops the spinner and
 * turns load-more back on. getAdapter must run before initData, because every refresh uses the
 * adapter it creates.
 */
package com.obletor.uyees.feature.dynamic;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.CommentEntity;
import com.obletor.uyees.model.entity.DynamicListEntity;
import com.obletor.uyees.model.realm.VideoRealm;
import com.obletor.uyees.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论列表Presenter业务处理
 */
public class DynamicCommentListPresenterImpl extends BasePresenter<DynamicCommentListView> implements DynamicCommentListPresenter {

    //评论列表适配器
    private DynamicCommentListAdapter mAdapter;

    //分页加载第n页数据
    private int currentPagination = 1;

    //上个页面的数据
    public VideoRealm videoRealm;
    /**
     * Read from the bundle in initData and shared with the activity, which sends comments using
     * its id and userId; the same object is posted on EventBus after a publish.
     */
    public DynamicListEntity mDynamicListEntity;

    //选中回复评论的id
    public long selectedCommentID = -1L;

    //关闭页面时返回的新增评论数量
    public int publishCommentCount = 0;

    public DynamicCommentListPresenterImpl(DynamicCommentListView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public void initData(Bundle bundle) {
        //获取数据
        if (bundle == null) return;
        // A null bundle returns before any query and leaves the list empty; a bundle without
        // "dynamicInfo" leaves this null, and refreshCommentCount then throws a
        // NullPointerException on it.
        mDynamicListEntity = bundle.getParcelable("dynamicInfo"); //动态数据

        mView.refreshCommentCount(mDynamicListEntity);

        //查询视频评论列表
        refreshData();
    }

    @Override
    public void refreshData() {
        //初始化分页页码
        currentPagination = 1;

        //刷新评论
        mAdapter.setEnableLoadMore(false);
        // Only the post id is sent; the page number stays here and is applied when the result
        // arrives.
        mRequestHelper.dylistComment(mDynamicListEntity.id);
    }

    @Override
    public DynamicCommentListAdapter getAdapter(RecyclerView mRecyclerView) {
        //初始化适配器
        mAdapter = new DynamicCommentListAdapter();

        //点击列表，显示输入框
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped comment's id is remembered, and the input hint becomes the reply
                // prefix followed by that commenter's nick.
                selectedCommentID = mAdapter.getItem(position).getId(); //获取选中的评论id
                mView.showKeyboard(mActivity.getString(R.string.comment_list_edit_hint_reply) + mAdapter.getItem(position).getUserNick());
            }
        });

        //获取选中评论用户的个人中心
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the profile of the comment's author, taken from getFromUid.
                mActivityUtils.startUserDetailsActivity(Long.valueOf(mAdapter.getItem(position).getFromUid()));
            }
        });
        return mAdapter;
    }

    @Override
    public void onSuccess(String resultEntity, int code) {
        // The base handler runs first; then the request code selects the handler, and any other
        // code is ignored here.
        super.onSuccess(resultEntity, code);
        switch (code) {
            case 0x0097:    //发布评论成功
                publishVideoCommentSuccess(resultEntity);
                break;
            case 0x0098:    //查询视频评论列表成功
                queryVideoCommentListSuccess(resultEntity);
                break;
        }
    }

    @Override
    public void queryVideoCommentListSuccess(String resultEntity) {
        //刷新页面数据
        mAdapterUtils.refreshAdapter(currentPagination, mAdapter, resultEntity, CommentEntity.class);
    }

    @Override
    public void publishVideoCommentSuccess(String resultEntity) {
        //隐藏输入框
        mView.hideKeyboard();
        //重置被选中的用户
        selectedCommentID = -1;
        //提示
        ToastUtils.showToast(R.string.comment_list_toast_hint_comment_succeed);

        //其他页面也要跟着同步更新总评论数
        EventBus.getDefault().post(mDynamicListEntity);

        // Example: a total of 7 becomes 8, the label is redrawn, and the list then reloads from
        // page 1.
        mDynamicListEntity.setTotalComments(mDynamicListEntity.getTotalComments() + 1);
        mView.refreshCommentCount(mDynamicListEntity);

        //刷新列表
        refreshData();
    }

    @Override
    public void onEnd(int code) {
        // Only the end of the list query is handled; the end of a publish request needs no action
        // here.
        super.onEnd(code);
        switch (code) {
            case 0x0098:    //查询视频评论列表结束
                queryVideoCommentListEnd();
                break;
        }
    }

    @Override
    public void queryVideoCommentListEnd() {
        // Undoes what refreshData did at the start of the query: the spinner stops and load-more
        // is allowed again.
        mView.disableRefresh();
        mAdapter.setEnableLoadMore(true);
    }
}
