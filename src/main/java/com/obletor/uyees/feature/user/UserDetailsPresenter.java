/*
 * Contract for the user details screen's presenter: it builds the pager and list adapters, reloads
 * each section on request, and takes results as raw strings through its Success callbacks.
 */
package com.obletor.uyees.feature.user;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.obletor.uyees.feature.other.CommonViewPagerAdapter;
import com.obletor.uyees.view.adapter.CommonFragmentPagerAdapter;

public interface UserDetailsPresenter {

    /**
     * The pager adapter is built per user id with the caller's fragment manager.
     */
    CommonFragmentPagerAdapter getAdapter(FragmentManager fm, long userId);

    CommonViewPagerAdapter getViewPageAdapter();

    void refreshData();

    void queryUserDetailsSuccess(String data);

    void addBlacklistSuccess(String data);

    void showMoreDialog();

    void refreshPictureListData();

    void refreshVideoListData();

    void refreshApplyRoleListData();

    void refreshUserData();

    void queryLiveRoomDetailsSuccess(String data);

    void queryAlbumListSuccess(String data);

    void queryAppointUserMovieApplyRecordListSuccess(String data);

    void queryAppointUserVideoListSuccess(String data);

    void addAttentionSuccess(String data);

    void cancelAttentionSuccess(String data);

    /**
     * Each list adapter getter receives the RecyclerView it belongs to and returns one of this
     * package's adapter types.
     */
    UserDetailsAdapterApplyRole getApplyRoleAdapter(RecyclerView recyclerView);

    UserDetailsAdapterPicture getPictureAdapter(RecyclerView recyclerView);

    UserDetailsAdapterResume getResumeAdapter(RecyclerView recyclerView);

    UserDetailsAdapterVideo getVideoAdapter(RecyclerView recyclerView);

}
