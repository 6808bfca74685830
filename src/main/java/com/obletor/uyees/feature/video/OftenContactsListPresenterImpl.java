/*
 * Builds the frequent-contacts list from the device call log and lets the user toggle entries into
 * the selection held by the host SelectContactsPresenterImpl. On Android 6.0 and later, initData
 * asks the view whether the call-log permission is granted and then either loads right away or has
 * the view request it; on older releases it loads directly. getAdapter creates the adapter and has
 * to run before refreshAdapter, which writes the loaded rows into it. A tap on a row flips both
 * the adapter's selection state and the row's membership in the host's shared list.
 */
package com.obletor.uyees.feature.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.ContactsEntity;
import com.obletor.uyees.utils.CharacterParser;
import com.obletor.uyees.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 常用联系人列表P层实现类
 */
public class OftenContactsListPresenterImpl extends BasePresenter<OftenContactsListView> implements OftenContactsListPresenter {

    /**
     * Replaced by each getAdapter call; refreshAdapter fills whichever instance was created last.
     */
    private OftenContactsListAdapter mAdapter;

    public OftenContactsListPresenterImpl(OftenContactsListView mView, Activity activity) {
        super(mView, activity);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Runtime permissions exist only from API 23 (M); below that the manifest grant is enough,
        // so loading goes straight ahead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (mView.isAuthorizationPermissions()) {
                refreshAdapter();
            } else {
                // No query runs on this path; loading waits for the view's permission handling.
                mView.authorizationLPermissions();
            }
        } else {
            refreshAdapter();
        }
    }

    /**
     * 获取适配器实例化
     */
    @Override
    public OftenContactsListAdapter getAdapter() {
        mAdapter = new OftenContactsListAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's own selection flag and the shared list are flipped together, so
                // the two stay in step as long as every change goes through this listener.
                mAdapter.selectContacts(position);
                // The cast requires the host to be SelectContactsActivity; the list lives on its
                // presenter so that both tabs feed the single list that save() returns.
                if (((SelectContactsPresenterImpl) ((SelectContactsActivity) mActivity).mPresenter)
                        .selectedContactsList.contains(mAdapter.getItem(position))) {
                    ((SelectContactsPresenterImpl) ((SelectContactsActivity) mActivity).mPresenter)
                            .selectedContactsList.remove(mAdapter.getItem(position));
                } else {
                    ((SelectContactsPresenterImpl) ((SelectContactsActivity) mActivity).mPresenter)
                            .selectedContactsList.add(mAdapter.getItem(position));
                }
            }
        });
        return mAdapter;
    }

    /**
     * 刷新适配器
     */
    @Override
    public void refreshAdapter() {
        // Checked again because refreshAdapter is public and may be called without initData;
        // without the grant nothing happens and the list keeps its current data.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
            // The getString calls below read the name from column 0 and the number from column 1,
            // so this order must be kept.
            String[] projects = new String[]{CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER};
            @SuppressLint("MissingPermission")
            Cursor cursor = mActivity.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    projects, null, null, null);
            try {
            // An empty call log makes moveToFirst false, and the adapter is then left untouched.
            if (cursor.moveToFirst()) {
                List<String> selectedNumberList = new ArrayList<>();
                List<ContactsEntity> contactsList = new ArrayList<>();
                do {
                    String contractsName = cursor.getString(0);
                    String number = cursor.getString(1);
                    // Rows with no cached name are skipped, and each number is kept only at the
                    // first row the cursor returns for it; for example, rows (Ann, 555), (null,
                    // 777), (Ann, 555) give one entry.
                    if (!StringUtils.isEmpty(contractsName) && !selectedNumberList.contains(number)) {
                        selectedNumberList.add(number);
                        // The spelling from CharacterParser, and the initial taken from that
                        // spelling, are stored with each entity.
                        String contractsNameSpell = CharacterParser.getInstance().characterToSpelling(contractsName);
                        String contractsNameInitial = CharacterParser.getInstance().getInitial(contractsNameSpell);
                        contactsList.add(new ContactsEntity(contractsName, number, contractsNameSpell, contractsNameInitial));
                    }
                } while (cursor.moveToNext());
                // The list passed here replaces all of the adapter's data.
                mAdapter.setNewData(contactsList);
            }
            } finally {
                // The finally block closes the cursor even if reading a row throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
