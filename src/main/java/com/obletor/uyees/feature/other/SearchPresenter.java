/*
 * The search presenter's contract: it builds the three list adapters, starts keyword searches and
 * receives each response.
 */
package com.obletor.uyees.feature.other;

import android.support.v7.widget.RecyclerView;

public interface SearchPresenter {
    SearchAdapterRecommend getRecommendAdapter();

    SearchAdapterHistory getHistoryAdapter();

    SearchAdapterResult getResultAdapter(RecyclerView recyclerView);

    void search(String keyword);

    void queryRecommendUserSuccess(String data);

    void searchSuccess(String data);

    void searchEnd();
}
