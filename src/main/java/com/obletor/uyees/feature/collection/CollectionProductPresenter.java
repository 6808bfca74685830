/*
 * Operations the product collection presenter offers: building the adapter, loading the list,
 * handling list and removal responses, and confirming before removal.
 */
package com.obletor.uyees.feature.collection;

import android.support.v7.widget.RecyclerView;

public interface CollectionProductPresenter {
    CollectionProductAdapter getAdapter(RecyclerView recyclerView);

    void refreshProductListData();

    void queryCollectProductListSuccess(String result);

    void cancelProductCollectSuccess(String result);

    void queryCollectProductListEnd();

    void showCancelProductCollectDialog();
}
