/*
 * Shows a bottom sheet with two swipeable pages of contacts, one filled from
 * queryAttentionContacts and one from queryNotAttentionContacts, switched by swiping or by a radio
 * group. initView builds the pager through getViewPageAdapter, which creates both adapters and
 * registers this dialog as a change listener on both Realm results. onChange then refreshes both
 * lists, and dismissing the dialog removes those listeners. The radio group and the pager keep
 * each other in step, and tapping a contact on the first page opens a chat with that contact.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.feature.other.CommonViewPagerAdapter;
import com.obletor.uyees.model.realm.ContactsRealm;
import com.obletor.uyees.model.realm.RealmUtils;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class ContactsDialog extends BaseDialog implements OrderedRealmCollectionChangeListener<RealmResults<ContactsRealm>> {


    private List<View> viewList;

    private ContactsAdapter mFriendAdapter;
    private ContactsAdapter mNoAttentionAdapter;

    private RealmResults<ContactsRealm> friendContactsList;
    private RealmResults<ContactsRealm> noAttentionContactsList;

    public ContactsDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_contacts;
    }
    @Override
    public void setBaseParam() {
        super.setBaseParam();
        // 设置宽、位置
        Window window = getWindow();
        // Clearing the decor view's padding and using MATCH_PARENT width lets the dialog span the
        // full screen width, and BOTTOM gravity anchors it to the lower edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    public void initView() {
        super.initView();
        ((ViewPager)findViewById(R.id.mViewPager)).setAdapter(getViewPageAdapter());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Removing the change listeners on dismiss stops Realm from calling onChange for a dialog
        // that is no longer shown. Both lists are created only in initView, so initView must have
        // run before the dialog is dismissed.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //关闭弹窗的时候移除监听
                friendContactsList.removeAllChangeListeners();
                noAttentionContactsList.removeAllChangeListeners();
            }
        });

        ((RadioGroup)findViewById(R.id.mRadioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known button IDs move the pager; any other checked ID is ignored.
                switch (checkedId) {
                    case R.id.rb_friend:{
                        ((ViewPager)findViewById(R.id.mViewPager)).setCurrentItem(0);
                    }break;
                    case R.id.rb_no_attention:{
                        ((ViewPager)findViewById(R.id.mViewPager)).setCurrentItem(1);
                    }break;
                }
            }
        });

        ((ViewPager)findViewById(R.id.mViewPager)).addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((RadioButton) findViewById(position == 0 ? R.id.rb_friend : R.id.rb_no_attention)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void adaptiveView() {
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.mRadioGroup), 0, 80);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_total), 0, 516);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division), 0, 1);
        mAdaptiveUtils.setTextSize(findViewById(R.id.rb_friend), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.rb_no_attention), 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_ignore), 22);
    }

    @Override
    public void onChange(RealmResults<ContactsRealm> contactsRealms, OrderedCollectionChangeSet changeSet) {
        // One listener instance is registered on both results and the changed collection is not
        // checked, so a change in either list refreshes both adapters.
        mFriendAdapter.notifyDataSetChanged();
        mNoAttentionAdapter.notifyDataSetChanged();
    }

    public CommonViewPagerAdapter getViewPageAdapter(){
        viewList = new ArrayList<>();
        // Builds exactly two pages: index 0 gets the friend adapter and index 1 the no-attention
        // adapter, which is the order the radio group and onPageSelected rely on.
        for (int i = 0; i < 2; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.common_include_base_list, null);
            ((RecyclerView)view.findViewById(R.id.mRecyclerView)).setLayoutManager(new LinearLayoutManager(mContext));

            if (i == 0) {
                ((RecyclerView)view.findViewById(R.id.mRecyclerView)).setAdapter(getFriendAdapter());
            } else if (i==1) {
                ((RecyclerView)view.findViewById(R.id.mRecyclerView)).setAdapter(getNoAttentionAdapter());
            }
            viewList.add(view);
        }
        return new CommonViewPagerAdapter(viewList);
    }

    public ContactsAdapter getFriendAdapter(){
        // The result is kept in a field so that onDismiss can remove its listener and the click
        // handler can map a position back to a contact.
        friendContactsList = RealmUtils.getInstance().queryAttentionContacts();
        friendContactsList.addChangeListener(this);
        mFriendAdapter = new ContactsAdapter(mContext, friendContactsList);
        mFriendAdapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the row's tag and indexes friendContactsList, the same
                // live list the adapter displays.
                mActivityUtils.startChatActivity(friendContactsList.get(position), false, false);
            }
        });
        return mFriendAdapter;
    }

    public ContactsAdapter getNoAttentionAdapter(){
        noAttentionContactsList = RealmUtils.getInstance().queryNotAttentionContacts();
        noAttentionContactsList.addChangeListener(this);

        mNoAttentionAdapter = new ContactsAdapter(mContext, noAttentionContactsList);
        mNoAttentionAdapter.setOnItemClickListener(new ContactsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        return mNoAttentionAdapter;
    }

}
