// Stand-in for Realm Java's old (2.x/3.x) API, written for this project: an in-memory object store.
package io.realm;

/**
 * Base class of the model classes. Objects handed out by queries are the stored instances
 * themselves ("managed"); objects the app builds with {@code new} stay unmanaged until a copy of
 * them is stored.
 */
public abstract class RealmObject implements RealmModel {
}
