/*
 * Runs the message list screen: it sets the title, attaches a vertical list whose adapter comes
 * from the presenter, redraws that list on every resume and detaches the presenter's database
 * change listeners when destroyed.
 */
package com.obletor.uyees.feature.menu;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;

/**
 * @content 消息界面Activity
 */
public class MessageActivity extends CommonTitleBarActivity<MessageView, MessagePresenterImpl> implements MessageView {

    @Override
    public MessagePresenterImpl initPresenter() {
        return new MessagePresenterImpl(this,this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText(R.string.message_title);
        ((RecyclerView)findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView)findViewById(R.id.mRecyclerView)).setAdapter(mPresenter.getAdapter());
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds every row when the screen returns, so last messages and relative times are
        // shown fresh. The null check covers a resume before any adapter exists.
        if(mPresenter.mAdapter != null) {
            mPresenter.mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initView having called getAdapter, which assigns mRealmResults and registers
        // the listener removed here.
        mPresenter.mRealmResults.removeAllChangeListeners();
    }
}
