/*
 * Runs a one-to-one chat screen backed by ChatPresenterImpl, with a message list, a text box and a
 * paged gift picker. Contact, gift and balance data come in through refreshShowData,
 * refreshGiftData and refreshFundData. This class also reads presenter state directly: message
 * results, gift adapters, selected and sent gift, and the MQTT and request helpers. Text is sent
 * through the MQTT helper and gifts through the request helper. Leaving the screen removes message
 * change listeners and clears the contact's unread count.
 */
package com.obletor.uyees.feature.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.CommonTitleBarActivity;
import com.obletor.uyees.feature.other.CommonViewPagerAdapter;
import com.obletor.uyees.feature.other.GiftAdapter;
import com.obletor.uyees.listener.TextWatcher;
import com.obletor.uyees.model.entity.FundEntity;
import com.obletor.uyees.model.realm.ContactsRealm;
import com.obletor.uyees.model.realm.RealmUtils;
import com.obletor.uyees.utils.ToastUtils;

public class ChatActivity extends CommonTitleBarActivity<ChatView, ChatPresenterImpl> implements ChatView {

    @BindView(R.id.view_placeholder)
    View viewPlaceholder;
    @BindView(R.id.ib_gift)
    ImageButton ibGift;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @Override
    public ChatPresenterImpl initPresenter() {
        return new ChatPresenterImpl(this, this);
    }

    @Override
    public void refreshShowData(ContactsRealm contactsInfo, boolean isMainColor) {
        tv_title.setText(contactsInfo.getContactsNick());
        // When isMainColor is true, the placeholder is hidden and the status bar takes the main
        // color. Otherwise the placeholder shows over a transparent bar, and tapping it finishes
        // the activity.
        viewPlaceholder.setVisibility(isMainColor ? View.GONE : View.VISIBLE);
        mStatusBarUtils.statusBarView.setBackgroundColor(getResources().getColor(isMainColor ? R.color.mainColor : R.color.transparent));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mPresenter.getMessageAdapter());
        // Scrolling only when results exist avoids asking for position -1 on an empty list; with 5
        // messages it scrolls to position 4.
        if (mPresenter.mMessageRealmResults.size() > 0) {
            mRecyclerView.smoothScrollToPosition(mPresenter.mMessageRealmResults.size() - 1);
        }
    }

    @Override
    public void refreshGiftData(CommonViewPagerAdapter mViewPagerAdapter) {
        mViewPager.setAdapter(mViewPagerAdapter);
    }

    @Override
    public void refreshFundData(FundEntity fund) {
        tvBalance.setText(String.valueOf(fund.getGold()));
    }

    @Override
    public void emptyContent() {
        etContent.getText().clear();
    }

    @Override
    public void initListener() {
        super.initListener();
        // getExtras must be non-null, so the starting intent has to carry a bundle. An official
        // chat hides the gift button and keeps send visible, with no text watcher.
        if (getIntent().getExtras().getBoolean("isOfficial")) {
            ibGift.setVisibility(View.GONE);
            btnSend.setVisibility(View.VISIBLE);
        } else {
            // For other chats, the gift and send buttons swap on every edit: empty text shows
            // gift, and any character shows send.
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    ibGift.setVisibility(editable.length() == 0 ? View.VISIBLE : View.GONE);
                    btnSend.setVisibility(editable.length() == 0 ? View.GONE : View.VISIBLE);
                }
            });
        }
        // Focusing the text box closes the gift panel and resets the gift choice. It clears each
        // adapter's selection and selectedGift, and returns to the first page when any page
        // exists.
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    findViewById(R.id.ll_gift).setVisibility(View.GONE);
                    for (GiftAdapter mGiftAdapter : mPresenter.giftAdapterList) {
                        mGiftAdapter.cancelSelected();
                    }
                    mPresenter.selectedGift = null;
                    if (mPresenter.giftAdapterList.size() > 0) {
                        mViewPager.setCurrentItem(0);
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_top_up, R.id.ib_gift, R.id.btn_send, R.id.view_placeholder, R.id.btn_send_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_top_up:
                mPresenter.mActivityUtils.startTopUpActivity(this);
                break;
            case R.id.ib_gift:
                // Hides the keyboard and clears text focus before showing the gift panel; the
                // panel stays open until the text box gains focus again.
                hideKeyboard();
                findViewById(R.id.ll_gift).setVisibility(View.VISIBLE);
                break;
            case R.id.btn_send:
                // The send is skipped while the presenter has no MQTT helper; the text box is not
                // cleared here, because emptyContent does that.
                if (mPresenter.mMQTTMessageUtils != null && etContent != null) {
                    mPresenter.mMQTTMessageUtils.sendIndividualTextMessage(etContent.getText().toString());
                }
                break;
            case R.id.view_placeholder:
                finish();
                break;
            case R.id.btn_send_gift:
                // Without a chosen gift, a toast asks for one and no request is sent.
                if (mPresenter.selectedGift == null) {
                    ToastUtils.showToast("请选择礼物");
                    return;
                }
                // The chosen gift is copied to sentGift before the request, so it is kept even if
                // selectedGift is later reset, as happens on text focus.
                mPresenter.sentGift = mPresenter.selectedGift;
                mPresenter.mRequestHelper.sendGiftToUser(mPresenter.contactsInfo.getContactsID(), mPresenter.selectedGift.getId());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2: returning from the top-up screen
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Queries the balance again only for code 2 with RESULT_OK; a cancelled top-up leaves
            // the shown balance unchanged.
            mPresenter.mRequestHelper.queryFundDetails();
        }
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
        // Clearing focus lets a later tap on the text box fire the focus listener again, which
        // closes the gift panel.
        etContent.clearFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the Realm change listeners on the message results after base cleanup, then
        // clears the contact's unread count by correlation number.
        mPresenter.mMessageRealmResults.removeAllChangeListeners();
        RealmUtils.getInstance().clearContactsUnreadCount(mPresenter.contactsInfo.getCorrelationNO());
    }

    @Override
    public void adaptiveView() {
        super.adaptiveView();
        mAdaptiveUtils.setViewMeasure(ibGift, 60, 60);
        // The text box gets both a minimum height of 80 and a maximum height of 200 through
        // mAdaptiveUtils, so it can grow between them.
        mAdaptiveUtils.setTextViewMinHeight(etContent, 80);
        mAdaptiveUtils.setTextViewMaxHeight(etContent, 200);
        mAdaptiveUtils.setViewMeasure(btnSend, 100, 60);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.btn_top_up), 84, 44);
        mAdaptiveUtils.setViewMeasure(btnSend, 120, 60);
        mAdaptiveUtils.setViewMeasure(mViewPager, 0, 400);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.fl_btn), 120, 0);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.ll_bottom), 0, 98);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division), 0, 1);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_1), 0, 1);
        mAdaptiveUtils.setViewMeasure(findViewById(R.id.view_division_2), 0, 1);

        mAdaptiveUtils.setViewPadding(tvBalance, 12, 0, 36, 0);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_edit), 24, 18, 0, 18);
        mAdaptiveUtils.setViewPadding(findViewById(R.id.ll_bottom), 24, 0, 24, 0);

        mAdaptiveUtils.setTextSize(etContent, 28);
        mAdaptiveUtils.setTextSize(tvBalance, 30);
        mAdaptiveUtils.setTextSize(btnSend, 28);
        mAdaptiveUtils.setTextSize(findViewById(R.id.btn_top_up), 24);
        mAdaptiveUtils.setTextSize(btnSend, 28);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_chat;
    }
}
