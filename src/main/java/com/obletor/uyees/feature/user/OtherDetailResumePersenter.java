package com.obletor.uyees.feature.user;

import android.support.v7.widget.RecyclerView;

/**
 * 用户简历页
 */
public interface OtherDetailResumePersenter {

    //获取人气扮演角色适配器
    UserDetailsAdapterApplyRole getApplyRoleAdapter(RecyclerView mRecyclerView);

    //查询用户信息回调
    void queryUserDetailsSuccess(String json);

    //查询人气扮演角色记录回调
    void queryAppointUserMovieApplyRecordListSuccess(String json);
}
