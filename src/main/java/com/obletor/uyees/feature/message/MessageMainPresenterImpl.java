/*
 * Presenter for the message screen; it supplies the pager adapter for the two tabs. getAdapter
 * builds a new list each call, with a NoticeMessageFragment first and a ChatMessageFragment
 * second, and wraps it in a CommonFragmentPagerAdapter on the given fragment manager. initData
 * does nothing.
 */
package com.obletor.uyees.feature.message;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageMainPresenterImpl extends BasePresenter<MessageMainView> implements MessageMainPresenter {

    public MessageMainPresenterImpl(MessageMainView mView, Activity mActivity) {
        super(mView, mActivity);
    }

    @Override
    public CommonFragmentPagerAdapter getAdapter(FragmentManager fragmentManager) {
        List<Fragment> list = new ArrayList<>();
        // This order sets the page indexes, 0 for notices and 1 for chats, which MessageFragment's
        // button and page mapping relies on.
        list.add(new NoticeMessageFragment());
        list.add(new ChatMessageFragment());
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(fragmentManager, list);
        return adapter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
