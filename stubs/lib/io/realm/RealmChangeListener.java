// Stand-in for Realm Java's old (2.x/3.x) API, written for this project: an in-memory object store.
package io.realm;

/** Called (on the looper of the registering thread) after a commit changed the observed results. */
public interface RealmChangeListener<T> {
    void onChange(T element);
}
