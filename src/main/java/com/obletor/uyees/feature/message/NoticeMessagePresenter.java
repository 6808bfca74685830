/*
 * Presenter contract: starting a fetch, building the list adapter, and taking raw list data.
 */
package com.obletor.uyees.feature.message;

import android.support.v7.widget.RecyclerView;

public interface NoticeMessagePresenter {
    void refreshData();
    NoticeMessageAdapter getAdapter(RecyclerView recyclerView);
    void queryVideoMainClassifyListEnd();
    void queryVideoMainClassifyListSuccess(String data);

}
