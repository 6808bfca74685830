// Stand-in for Realm Java's old (2.x/3.x) API, written for this project: an in-memory object store.
package io.realm;

/** Marker for classes whose objects the store keeps. */
public interface RealmModel {
}
