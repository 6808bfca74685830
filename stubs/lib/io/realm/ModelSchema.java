// Stand-in for Realm Java's old (2.x/3.x) API, written for this project: an in-memory object store.
package io.realm;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.realm.annotations.PrimaryKey;

/**
 * The stored fields of one model class, found by reflection: every non-static, non-transient
 * field declared on the class or a superclass below RealmObject.
 */
final class ModelSchema {

    private static final Map<Class<?>, ModelSchema> CACHE = new ConcurrentHashMap<Class<?>, ModelSchema>();

    final Class<?> type;
    final List<Field> fields;
    final Map<String, Field> byName;
    final Field primaryKey;
    private final Constructor<?> constructor;

    static ModelSchema of(Class<?> type) {
        ModelSchema schema = CACHE.get(type);
        if (schema == null) {
            schema = new ModelSchema(type);
            CACHE.put(type, schema);
        }
        return schema;
    }

    private ModelSchema(Class<?> type) {
        if (type == null || !RealmModel.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type + " is not part of the schema (not a RealmModel)");
        }
        this.type = type;
        List<Class<?>> chain = new ArrayList<Class<?>>();
        // Fields of superclasses are collected and stored here, while real Realm model classes may
        // only extend RealmObject directly.
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            chain.add(c);
        }
        Collections.reverse(chain);
        List<Field> list = new ArrayList<Field>();
        Map<String, Field> names = new LinkedHashMap<String, Field>();
        Field pk = null;
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Fields marked with Realm's @Ignore annotation are still stored here. Real Realm
                // leaves them out of the schema.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
                names.put(f.getName(), f);
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    pk = f;
                }
            }
        }
        this.fields = Collections.unmodifiableList(list);
        this.byName = Collections.unmodifiableMap(names);
        this.primaryKey = pk;
        Constructor<?> ctor = null;
        try {
            // Any no-argument constructor is accepted here, including a private one made
            // accessible. Real Realm requires a public no-argument constructor.
            ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            ctor = null;
        }
        this.constructor = ctor;
    }

    Field field(String name) {
        Field f = byName.get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' is not a field of " + type.getSimpleName());
        }
        return f;
    }

    static Object read(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field f, Object object, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    Object primaryKeyOf(Object object) {
        return primaryKey == null ? null : read(primaryKey, object);
    }

    Object newInstance() {
        if (constructor == null) {
            throw new IllegalArgumentException(type.getName() + " needs a no-argument constructor to be stored");
        }
        try {
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Could not create " + type.getName(), e);
        }
    }

    /** Copies every stored field of from into to. */
    void copyValues(Object from, Object to) {
        for (Field f : fields) {
            write(f, to, copyValue(read(f, from)));
        }
    }

    Object copyOf(Object source) {
        Object copy = newInstance();
        copyValues(source, copy);
        return copy;
    }

    /** The stored values of object, in field order, for later comparison or restore. */
    Object[] values(Object object) {
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = copyValue(read(fields.get(i), object));
        }
        return values;
    }

    void restore(Object object, Object[] values) {
        for (int i = 0; i < values.length; i++) {
            write(fields.get(i), object, values[i]);
        }
    }

    static boolean sameValues(Object[] a, Object[] b) {
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (!sameValue(a[i], b[i])) {
                return false;
            }
        }
        return true;
    }

    private static Object copyValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value.getClass().isArray()) {
            int n = Array.getLength(value);
            Object copy = Array.newInstance(value.getClass().getComponentType(), n);
            System.arraycopy(value, 0, copy, 0, n);
            return copy;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value;
    }

    private static boolean sameValue(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a.getClass().isArray() && b.getClass().isArray()) {
            int n = Array.getLength(a);
            if (n != Array.getLength(b)) {
                return false;
            }
            for (int i = 0; i < n; i++) {
                if (!sameValue(Array.get(a, i), Array.get(b, i))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof RealmModel || b instanceof RealmModel) {
            return a == b;
        }
        return a.equals(b);
    }

    /** Equality used by queries: numbers compare by value across boxed types. */
    static boolean matches(Object fieldValue, Object argument) {
        if (fieldValue == null || argument == null) {
            return fieldValue == argument;
        }
        if (fieldValue instanceof Number && argument instanceof Number) {
            Number x = (Number) fieldValue;
            Number y = (Number) argument;
            if (isFloating(x) || isFloating(y)) {
                return Double.compare(x.doubleValue(), y.doubleValue()) == 0;
            }
            return x.longValue() == y.longValue();
        }
        if (fieldValue instanceof Character && argument instanceof String) {
            return argument.equals(String.valueOf(fieldValue));
        }
        return sameValue(fieldValue, argument);
    }

    /** Ordering used by sorts: null first, then natural order (numbers by value, false before true). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a;
            Number y = (Number) b;
            if (isFloating(x) || isFloating(y)) {
                return Double.compare(x.doubleValue(), y.doubleValue());
            }
            return Long.compare(x.longValue(), y.longValue());
        }
        if (a instanceof Comparable && a.getClass().isInstance(b)) {
            return ((Comparable) a).compareTo(b);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static boolean isFloating(Number n) {
        return n instanceof Double || n instanceof Float;
    }
}
