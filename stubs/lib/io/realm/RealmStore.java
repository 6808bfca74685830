// Stand-in for Realm Java's old (2.x/3.x) API, written for this project: an in-memory object store.
package io.realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

/**
 * The objects of one configuration, kept per model class in insertion order and shared by every
 * Realm instance opened with that configuration, on every thread. One thread at a time holds the
 * write transaction; a transaction records the previous state so it can be cancelled. After each
 * commit every live RealmResults of the store re-runs its query.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<String, RealmStore>();

    static RealmStore get(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new RealmStore(configuration.getRealmFileName());
                STORES.put(configuration.getRealmFileName(), store);
            }
            return store;
        }
    }

    final String name;
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Object lock = new Object();
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<Class<?>, List<Object>>();
    private final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private final List<WeakReference<RealmResults<?>>> liveResults = new ArrayList<WeakReference<RealmResults<?>>>();
    private final Set<RealmResults<?>> observedResults = Collections.newSetFromMap(new IdentityHashMap<RealmResults<?>, Boolean>());

    // Previous state, recorded by beginTransaction, used by cancelTransaction.
    private Map<Class<?>, List<Object>> undoTables;
    private IdentityHashMap<Object, Object[]> undoValues;

    private RealmStore(String name) {
        this.name = name;
    }

    // ------------------------------------------------------------------ transactions

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + name);
        }
        writeLock.lock();
        synchronized (lock) {
            undoTables = new HashMap<Class<?>, List<Object>>();
            undoValues = new IdentityHashMap<Object, Object[]>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                ModelSchema schema = ModelSchema.of(e.getKey());
                undoTables.put(e.getKey(), new ArrayList<Object>(e.getValue()));
                for (Object o : e.getValue()) {
                    undoValues.put(o, schema.values(o));
                }
            }
        }
    }

    void commitTransaction() {
        checkInTransaction();
        synchronized (lock) {
            undoTables = null;
            undoValues = null;
        }
        writeLock.unlock();
        notifyResults();
    }

    void cancelTransaction() {
        checkInTransaction();
        synchronized (lock) {
            if (undoTables != null) {
                tables.clear();
                managed.clear();
                for (Map.Entry<Class<?>, List<Object>> e : undoTables.entrySet()) {
                    tables.put(e.getKey(), e.getValue());
                    managed.addAll(e.getValue());
                }
                for (Map.Entry<Object, Object[]> e : undoValues.entrySet()) {
                    ModelSchema.of(e.getKey().getClass()).restore(e.getKey(), e.getValue());
                }
            }
            undoTables = null;
            undoValues = null;
        }
        writeLock.unlock();
        notifyResults();
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ------------------------------------------------------------------ reads

    /** The stored objects of a class, in insertion order (a copy of the list). */
    List<Object> rows(Class<?> type) {
        synchronized (lock) {
            List<Object> table = tables.get(type);
            return table == null ? new ArrayList<Object>() : new ArrayList<Object>(table);
        }
    }

    private Object findByPrimaryKey(ModelSchema schema, Object key) {
        List<Object> table = tables.get(schema.type);
        if (table == null) {
            return null;
        }
        for (Object o : table) {
            if (ModelSchema.matches(schema.primaryKeyOf(o), key)) {
                return o;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ writes

    /**
     * Stores a copy of object and returns the stored instance. With update, an object with the
     * same primary key gets the new values in place (it stays the same instance). Without update a
     * duplicate primary key is refused. An instance that is already stored is returned as it is.
     */
    Object add(Object object, boolean update) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkInTransaction();
        ModelSchema schema = ModelSchema.of(object.getClass());
        synchronized (lock) {
            if (managed.contains(object)) {
                return object;
            }
            if (schema.primaryKey != null) {
                Object key = schema.primaryKeyOf(object);
                Object existing = findByPrimaryKey(schema, key);
                if (existing != null) {
                    if (!update) {
                        throw new RealmPrimaryKeyConstraintException("Value already exists: " + key);
                    }
                    schema.copyValues(object, existing);
                    return existing;
                }
            } else if (update) {
                throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + schema.type);
            }
            Object copy = schema.copyOf(object);
            put(schema.type, copy);
            return copy;
        }
    }

    private void put(Class<?> type, Object object) {
        List<Object> table = tables.get(type);
        if (table == null) {
            table = new ArrayList<Object>();
            tables.put(type, table);
        }
        table.add(object);
        managed.add(object);
    }

    // ------------------------------------------------------------------ live results

    void register(RealmResults<?> results) {
        synchronized (lock) {
            liveResults.add(new WeakReference<RealmResults<?>>(results));
        }
    }

    /** Results with listeners are held strongly, so they keep notifying while the app holds none. */
    void setObserved(RealmResults<?> results, boolean observed) {
        synchronized (lock) {
            if (observed) {
                observedResults.add(results);
            } else {
                observedResults.remove(results);
            }
        }
    }

    private void notifyResults() {
        Set<RealmResults<?>> targets = Collections.newSetFromMap(new IdentityHashMap<RealmResults<?>, Boolean>());
        List<RealmResults<?>> ordered = new ArrayList<RealmResults<?>>();
        synchronized (lock) {
            for (Iterator<WeakReference<RealmResults<?>>> it = liveResults.iterator(); it.hasNext(); ) {
                RealmResults<?> r = it.next().get();
                if (r == null) {
                    it.remove();
                } else if (targets.add(r)) {
                    ordered.add(r);
                }
            }
            for (RealmResults<?> r : observedResults) {
                if (targets.add(r)) {
                    ordered.add(r);
                }
            }
        }
        for (RealmResults<?> r : ordered) {
            r.onStoreChanged();
        }
    }
}
