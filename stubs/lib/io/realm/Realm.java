// Stand-in for Realm Java's old (2.x/3.x) API, written for this project: an in-memory object store.
package io.realm;

/**
 * Entry point to an in-memory object store. All instances opened with configurations of the same
 * name, on any thread, see the same objects for the life of the process.
 *
 * <p>Writes (insert, copyToRealm...) and changes to objects returned by
 * queries belong inside a transaction. One thread at a time holds the write transaction; another
 * thread's beginTransaction waits for it. commitTransaction makes every live RealmResults re-run
 * its query and schedules its change listeners; cancelTransaction restores the stored objects
 * and their values as they were at beginTransaction.
 */
public class Realm {

    /** The body of {@link #executeTransaction}. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    final RealmStore store;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.get(configuration);
    }

    // ------------------------------------------------------------------ opening

    /** The default configuration ("default.realm"). */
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

    public String getPath() {
        return configuration.getPath();
    }

    // ------------------------------------------------------------------ queries

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<E>(this, clazz);
    }

    // ------------------------------------------------------------------ transactions

    public void beginTransaction() {
        store.beginTransaction();
    }

    public void commitTransaction() {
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
        return (E) store.add(object, false);
    }

    /**
     * Stores a copy of object, or, when an object with the same @PrimaryKey value is stored,
     * gives that object all of object's values. Returns the stored instance.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return (E) store.add(object, true);
    }

    /** Stores a copy of object; object itself stays unmanaged. */
    public void insert(RealmModel object) {
        store.add(object, false);
    }
}
