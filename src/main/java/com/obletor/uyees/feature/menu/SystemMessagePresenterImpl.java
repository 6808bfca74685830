/*
 * Supplies the system-message list adapter from a Realm query and keeps the list in step with the
 * database. getAdapter runs the query, registers this presenter as the change listener and wraps
 * the results in a SystemMessageAdapter. Later changes reach onChange, which turns them into
 * RecyclerView notifications and asks the view to scroll after inserts. onChange uses mAdapter, so
 * getAdapter has to run before any change arrives.
 */
package com.obletor.uyees.feature.menu;

import android.app.Activity;
import android.os.Bundle;

import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.model.realm.SystemMessageRealm;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

public class SystemMessagePresenterImpl extends BasePresenter<SystemMessageView> implements SystemMessagePresenter,
    OrderedRealmCollectionChangeListener<RealmResults<SystemMessageRealm>> {
  private SystemMessageAdapter mAdapter;
  public RealmResults<SystemMessageRealm> mRealmResults;
  
  public SystemMessagePresenterImpl(SystemMessageView view, Activity activity) {
    super(view, activity);
  }
  
  @Override
  public void initData(Bundle savedInstanceState) {
  
  }
  
  @Override
  public SystemMessageAdapter getAdapter() {
    mRealmResults = RealmUtils.getInstance().querySystemMessage();
    mRealmResults.addChangeListener(this);
    mAdapter = new SystemMessageAdapter(mActivity, mRealmResults);
    return mAdapter;
  }
  
  @Override
  public void onChange(RealmResults<SystemMessageRealm> collection, OrderedCollectionChangeSet changeSet) {
    // With no change set to say what moved, the whole list is redrawn.
    if (null == changeSet) {
      mAdapter.notifyDataSetChanged();
      return;
    }
    // rollRecyclerView is called once for each inserted range, after that range is announced to
    // the adapter.
    for (OrderedCollectionChangeSet.Range range : changeSet.getInsertionRanges()) {
      mAdapter.notifyItemRangeInserted(range.startIndex, range.length);
      mView.rollRecyclerView(mAdapter);
    }
    for (OrderedCollectionChangeSet.Range range : changeSet.getChangeRanges()) {
      mAdapter.notifyItemChanged(range.startIndex);
    }
  }
}
