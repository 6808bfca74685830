/*
 * Reads phone contacts into a ContactsListAdapter, toggles them in the hosting
 * SelectContactsActivity's selection, and indexes the first row for each initial. initData builds
 * at once below Android 6.0, where no runtime permission is requested. From 6.0 on, it builds at
 * once only if the view reports access, and otherwise asks the view to request it. initAdapter
 * queries display name and number ordered by "sort_key", skips empty or already-seen names, adds a
 * spelling and an initial from CharacterParser, then fills initialList and hands the adapter to
 * the view.
 */
package com.obletor.uyees.feature.video;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.ContactsEntity;
import com.obletor.uyees.utils.CharacterParser;
import com.obletor.uyees.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsListPresenterImpl extends BasePresenter<ContactsListView> implements ContactsListPresenter {

    /**
     * Maps an initial to the first adapter position with that initial. A key that is already
     * present is never overwritten.
     */
    public Map<String, Integer> initialList = new HashMap<>();

    public ContactsListAdapter mAdapter;

    public ContactsListPresenterImpl(ContactsListView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runtime permission checks apply from Android 6.0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mView.isAuthorizationPermissions()) {
                initAdapter();
            } else {
                mView.authorizationLPermissions();
            }
        } else {
            initAdapter();
        }
    }

    @Override
    public void initAdapter() {
        mAdapter = new ContactsListAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The host activity must be a SelectContactsActivity, or these casts fail. A tap
                // toggles the row in the adapter and in the host presenter's selectedContactsList.
                mAdapter.selectContacts(position);
                // The toggle uses the list's contains and remove, so matching depends on
                // ContactsEntity's equals.
                if (((SelectContactsPresenterImpl)
                        ((SelectContactsActivity) mActivity).mPresenter)
                        .selectedContactsList.contains(mAdapter.getItem(position))) {
                    ((SelectContactsPresenterImpl)
                            ((SelectContactsActivity) mActivity).mPresenter)
                            .selectedContactsList.remove(mAdapter.getItem(position));
                } else {
                    ((SelectContactsPresenterImpl)
                            ((SelectContactsActivity) mActivity).mPresenter)
                            .selectedContactsList.add(mAdapter.getItem(position));
                }
            }
        });
        // 查询联系人
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            String[] projection = new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};
            // Only name and number are read, in "sort_key" order, so adapter rows follow that
            // order.
            Cursor cursor = mActivity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, "sort_key");
            // An empty result leaves the adapter's data unchanged, and the index loop below then
            // walks whatever rows it already holds.
            if (cursor.moveToFirst()) {
                // number collects the names already added. The contacts are kept in a separate
                // list.
                List<String> number = new ArrayList<>();
                List<ContactsEntity> contactsEntity = new ArrayList<>();
                do {
                    // Column 0 is the display name, and it is used as the name.
                    String name = cursor.getString(0);
                    String phone = cursor.getString(1);
                    // Rows are deduplicated by name. For example, two "Ann" rows with different
                    // numbers keep only the first number seen.
                    if (!StringUtils.isEmpty(name) && !number.contains(name)) {
                        number.add(name);
                        // The initial is derived from the spelling, not from the raw name.
                        String spelling = CharacterParser.getInstance().characterToSpelling(name);
                        String initial = CharacterParser.getInstance().getInitial(spelling);
                        contactsEntity.add(new ContactsEntity(name, phone, spelling, initial));
                    }
                } while (cursor.moveToNext());
                mAdapter.setNewData(contactsEntity);
            }
            // The cursor is closed whether or not it had rows.
            cursor.close();
        }
        // 根据首字母建立索引
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            // Only the first position per initial is kept. For example, initials A, A, B at
            // positions 0, 1 and 2 give A→0 and B→2.
            if (!initialList.containsKey(mAdapter.getItem(i).getInitial())) {
                initialList.put(mAdapter.getItem(i).getInitial(), i);
            }
        }
        // The view attaches the adapter and its sticky-header decoration only after the index is
        // built.
        mView.initRecyclerView(mAdapter);
    }

}
