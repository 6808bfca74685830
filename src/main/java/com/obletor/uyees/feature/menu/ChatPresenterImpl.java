/*
 * Drives the chat screen. It requests the gift list, and the gift list response starts a fund
 * details request and turns the gifts into pages of four-column grids for the view. A tap in any
 * grid clears the selection in every grid adapter before marking one gift, so only one gift is
 * selected across all pages. The message list is a live Realm query for the contact, and this
 * presenter listens to it and forwards inserts and changes to the message adapter. A successful
 * gift send refreshes the funds and passes sentGift to mMQTTMessageUtils when that object exists.
 */
package com.obletor.uyees.feature.menu;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obletor.uyees.R;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.feature.other.CommonViewPagerAdapter;
import com.obletor.uyees.feature.other.GiftAdapter;
import com.obletor.uyees.model.entity.FundEntity;
import com.obletor.uyees.model.entity.GiftEntity;
import com.obletor.uyees.model.im.MQTTMessageUtils;
import com.obletor.uyees.model.realm.ContactsRealm;
import com.obletor.uyees.model.realm.IndividualMessageRealm;
import com.obletor.uyees.model.realm.RealmUtils;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天Presenter
 */

public class ChatPresenterImpl extends BasePresenter<ChatView> implements ChatPresenter, OrderedRealmCollectionChangeListener<RealmResults<IndividualMessageRealm>> {

    public boolean official;
    public ContactsRealm contactsInfo;
    /**
     * Collects every grid adapter built by getGiftAdapter, so a tap can clear the selection in all
     * of them; entries are only ever added.
     */
    public List<GiftAdapter> giftAdapterList = new ArrayList<>();
    public MQTTMessageUtils mMQTTMessageUtils;
    public ArrayList<IndividualMessageRealm> messageRealmArrayList;

    public RealmResults<IndividualMessageRealm> mMessageRealmResults;
    public CommonChatMessageAdapter mMessageAdapter;

    /**
     * Set by a tap in any gift grid. It stays null until a gift is tapped.
     */
    public GiftEntity selectedGift;

    /**
     * The gift of the send request, which sendGiftToUserSuccess forwards: the selection may change
     * while the request is pending.
     */
    public GiftEntity sentGift;

    public ChatPresenterImpl(ChatView view, Activity activity) {
        super(view, activity);
    }

    @Override
    public void initData(Bundle bundle) {
        // The gift list is requested before the bundle check, so it loads even when no bundle is
        // passed.
        mRequestHelper.queryGiftList();

        // Without a bundle, contactsInfo and mMQTTMessageUtils stay null; getMessageAdapter reads
        // contactsInfo, so it needs this method to have received a bundle first.
        if (bundle == null) {
            return;
        }

        contactsInfo = bundle.getParcelable("contactsInfo");
        official = bundle.getBoolean("isOfficial");

        mMQTTMessageUtils = new MQTTMessageUtils(this, contactsInfo);

        mView.refreshShowData(contactsInfo, bundle.getBoolean("isFullscreen", false));
    }

    @Override
    public CommonViewPagerAdapter getViewPagerAdapter(List<GiftEntity> list) {
        List<View> viewList = new ArrayList<>();
        // 每页8个礼物
        for (int j = 0; j < list.size(); j += 8) {
            // Example: 19 gifts give j = 0, 8 and 16, so the pages hold 8, 8 and 3 gifts; the
            // bound check keeps the last page short. An empty list yields no pages at all.
            List<GiftEntity> pageList = new ArrayList<>();
            for (int i = j; i < j + 8; i++) {
                if (i < list.size()) {
                    pageList.add(list.get(i));
                }
            }
            View pageView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_gift_item_pager, null);

            // Four columns lay out a full page of eight as two rows.
            GridLayoutManager manager = new GridLayoutManager(mActivity, 4);
            RecyclerView recyclerView = (RecyclerView) pageView.findViewById(R.id.mRecyclerView);
            recyclerView.setLayoutManager(manager);
            // Each page gets its own adapter, which getGiftAdapter registers in giftAdapterList.
            recyclerView.setAdapter(getGiftAdapter(pageList));

            viewList.add(pageView);
        }

        return new CommonViewPagerAdapter(viewList);
    }

    @Override
    public GiftAdapter getGiftAdapter(List<GiftEntity> list) {
        GiftAdapter mGiftAdapter = new GiftAdapter(list);
        mGiftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing the adapter of every page first keeps at most one gift marked across
                // all pages.
                for (GiftAdapter mGiftAdapter : giftAdapterList) {
                    mGiftAdapter.cancelSelected();
                }
                mGiftAdapter.selected(position);
                // The gift is read from the tapped adapter's own page list, so position is an
                // index within that page, not within the full gift list.
                selectedGift = (GiftEntity) mGiftAdapter.getData().get(position);
            }
        });
        giftAdapterList.add(mGiftAdapter);
        // A page with no gifts shows the no-data layout.
        mGiftAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.common_include_no_data, null));
        return mGiftAdapter;
    }

    @Override
    public CommonChatMessageAdapter getMessageAdapter() {
        mMessageRealmResults = RealmUtils.getInstance().queryIndividualMessage(contactsInfo.getCorrelationNO());
        // Registering this presenter makes onChange run whenever the query result changes, and the
        // adapter reads that same live result.
        mMessageRealmResults.addChangeListener(this);
        mMessageAdapter = new CommonChatMessageAdapter(mActivity, mMessageRealmResults);
        return mMessageAdapter;
    }

    @Override
    public void onChange(RealmResults<IndividualMessageRealm> collection, OrderedCollectionChangeSet changeSet) {
        // Realm passes a null change set for the initial result, so nothing is notified on that
        // first call.
        if (changeSet == null) {
            return;
        }

        OrderedCollectionChangeSet.Range[] insertions = changeSet.getInsertionRanges();
        for (OrderedCollectionChangeSet.Range range : insertions) {
            // Only the start of each inserted range is notified, and after each range the list
            // scrolls to the last message.
            mMessageAdapter.notifyItemInserted(range.startIndex);
            ((RecyclerView) mActivity.findViewById(R.id.mRecyclerView)).smoothScrollToPosition(mMessageRealmResults.size() - 1);
        }

        OrderedCollectionChangeSet.Range[] modifications = changeSet.getChangeRanges();
        for (OrderedCollectionChangeSet.Range range : modifications) {
            mMessageAdapter.notifyItemChanged(range.startIndex);
        }

        // A full refresh follows the ranged notifications, so every row is rebound on each change.
        mMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        super.onSuccess(response, requestCode);
        // Sends each request code to its handler; the base class alone handles any other code.
        switch (requestCode) {
            case 129:
                queryGiftListSuccess(response);
                break;
            case 139:
                queryFundDetailsSuccess(response);
                break;
            case 547:
                sendGiftToUserSuccess(response);
                break;
        }
    }

    @Override
    public void queryGiftListSuccess(String response) {
        // The fund details request starts only after the gift list arrives, so the balance loads
        // second.
        mRequestHelper.queryFundDetails();
        mView.refreshGiftData(getViewPagerAdapter(JSON.parseArray(response, GiftEntity.class)));
    }

    @Override
    public void queryFundDetailsSuccess(String response) {
        mView.refreshFundData(JSON.parseObject(response, FundEntity.class));
    }

    @Override
    public void sendGiftToUserSuccess(String response) {
        // Refreshes the balance after a send, then forwards sentGift rather than selectedGift, and
        // does so only when initData received a bundle.
        mRequestHelper.queryFundDetails();
        if (mMQTTMessageUtils != null) {
            mMQTTMessageUtils.sendIndividualGiftMessage(sentGift);
        }
    }
}
