// Stand-in for Realm Java's old (2.x/3.x) API, written for this project: an in-memory object store.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Live, read-only list of the objects matching a query, in insertion order or in the order of
 * {@link #sort}. The elements are the stored instances themselves.
 *
 * <p>After every committed transaction the query runs again: at once when the commit happens on
 * the thread the results belong to, otherwise in a message posted to that thread's looper.
 * Change listeners are called in a message posted to the looper of the thread that registered
 * the first listener (the main looper if that thread has none), with the difference between the
 * contents at the previous notification and now; nothing is called when nothing changed.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final RealmQuery<E> query;
    private final String[] sortFields;
    private final Sort[] sortOrders;
    private volatile Looper homeLooper;
    private volatile List<E> items;
    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<Object>();

    // Contents at the last notification, guarded by this.
    private List<E> baseItems = Collections.emptyList();
    private List<Object[]> baseValues = Collections.emptyList();
    private boolean deliveryPosted;
    private boolean refreshPending;

    RealmResults(Realm realm, RealmQuery<E> query, String[] sortFields, Sort[] sortOrders) {
        this.realm = realm;
        this.query = query;
        this.sortFields = sortFields;
        this.sortOrders = sortOrders;
        this.homeLooper = Looper.myLooper();
        this.items = Collections.unmodifiableList(query.run(sortFields, sortOrders));
        realm.store.register(this);
    }

    // ------------------------------------------------------------------ List

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }

    // ------------------------------------------------------------------ Realm collection API

    public boolean isValid() {
        return true;
    }

    /** New live results over the same query, sorted by the given field (stable, nulls first). */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        String[] fieldNames = {fieldName};
        Sort[] sortOrders = {sortOrder};
        query.checkSort(fieldNames, sortOrders);
        return new RealmResults<E>(realm, query.copy(), fieldNames, sortOrders);
    }

    // ------------------------------------------------------------------ listeners

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        realm.store.setObserved(this, false);
    }

    private void addListener(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (homeLooper == null) {
            Looper mine = Looper.myLooper();
            homeLooper = mine != null ? mine : Looper.getMainLooper();
        }
        synchronized (this) {
            if (listeners.isEmpty()) {
                baseItems = items;
                baseValues = valuesOf(baseItems);
            }
        }
        listeners.addIfAbsent(listener);
        realm.store.setObserved(this, true);
    }

    // ------------------------------------------------------------------ updates

    /** Called by the store after a commit, on the committing thread. */
    void onStoreChanged() {
        Looper looper = homeLooper;
        if (looper == null || looper.getThread() == Thread.currentThread()) {
            refresh();
            if (!listeners.isEmpty()) {
                post(false);
            }
        } else {
            post(true);
        }
    }

    private void refresh() {
        items = Collections.unmodifiableList(query.run(sortFields, sortOrders));
    }

    private void post(boolean refreshFirst) {
        Looper looper = homeLooper;
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        synchronized (this) {
            if (refreshFirst) {
                refreshPending = true;
            }
            if (deliveryPosted) {
                return;
            }
            deliveryPosted = true;
        }
        boolean posted = new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                boolean doRefresh;
                synchronized (RealmResults.this) {
                    deliveryPosted = false;
                    doRefresh = refreshPending;
                    refreshPending = false;
                }
                if (doRefresh) {
                    refresh();
                }
                deliver();
            }
        });
        if (!posted) {
            // The looper has quit: keep the contents current without notifying.
            synchronized (this) {
                deliveryPosted = false;
                refreshPending = false;
            }
            refresh();
        }
    }

    @SuppressWarnings("unchecked")
    private void deliver() {
        List<E> current = items;
        CollectionChangeSet changeSet;
        synchronized (this) {
            List<Object[]> currentValues = valuesOf(current);
            if (listeners.isEmpty()) {
                baseItems = current;
                baseValues = currentValues;
                return;
            }
            changeSet = CollectionChangeSet.diff(baseItems, baseValues, current, currentValues);
            baseItems = current;
            baseValues = currentValues;
        }
        if (changeSet.isEmpty()) {
            return;
        }
        for (Object listener : listeners) {
            if (!listeners.contains(listener)) {
                continue;
            }
            ((OrderedRealmCollectionChangeListener<RealmResults<E>>) listener).onChange(this, changeSet);
        }
    }

    private List<Object[]> valuesOf(List<E> list) {
        List<Object[]> values = new ArrayList<Object[]>(list.size());
        for (E e : list) {
            values.add(ModelSchema.of(e.getClass()).values(e));
        }
        return values;
    }
}
