// Stand-in for KJFrame's (org.kymjs.aframe) KJDB: stores objects in Android's SQLite, one table per class.
package org.kymjs.aframe.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A table per class (named after it), a column per field of a plain type (String, numbers, boolean).
 * An int/long field named "id" or "_id" is the auto-increment key. Values are always bound as
 * parameters; the where clauses of findAllByWhere/deleteByWhere are the caller's.
 */
public class KJDB {

    private final SQLiteDatabase db;
    private final Set<Class<?>> tables = new HashSet<>();

    protected KJDB(Context context, String dbName) {
        db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    }

    public static KJDB create(Context context, String dbName) {
        return new KJDB(context, dbName);
    }

    public void save(Object entity) {
        Class<?> type = entity.getClass();
        checkTable(type);
        ContentValues values = new ContentValues();
        Field key = keyField(type);
        for (Field f : columns(type)) {
            Object v = get(f, entity);
            if (f == key && (v == null || ((Number) v).longValue() == 0)) {
                continue;
            }
            put(values, f.getName(), v);
        }
        long row = db.insert(table(type), null, values);
        if (key != null && row != -1) {
            set(key, entity, row);
        }
    }

    public void delete(Object entity) {
        Class<?> type = entity.getClass();
        checkTable(type);
        Field key = keyField(type);
        List<String> where = new ArrayList<>();
        List<String> args = new ArrayList<>();
        // With no id or _id key, the row is matched on every column's value; the library instead
        // requires a key field in each class it stores.
        for (Field f : key != null ? List.of(key) : columns(type)) {
            Object v = get(f, entity);
            if (v == null) {
                where.add(f.getName() + " IS NULL");
            } else {
                where.add(f.getName() + "=?");
                args.add(v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v));
            }
        }
        db.delete(table(type), String.join(" AND ", where), args.toArray(new String[0]));
    }

    public void deleteByWhere(Class<?> type, String where) {
        checkTable(type);
        db.delete(table(type), where, null);
    }

    public <T> List<T> findAll(Class<T> type) {
        return findAllByWhere(type, null);
    }

    public <T> List<T> findAllByWhere(Class<T> type, String where) {
        checkTable(type);
        List<T> list = new ArrayList<>();
        try (Cursor c = db.query(table(type), null, where, null, null, null, null)) {
            List<Field> fields = columns(type);
            while (c.moveToNext()) {
                T entity = newInstance(type);
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) {
                        set(f, entity, read(c, i, f.getType()));
                    }
                }
                list.add(entity);
            }
        }
        return list;
    }

    private void checkTable(Class<?> type) {
        if (tables.contains(type)) {
            return;
        }
        Field key = keyField(type);
        List<String> cols = new ArrayList<>();
        for (Field f : columns(type)) {
            cols.add(f == key ? f.getName() + " INTEGER PRIMARY KEY AUTOINCREMENT" : f.getName() + " " + sqlType(f.getType()));
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table(type) + " (" + String.join(", ", cols) + ")");
        tables.add(type);
    }

    private static String table(Class<?> type) {
        return type.getName().replace('.', '_').replace('$', '_');
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static Field keyField(Class<?> type) {
        for (Field f : columns(type)) {
            Class<?> t = f.getType();
            boolean integral = t == int.class || t == long.class || t == Integer.class || t == Long.class;
            if (integral && (f.getName().equals("id") || f.getName().equals("_id"))) {
                return f;
            }
        }
        return null;
    }

    /**
     * Only strings, numbers and booleans get columns, so a date field is silently not stored,
     * although the library stores dates too.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == long.class || t == short.class || t == boolean.class || t == Integer.class
                || t == Long.class || t == Short.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static void put(ContentValues values, String name, Object v) {
        if (v == null) {
            values.putNull(name);
        } else if (v instanceof Boolean) {
            values.put(name, (Boolean) v ? 1 : 0);
        } else if (v instanceof Float || v instanceof Double) {
            values.put(name, ((Number) v).doubleValue());
        } else if (v instanceof Number) {
            values.put(name, ((Number) v).longValue());
        } else {
            values.put(name, v.toString());
        }
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) {
            return c.getString(i);
        }
        if (t == boolean.class || t == Boolean.class) {
            return c.getInt(i) != 0;
        }
        if (t == float.class || t == Float.class) {
            return c.getFloat(i);
        }
        if (t == double.class || t == Double.class) {
            return c.getDouble(i);
        }
        if (t == long.class || t == Long.class) {
            return c.getLong(i);
        }
        if (t == short.class || t == Short.class) {
            return c.getShort(i);
        }
        return c.getInt(i);
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object v) {
        try {
            if (v instanceof Long && (f.getType() == int.class || f.getType() == Integer.class)) {
                v = ((Long) v).intValue();
            }
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("KJDB needs a no-argument constructor in " + type, e);
        }
    }
}
