/*
 * Contract for the main screen: placing and switching fragments in a container, showing update
 * prompts, and handling the version and interview-invite responses.
 */
package com.obletor.uyees.feature.other;

import android.support.v4.app.FragmentManager;

public interface APPMainPresenter {

    void initFragment(FragmentManager fragmentManager, int layoutId);

    void showFragment(int index);

    void hideFragment();

    void getPublishAPPVersionCodeSuccess(String result);

    void showAPPUpdateDialog(int type, String time);

    void getInterviewInviteListSuccess(String result);
}
