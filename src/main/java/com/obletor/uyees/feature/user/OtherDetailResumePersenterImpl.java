/*
 * Loads another user's details and the roles that user played, and turns both responses into view
 * updates. getApplyRoleAdapter must be called before initData, which uses the adapter. initData
 * then requests the details and page 1 of the role records, and onSuccess routes each response by
 * its code. The parsed user stays in userInfo, where the fragment reads the video path on tap.
 */
package com.obletor.uyees.feature.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.ApplyRecordEntity;
import com.obletor.uyees.model.entity.UserEntity;

/**
 * 用户简历页
 */
public class OtherDetailResumePersenterImpl extends BasePresenter<OtherDetailResumeView> implements OtherDetailResumePersenter {


    //用户id
    public long userID = -1;

    //用户信息
    public UserEntity userInfo;

    //用户扮演过的角色 适配器
    public UserDetailsAdapterApplyRole mApplyRoleAdapter;

    //扮演过的角色 当前页
    private int currentPagination_applyRoleList = 1;

    public OtherDetailResumePersenterImpl(OtherDetailResumeView mView, Activity mContext) {
        super(mView, mContext);
    }

    /**
     * A null bundle means no requests are made and userID stays -1. The page counter is reset to 1
     * before the first record request, because the records callback uses it to tell whether a
     * result is the first page.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //判断数据是否为空
        if (savedInstanceState == null) return;
        //获取用户ID
        userID = savedInstanceState.getLong("userID", -1);
        //查询用户信息
        mRequestHelper.queryUserDetails(userID);

        //查询人气扮演过的角色记录
        currentPagination_applyRoleList = 1;
        mApplyRoleAdapter.setEnableLoadMore(false);
        mRequestHelper.queryAppointUserMovieApplyRecordList(userID, currentPagination_applyRoleList);
    }

    @Override
    public UserDetailsAdapterApplyRole getApplyRoleAdapter(RecyclerView mRecyclerView) {
        //获取报名记录适配器
        mApplyRoleAdapter = new UserDetailsAdapterApplyRole();
        //注册点击监听
        mApplyRoleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the film details for the tapped record, using the adapter's item at that
                // position.
                mActivityUtils.startMovieDetailsActivity(mApplyRoleAdapter.getItem(position).getFilmId());
            }
        });
        //加载更多监听 和控件
        mApplyRoleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so the response is handled under the
                // new number. For example, page 1 becomes 2, and that result skips the first-page
                // visibility check.
                currentPagination_applyRoleList++;
                mRequestHelper.queryAppointUserMovieApplyRecordList(userID, currentPagination_applyRoleList);
            }
        }, mRecyclerView);
        mApplyRoleAdapter.setLoadMoreView(mAdapterUtils.getLoadMoreView());
        return mApplyRoleAdapter;
    }

    @Override
    public void onSuccess(String json, int url) {
        super.onSuccess(json, url);
        // Codes other than 17 and 117 are left to the base handler alone.
        switch (url) {
            //查询用户信息
            case 17:
                queryUserDetailsSuccess(json);
                break;

            //查询人气扮演角色记录
            case 117:
                // Only a page-1 response updates the role container: an empty first page, such as
                // one with zero records, calls refreshRoleData(false) and hides it.
                queryAppointUserMovieApplyRecordListSuccess(json);
                break;
        }
    }

    /**
     * 查询用户信息回调
     *
     * @param json
     */
    @Override
    public void queryUserDetailsSuccess(String json) {
        //解析用户数据
        userInfo = JSON.parseObject(json, UserEntity.class);

        //刷新显示数据
        mView.refreshShowData(userInfo);
    }

    /**
     * 查询人气扮演角色记录回调
     *
     * @param json
     */
    @Override
    public void queryAppointUserMovieApplyRecordListSuccess(String json) {
        //刷新适配器中的数据
        mAdapterUtils.refreshAdapter(currentPagination_applyRoleList, mApplyRoleAdapter, json, ApplyRecordEntity.class);
        //判断是第几页
        if (currentPagination_applyRoleList == 1) {
            //没有报名记录 隐藏容器
            mView.refreshRoleData(mApplyRoleAdapter.getData().size() > 0);
        }
    }
}
