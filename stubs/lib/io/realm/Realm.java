// Stand-in for Realm Java's old (2.x/3.x) API, written for this project: an in-memory object store.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Entry point to an in-memory object store. All instances opened with configurations of the same
 * name, on any thread, see the same objects for the life of the process.
 *
 * <p>Writes (insert, copyToRealm..., createObject, delete...) and changes to objects returned by
 * queries belong inside a transaction. One thread at a time holds the write transaction; another
 * thread's beginTransaction waits for it. commitTransaction makes every live RealmResults re-run
 * its query and schedules its change listeners; cancelTransaction restores the stored objects
 * and their values as they were at beginTransaction.
 */
public class Realm implements Closeable {

    /** The body of {@link #executeTransaction}. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static RealmConfiguration defaultConfiguration;
    private static Context applicationContext;

    private final RealmConfiguration configuration;
    final RealmStore store;
    private volatile boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.get(configuration);
    }

    // ------------------------------------------------------------------ opening

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder(context).build();
        }
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized void removeDefaultConfiguration() {
        defaultConfiguration = null;
    }

    /** The default configuration ("default.realm" unless set otherwise). */
    public static synchronized RealmConfiguration getDefaultConfiguration() {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        return getInstance(getDefaultConfiguration());
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    /**
     * Removes every object of the configuration's store. Open instances stay usable and their live
     * results become empty.
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        RealmStore.get(configuration).clear();
        return true;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isEmpty() {
        checkOpen();
        return store.isEmpty();
    }

    /** Contents are always current here; nothing to do. */
    public void refresh() {
        checkOpen();
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    // ------------------------------------------------------------------ queries

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<E>(this, clazz);
    }

    // ------------------------------------------------------------------ transactions

    public void beginTransaction() {
        checkOpen();
        store.beginTransaction();
    }

    public void commitTransaction() {
        checkOpen();
        store.commitTransaction();
    }

    public void cancelTransaction() {
        store.cancelTransaction();
    }

    public boolean isInTransaction() {
        return store.isInTransaction();
    }

    /**
     * Runs the transaction body between beginTransaction and commitTransaction; if the body
     * throws, the transaction is cancelled and the exception rethrown.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        } catch (Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    // ------------------------------------------------------------------ writes

    /** Stores a copy of object and returns the stored instance; a duplicate primary key throws. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        checkOpen();
        return (E) store.add(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> result = new ArrayList<E>();
        if (objects != null) {
            for (E e : objects) {
                result.add(copyToRealm(e));
            }
        }
        return result;
    }

    /**
     * Stores a copy of object, or, when an object with the same @PrimaryKey value is stored,
     * gives that object all of object's values. Returns the stored instance.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        return (E) store.add(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> result = new ArrayList<E>();
        if (objects != null) {
            for (E e : objects) {
                result.add(copyToRealmOrUpdate(e));
            }
        }
        return result;
    }

    /** Stores a copy of object; object itself stays unmanaged. */
    public void insert(RealmModel object) {
        checkOpen();
        store.add(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        if (objects != null) {
            for (RealmModel o : objects) {
                insert(o);
            }
        }
    }

    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        store.add(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        if (objects != null) {
            for (RealmModel o : objects) {
                insertOrUpdate(o);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkOpen();
        return (E) store.create(clazz, null, false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        return (E) store.create(clazz, primaryKeyValue, true);
    }

    /** An unmanaged copy of a stored object (later changes to either are independent). */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        return (E) ModelSchema.of(object.getClass()).copyOf(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> result = new ArrayList<E>();
        if (objects != null) {
            for (E e : objects) {
                result.add(copyFromRealm(e));
            }
        }
        return result;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.deleteAll(clazz);
    }

    public void deleteAll() {
        checkOpen();
        store.deleteAll();
    }
}
