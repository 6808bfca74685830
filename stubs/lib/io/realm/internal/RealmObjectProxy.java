// Stand-in for Realm Java's old (2.x/3.x) API, written for this project: an in-memory object store.
package io.realm.internal;

/**
 * Type the model classes test with {@code this instanceof RealmObjectProxy}. This in-memory store
 * keeps plain model instances, so nothing implements it at run time.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
