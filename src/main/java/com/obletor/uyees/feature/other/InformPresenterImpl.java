/*
 * Sends a report against targetID about a user, a video or a live room, chosen by informType. On
 * success it shows a toast and closes the activity.
 */
package com.obletor.uyees.feature.other;

import android.app.Activity;
import android.os.Bundle;

import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.utils.StringUtils;
import com.obletor.uyees.utils.ToastUtils;

public class InformPresenterImpl extends BasePresenter<InformView> implements InformPresenter {

    public long targetID;
    public int informType;


    public InformPresenterImpl(InformView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        // With no bundle, both fields keep their default of 0. A bundle missing a key yields -1.
        // In either case submit matches no case and sends nothing.
        if (bundle == null) return;
        targetID = bundle.getLong("targetID",-1);
        informType = bundle.getInt("informType",-1);
    }

    @Override
    public void submit(String content) {

        // An empty report only shows a toast, and no request is made.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast("举报内容不能为空。");
            return;
        }

        switch (informType) {
            case 1:
                //用户
                mRequestHelper.informUser(targetID,content);
                break;
            case 2:
                //视频
                mRequestHelper.informVideo(targetID,content);
                break;
            case 3:
                //直播间
                mRequestHelper.informLiveRoom(targetID,content);
                break;
            default:break;
        }

    }

    @Override
    public void onSuccess(String response, int requestId) {
        super.onSuccess(response, requestId);
        // All three request IDs are handled the same way, as a completed report.
        switch (requestId) {
            case 71:
            case 95:
            case 9251:
                informSuccess(response);
                break;
        }
    }

    @Override
    public void informSuccess(String response) {
        ToastUtils.showToast("举报成功");
        // Finishes the activity given at construction, closing the report screen.
        mActivity.finish();
    }

}
