/*
 * Lets a host receive a collection count together with a position argument.
 */
package com.obletor.uyees.feature.collection;

public interface CollectionGetCountLister {
    void getCollectionCount(int position,int count);
}
