package com.obletor.uyees.feature.video;

/**
 * What the category grid screen asks of its presenter: a refresh, the adapter, and the request
 * results.
 */
public interface VideoClassifyListPresenter {

    void refreshData();

    VideoClassifyListAdapter getAdapter();

    void queryVideoClassifyListSuccess(String result);

    void queryVideoClassifyListEnd();
}
