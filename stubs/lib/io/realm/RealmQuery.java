// Stand-in for Realm Java's old (2.x/3.x) API, written for this project: an in-memory object store.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Conditions on the stored fields of one model class, all of which must hold (AND). Field values
 * are read by reflection; numbers compare by value whatever their boxed type. findAll gives live
 * results, findFirst the first stored match (the stored instance itself) or null.
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final ModelSchema schema;
    private final List<Condition> conditions;

    RealmQuery(Realm realm, Class<E> clazz) {
        this(realm, clazz, new ArrayList<Condition>());
    }

    private RealmQuery(Realm realm, Class<E> clazz, List<Condition> conditions) {
        this.realm = realm;
        this.clazz = clazz;
        this.schema = ModelSchema.of(clazz);
        this.conditions = conditions;
    }

    /** An independent copy (RealmResults keeps one, so later conditions don't change it). */
    RealmQuery<E> copy() {
        return new RealmQuery<E>(realm, clazz, new ArrayList<Condition>(conditions));
    }

    // ------------------------------------------------------------------ conditions

    private RealmQuery<E> add(String fieldName, Object value) {
        conditions.add(new Condition(schema.field(fieldName), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, value);
    }

    // ------------------------------------------------------------------ execution

    public RealmResults<E> findAll() {
        return new RealmResults<E>(realm, copy(), new String[0], new Sort[0]);
    }

    /** The first stored match in insertion order, or null. */
    public E findFirst() {
        List<E> all = run(new String[0], new Sort[0]);
        return all.isEmpty() ? null : all.get(0);
    }

    void checkSort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length == 0) {
            throw new IllegalArgumentException("You must provide at least one field name and sort order.");
        }
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (int i = 0; i < fieldNames.length; i++) {
            schema.field(fieldNames[i]);
            if (sortOrders[i] == null) {
                throw new IllegalArgumentException("Sort order can not be null.");
            }
        }
    }

    /** Evaluates the conditions now over the stored objects, then sorts (stable). */
    @SuppressWarnings("unchecked")
    List<E> run(String[] sortFields, Sort[] sortOrders) {
        List<Object> rows = realm.store.rows(clazz);
        List<E> result = new ArrayList<E>();
        for (Object row : rows) {
            boolean ok = true;
            for (Condition c : conditions) {
                if (!c.test(row)) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                result.add((E) row);
            }
        }
        if (sortFields.length > 0) {
            final Field[] fields = new Field[sortFields.length];
            final Sort[] orders = sortOrders;
            for (int i = 0; i < fields.length; i++) {
                fields[i] = schema.field(sortFields[i]);
            }
            Collections.sort(result, new Comparator<E>() {
                @Override
                public int compare(E a, E b) {
                    for (int i = 0; i < fields.length; i++) {
                        int c = ModelSchema.compare(ModelSchema.read(fields[i], a), ModelSchema.read(fields[i], b));
                        if (c != 0) {
                            return orders[i] == Sort.DESCENDING ? -c : c;
                        }
                    }
                    return 0;
                }
            });
        }
        return result;
    }

    private static final class Condition {
        final Field field;
        final Object value;

        Condition(Field field, Object value) {
            this.field = field;
            this.value = value;
        }

        boolean test(Object row) {
            return ModelSchema.matches(ModelSchema.read(field, row), value);
        }
    }
}
