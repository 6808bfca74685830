// Stand-in for Realm Java's old (2.x/3.x) API, written for this project: an in-memory object store.
package io.realm;

/** Sort direction for RealmResults.sort. */
public enum Sort {
    DESCENDING
}
