// Stand-in for Realm Java's old (2.x/3.x) API, written for this project: an in-memory object store.
package io.realm;

/**
 * Base class of the model classes. Objects handed out by queries are the stored instances
 * themselves ("managed"); objects the app builds with {@code new} stay unmanaged until a copy of
 * them is stored. Fields of this class are not part of any model.
 */
public abstract class RealmObject implements RealmModel {

    /** Set when the stored instance is deleted; a deleted object is no longer valid. */
    transient volatile boolean realm$removed;

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final boolean isLoaded() {
        return true;
    }

    public final boolean load() {
        return true;
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static boolean isValid(RealmModel object) {
        if (object instanceof RealmObject && ((RealmObject) object).realm$removed) {
            return false;
        }
        return object != null;
    }

    public static boolean isManaged(RealmModel object) {
        return object != null && RealmStore.ownerOf(object) != null;
    }

    public static boolean isLoaded(RealmModel object) {
        return true;
    }

    public static void deleteFromRealm(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be removed.");
        }
        RealmStore store = RealmStore.ownerOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(object);
    }
}
