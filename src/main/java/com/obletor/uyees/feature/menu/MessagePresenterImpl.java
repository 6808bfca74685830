/*
 * Builds the contact list adapter for the message screen and keeps it in step with the database.
 * getAdapter queries contacts, registers this presenter as the change listener on those results,
 * and wires row clicks to other screens. Each change in the results redraws the whole list.
 * getAdapter must run before onChange or the activity's onDestroy can use mRealmResults and
 * mAdapter.
 */
package com.obletor.uyees.feature.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.realm.ContactsRealm;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.utils.ActivityUtils;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

/**
 * @content 联系人列表presenter
 */
public class MessagePresenterImpl extends BasePresenter<MessageView> implements MessagePresenter ,OrderedRealmCollectionChangeListener<RealmResults<ContactsRealm>>{

    /**
     * Public so the activity can detach listeners and refresh the adapter directly.
     */
    public RealmResults<ContactsRealm> mRealmResults;
    public MessageAdapter mAdapter;

    public MessagePresenterImpl(MessageView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public MessageAdapter getAdapter() {
        mRealmResults = RealmUtils.getInstance().queryContacts();
        mRealmResults.addChangeListener(this);
        mAdapter = new MessageAdapter(mActivity, mRealmResults);
        mAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks are routed by the adapter's own position-to-type mapping. Row 0 opens the
                // system message screen, and any other row opens chat with the contact at position
                // - 1.
                switch (mAdapter.getItemViewType(position)) {
                    case MessageAdapter.ITEM_TYPE_SYSTEM_MESSAGE:
                        ActivityUtils.startActivity(SystemMessageActivity.class);
                        break;
                    case MessageAdapter.ITEM_TYPE_INDIVIDUAL_CHAT:
                        mActivityUtils.startChatActivity(mRealmResults.get(position - 1), true, false);
                        break;
                    default:
                        break;
                }
            }
        });
        return mAdapter;
    }

    @Override
    public void initData(Bundle intentBundle) {

    }

    @Override
    public void onChange(RealmResults<ContactsRealm> contactsRealms, OrderedCollectionChangeSet changeSet) {
        mAdapter.notifyDataSetChanged();
    }
}
