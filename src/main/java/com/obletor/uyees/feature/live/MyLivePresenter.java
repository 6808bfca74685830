/*
 * Declares the my-playbacks presenter: refreshing the list, building its adapter, confirming
 * deletes and handling the list and delete responses.
 */
package com.obletor.uyees.feature.live;

public interface MyLivePresenter {

    void refreshData();

    MyLiveAdapter getAdapter();

    void showDeleteDialog();

    void queryLivePlaybackListSuccess(String result);

    void deleteLivePlaybackSuccess(String result);

    void queryLivePlaybackListEnd();
}
