/*
 * Loads and updates the check-in state for the screen. initData sends two requests: the replies
 * come back through onSuccess with code 260 for the signed-day count and 265 for today's status
 * and gold total. A sign-in request sent by addSign replies with code 259. The count reply sets
 * mDay and builds 30 day cells. A later sign-in bumps mDay and marks the matching cell, so
 * getAdapter must have run before these replies arrive.
 */
package com.obletor.uyees.feature.mine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.base.BasePresenter;
import com.obletor.uyees.model.entity.CheckInEntiry;
import com.obletor.uyees.model.entity.SignTodayStatusEntiry;
import com.obletor.uyees.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckInPresenterImpl extends BasePresenter<CheckInView> implements CheckInPresenter {

    /**
     * Set by getAdapter; the count and sign-in replies use it directly.
     */
    private CheckInAdapter mCheckInAdapter;
    /**
     * Signed-day count from the last count response, plus one after a successful sign-in. It
     * stays 0 until that response arrives.
     */
    private int mDay;
    /**
     * Holds the day cells from the latest count reply and stays empty before that.
     */
    private List<CheckInEntiry> mCheckInList = new ArrayList<>();

    public CheckInPresenterImpl(CheckInView mainView, Activity activity) {
        super(mainView, activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRequestHelper.userSignCount();
        mRequestHelper.userSignToday();
    }

    @Override
    public CheckInAdapter getAdapter(RecyclerView recyclerView) {
        mCheckInAdapter = new CheckInAdapter();
        return mCheckInAdapter;
    }

    @Override
    public void onSuccess(String data, int what) {
        super.onSuccess(data, what);
        switch (what) {
            // sign-in count
            case 260:
                queryFansListSuccess(data);
                break;
            // sign-in added
            case 259:
                CheckInEntiry checkInEntiry = JSON.parseObject(data, CheckInEntiry.class);
                ToastUtils.showToast(checkInEntiry.msg);
                // Passes mDay before incrementing; the view adds one itself to show the new count.
                mView.checkInSuccess(mDay, true);
                mDay++;
                // Skips marking when no cells exist yet or the new day is past the strip; mDay 30
                // becomes 31, which is more than 30 cells, so nothing is marked.
                if (mDay <= mCheckInList.size()) {
                    // Cell for day n sits at index n-1, so day 4 marks index 3.
                    mCheckInList.get(mDay - 1).status = 1;
                    mCheckInAdapter.notifyDataSetChanged();
                }
                mView.checkInCount(checkInEntiry.totalGold);
                break;
            // today's sign-in status
            case 265:
                // Marks the button if already signed today and shows the gold total from this
                // reply.
                SignTodayStatusEntiry signTodayStatusEntiry = JSON.parseObject(data, SignTodayStatusEntiry.class);
                mView.signTodayStatus(signTodayStatusEntiry.isStatus());
                mView.checkInCount(signTodayStatusEntiry.getGold());
        }
    }

    public void queryFansListSuccess(String data) {
        CheckInEntiry checkInEntiry = JSON.parseObject(data, CheckInEntiry.class);
        // Throws NumberFormatException if count is not a whole number.
        mDay = Integer.valueOf(checkInEntiry.count);
        mView.checkInSuccess(mDay, false);
        List<CheckInEntiry> checkInEntiryList = new ArrayList<>();
        // Builds cells for days 1 to 30; with mDay 5, cells 1 to 5 get status 1 and 6 to 30 get
        // status 0.
        for (int i = 1; i < 31; i++) {
            CheckInEntiry checkInEntiry1 = new CheckInEntiry();
            checkInEntiry1.count = String.valueOf(i);
            if (i <= mDay) {
                checkInEntiry1.status = 1;
            } else {
                checkInEntiry1.status = 0;
            }
            checkInEntiryList.add(checkInEntiry1);
        }
        mCheckInList = checkInEntiryList;
        // addData appends to the adapter's items; case 259 later changes status on these same
        // objects and calls notifyDataSetChanged to redraw them.
        mCheckInAdapter.addData(checkInEntiryList);

    }

    public void addSign(){
        mRequestHelper.userSignAdd();
    }
}
