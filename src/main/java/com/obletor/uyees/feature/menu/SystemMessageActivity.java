/*
 * Lists system messages in a RecyclerView whose adapter comes from the presenter, and scrolls to
 * the newest item on request.
 */
package com.obletor.uyees.feature.menu;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

/**
 * 系统消息界面
 */
public class SystemMessageActivity extends CommonTitleBarActivity<SystemMessageView, SystemMessagePresenterImpl> implements SystemMessageView {

    @Override
    public SystemMessagePresenterImpl initPresenter() {
        return new SystemMessagePresenterImpl(this, this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_system_message;
    }


    @Override
    public void initView() {
        tv_title.setText(getString(R.string.system_message));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter());
    }

    @Override
    public void rollRecyclerView(SystemMessageAdapter adapter) {
        // Scrolls to the last position only when there are items: with 5 items it goes to position
        // 4, while 0 items would give -1.
        if (adapter.getItemCount() > 0) {
            ((RecyclerView) findViewById(R.id.mRecyclerView)).smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        // Afterwards every change listener on the presenter's mRealmResults is detached, so none
        // of them fires into this activity once it is destroyed.
        super.onDestroy();
        // 取消监听
        mPresenter.mRealmResults.removeAllChangeListeners();
    }
}
