package com.obletor.uyees.feature.message;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.menu.MessageAdapter;
import com.obletor.uyees.feature.menu.SystemMessageActivity;
import com.obletor.uyees.feature.other.APPMainActivity;
import com.obletor.uyees.model.realm.ContactsRealm;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.utils.ActivityUtils;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

/**
 * Observes the Realm contacts query so the list and the unread number follow database changes.
 */
public class ChatMessagePresenterImpl extends BasePresenter<ChatMessageMainView> implements ChatMessagePresenter, OrderedRealmCollectionChangeListener<RealmResults<ContactsRealm>> {

    public ChatMessageAdapter mAdapter;
    public RealmResults<ContactsRealm> mRealmResults;

    public ChatMessagePresenterImpl(ChatMessageMainView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public ChatMessageAdapter getAdapter() {
        mRealmResults = RealmUtils.getInstance().queryContacts();
        // Realm delivers change notifications later on the looper thread, so mAdapter is assigned
        // before onChange can run.
        mRealmResults.addChangeListener(this);
        mAdapter = new ChatMessageAdapter(mActivity,mRealmResults);
        mAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Uses the adapter's layout. Position 0 opens system messages, and any other
                // position opens the contact at position - 1.
                switch (mAdapter.getItemViewType(position)) {
                    case ChatMessageAdapter.ITEM_TYPE_INDIVIDUAL_CHAT:
                        mActivityUtils.startChatActivity(mRealmResults.get(position-1),true,false);
                        break;
                    case ChatMessageAdapter.ITEM_TYPE_SYSTEM_MESSAGE:
                        ActivityUtils.startActivity(SystemMessageActivity.class);
                        break;
                }
            }
        });
        return mAdapter;
    }

    @Override
    public void onChange(RealmResults<ContactsRealm> RealmResults, OrderedCollectionChangeSet changeSet) {
        // The change set is not used, so every row rebinds. The host activity must be
        // APPMainActivity, or the cast below throws ClassCastException.
        mAdapter.notifyDataSetChanged();
        ((APPMainActivity)mActivity).updateUnReadNumber(RealmResults);
        mView.disableRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
