/*
 * Loads the notice message list into an adapter it creates itself. Both initData and the
 * fragment's swipe call refreshData, which asks the request helper for the message list. The reply
 * comes back through onSuccess with code 258 and is parsed from JSON into
 * UnreadSystemMessageEntity items. Those items replace the adapter's data and the spinner is
 * stopped. getAdapter has to run before a reply arrives, because the success path uses the stored
 * adapter.
 */
package com.obletor.uyees.feature.message;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.UnreadSystemMessageEntity;

import java.util.List;

public class NoticeMessagePresenterImpl extends BasePresenter<NoticeMessageMainView> implements NoticeMessagePresenter {

    public NoticeMessageAdapter mNoticeMessageAdapter;

    public NoticeMessagePresenterImpl(NoticeMessageMainView mainView, Activity activity) {
        super(mainView, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshData();
    }

    @Override
    public void refreshData() {
        mRequestHelper.getMsgList();
    }

    @Override
    public NoticeMessageAdapter getAdapter(RecyclerView recyclerView) {

        // Each call makes a fresh adapter and overwrites the stored one; later replies go only to
        // the newest.
        mNoticeMessageAdapter = new NoticeMessageAdapter();
        mNoticeMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Shown in place of rows whenever the adapter holds no items, including before the first
        // reply.
        mNoticeMessageAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_include_no_data, null));
        return mNoticeMessageAdapter;
    }

    @Override
    public void queryVideoMainClassifyListEnd() {

    }

    @Override
    public void onSuccess(String data, int what) {
        super.onSuccess(data, what);
        switch (what) {
            // message list request
            case 258:
                queryVideoMainClassifyListSuccess(data);
                break;
        }
    }

    public void queryVideoMainClassifyListSuccess(String data) {
        List<UnreadSystemMessageEntity> entities = JSON.parseArray(data, UnreadSystemMessageEntity.class);
        // Replaces the previous list rather than appending, so a refresh shows only the latest
        // reply; loadMoreEnd marks that no further pages follow.
        mNoticeMessageAdapter.setNewData(entities);
        mNoticeMessageAdapter.loadMoreEnd();
        mView.disableRefresh();
    }


}
