/*
 * Callback through which the product presenter reports the current item count to its fragment.
 */
package com.obletor.uyees.feature.collection;

import com.obletor.uyees.base.BaseView;

public interface CollectionProductView extends BaseView {
    void getCount(int count);
}
