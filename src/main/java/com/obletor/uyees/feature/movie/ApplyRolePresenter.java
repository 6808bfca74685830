/*
 * Contract for the presenter of the role application screen. It supplies the role and picture
 * adapters, shows the top-up, real-name and success dialogs, uploads pictures, submits the
 * application, and receives the success or end callbacks from the query and submit steps.
 */
package com.obletor.uyees.feature.movie;

import android.support.v7.widget.RecyclerView;

import com.obletor.uyees.feature.dynamic.IssueImageListAdapter;

public interface ApplyRolePresenter{
    /**
     * 获取适配
     */
    ApplyRoleAdapterRole getAdapter();

    /**
     *  充值
     */
    void showTopUpDialog();


    void queryUserDetailsSuccess(String message);


    /**
     * 个人信息尚未实名认证提示
     */
    void showRealNameAttestationDialog();

    /**
     *  获取图片列表适配器
     */
    IssueImageListAdapter getAdapter(RecyclerView mRecycleView);

    /**
     * 上传图片
     */
    void uploadingPicture();


    void queryFundDetailsSuccess(String message);


    /**
     * The activity calls this only after its role, name, phone and experience checks pass.
     */
    void submit(String phone, String ability);

    void applyRoleSuccess(String message);




    /**
     * 显示报名成功
     */
    void showApplySuccessDialog();

    void applyRoleEnd();

}
