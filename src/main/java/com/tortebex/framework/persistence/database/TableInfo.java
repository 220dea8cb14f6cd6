/*
 * Reads the table name, columns and key field of a class once and caches the result. DbManager
 * uses it for the CREATE TABLE text, the SQL types of added columns and finding a class from a
 * table name. It also converts objects to ContentValues and cursor rows back to objects. The write
 * path (put) and the read path (read) are paired per Java type and must stay in step with sqlType,
 * so a value read back has the type it was stored with.
 */
package com.tortebex.framework.persistence.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.persistence.database.annotation.Unique;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Table layout of a stored class, read from its fields by reflection: one column per non-static,
 * non-transient field (superclasses included), named like the field. Every table has the key
 * column "columnId"; BaseDO.columnId maps to it. Numbers and booleans are INTEGER/REAL, byte[] is
 * a BLOB, Date is stored as milliseconds, enums by name, and any other object as JSON text.
 */
final class TableInfo {

    static final String ID = "columnId";

    private static final Map<Class<?>, TableInfo> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    final String name;
    final Field idField;
    final List<Field> columns;
    final List<Field> uniques;

    private TableInfo(Class<?> type) {
        this.type = type;
        this.name = tableName(type);
        Field id = null;
        List<Field> cols = new ArrayList<>();
        List<Field> uniq = new ArrayList<>();
        // Walks from the class itself up to, but not including, Object, so subclass fields come
        // first and inherited fields follow.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                f.setAccessible(true);
                // A field named columnId is the row key, not a column. The first one found, the
                // most derived, is used, and a shadowed one in a superclass is ignored.
                if (ID.equals(f.getName())) {
                    if (id == null) {
                        id = f;
                    }
                    continue;
                }
                cols.add(f);
                if (f.isAnnotationPresent(Unique.class)) {
                    uniq.add(f);
                }
            }
        }
        this.idField = id;
        this.columns = Collections.unmodifiableList(cols);
        this.uniques = Collections.unmodifiableList(uniq);
    }

    /**
     * Get-then-put, not an atomic insert: two first calls at once may each build a TableInfo, and
     * both describe the same fields.
     */
    static TableInfo of(Class<?> type) {
        TableInfo info = CACHE.get(type);
        if (info == null) {
            info = new TableInfo(type);
            CACHE.put(type, info);
        }
        return info;
    }

    /** com.a.b.FooDO -> com_a_b_FooDO, an inner class Outer$Inner -> Outer__Inner. */
    static String tableName(Class<?> type) {
        return type.getName().replace("$", "__").replace('.', '_');
    }

    /** The class a table was made for, or null when it no longer exists. */
    static Class<?> classOfTable(String table) {
        // A search is needed because tableName cannot be reversed directly: an underscore may
        // stand for '.', for '$' when doubled, or for an underscore in the name itself.
        return findClass(table, 0, new StringBuilder());
    }

    /** Tries each reading of the underscores from index i on; sb holds the class name so far. */
    private static Class<?> findClass(String table, int i, StringBuilder sb) {
        // The round-trip check rejects a loaded class whose own table name differs from this
        // table. Catching Throwable also covers linkage and static-initializer errors from
        // Class.forName.
        if (i == table.length()) {
            try {
                Class<?> c = Class.forName(sb.toString());
                return tableName(c).equals(table) ? c : null;
            } catch (Throwable e) {
                return null;
            }
        }
        int len = sb.length();
        char ch = table.charAt(i);
        Class<?> found = null;
        if (ch != '_') {
            sb.append(ch);
            found = findClass(table, i + 1, sb);
        } else {
            // Each underscore is tried as '$' when doubled, then as '.', then as a literal '_',
            // and the first reading that loads a class wins. Example: com_a_Foo__Bar reaches
            // com.a.Foo$Bar. Each underscore can branch up to three ways.
            if (table.startsWith("__", i)) {
                sb.append('$');
                found = findClass(table, i + 2, sb);
                sb.setLength(len);
            }
            if (found == null) {
                sb.append('.');
                found = findClass(table, i + 1, sb);
                sb.setLength(len);
            }
            if (found == null) {
                sb.append('_');
                found = findClass(table, i + 1, sb);
            }
        }
        sb.setLength(len);
        return found;
    }

    /**
     * Double quotes make SQLite read the text as an identifier, so field names that are SQL
     * keywords, such as order, still work.
     */
    static String quote(String identifier) {
        return "\"" + identifier + "\"";
    }

    String createSql() {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name))
                .append(" (").append(quote(ID)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns) {
            sb.append(", ").append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
        }
        if (!uniques.isEmpty()) {
            sb.append(", UNIQUE (");
            for (int i = 0; i < uniques.size(); i++) {
                sb.append(i > 0 ? ", " : "").append(quote(uniques.get(i).getName()));
            }
            sb.append(") ON CONFLICT REPLACE");
        }
        return sb.append(')').toString();
    }

    /**
     * Must agree with put and read: char, BigDecimal, enums and JSON objects fall through to TEXT
     * because put writes them as strings, and Date is INTEGER because it is stored as
     * milliseconds.
     */
    static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || Date.class.isAssignableFrom(t)) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }

    long getId(Object obj) {
        if (idField == null) {
            return 0;
        }
        try {
            // A null key throws on longValue and a non-numeric key throws on the cast; both yield
            // 0, as does a class with no key field.
            return ((Number) idField.get(obj)).longValue();
        } catch (Exception e) {
            return 0;
        }
    }

    void setId(Object obj, long id) {
        if (idField == null) {
            return;
        }
        try {
            Class<?> t = idField.getType();
            // An int key gets the id narrowed with a plain cast, so ids above Integer.MAX_VALUE
            // wrap; a long or Long key takes it unchanged.
            if (t == int.class || t == Integer.class) {
                idField.set(obj, (int) id);
            } else {
                idField.set(obj, id);
            }
        } catch (Exception e) {
            // a key field of another type is left as it is
        }
    }

    /**
     * The key is not among the columns, so the values carry no columnId.
     */
    ContentValues toValues(Object obj) {
        ContentValues cv = new ContentValues();
        for (Field f : columns) {
            put(cv, f.getName(), get(f, obj));
        }
        return cv;
    }

    static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Order matters here. Integer, Short and Byte are widened to int, Boolean becomes 1 or 0, Date
     * becomes its milliseconds and an enum its name. Character and BigDecimal are stored as text,
     * so a BigDecimal keeps its exact digits. Any other object, such as a List<String> holding a
     * and b, is stored as fastjson text ["a","b"].
     */
    private static void put(ContentValues cv, String col, Object v) {
        if (v == null) {
            cv.putNull(col);
        } else if (v instanceof String) {
            cv.put(col, (String) v);
        } else if (v instanceof Integer || v instanceof Short || v instanceof Byte) {
            cv.put(col, ((Number) v).intValue());
        } else if (v instanceof Long) {
            cv.put(col, (Long) v);
        } else if (v instanceof Float || v instanceof Double) {
            cv.put(col, ((Number) v).doubleValue());
        } else if (v instanceof Boolean) {
            cv.put(col, (Boolean) v ? 1 : 0);
        } else if (v instanceof byte[]) {
            cv.put(col, (byte[]) v);
        } else if (v instanceof Date) {
            cv.put(col, ((Date) v).getTime());
        } else if (v instanceof Enum) {
            cv.put(col, ((Enum<?>) v).name());
        } else if (v instanceof Character || v instanceof BigDecimal) {
            cv.put(col, v.toString());
        } else {
            cv.put(col, JSON.toJSONString(v));
        }
    }

    <T> T fromCursor(Cursor c) {
        try {
            // Needs a no-argument constructor of any visibility; without one, the
            // NoSuchMethodException surfaces as IllegalStateException.
            Constructor<?> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            @SuppressWarnings("unchecked")
            T obj = (T) ctor.newInstance();
            int idIdx = c.getColumnIndex(ID);
            if (idIdx >= 0) {
                setId(obj, c.getLong(idIdx));
            }
            for (Field f : columns) {
                int idx = c.getColumnIndex(f.getName());
                if (idx >= 0) {
                    read(c, idx, f, obj);
                }
            }
            return obj;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + type.getName() + " from a row", e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void read(Cursor c, int idx, Field f, Object obj) throws IllegalAccessException {
        Class<?> t = f.getType();
        // SQL NULL leaves a primitive field at its constructed value, since null cannot be set
        // into it, and clears a boxed or object field.
        if (c.isNull(idx)) {
            if (!t.isPrimitive()) {
                f.set(obj, null);
            }
            return;
        }
        Object v;
        if (t == String.class) {
            v = c.getString(idx);
        } else if (t == int.class || t == Integer.class) {
            v = c.getInt(idx);
        } else if (t == long.class || t == Long.class) {
            v = c.getLong(idx);
        } else if (t == short.class || t == Short.class) {
            v = c.getShort(idx);
        } else if (t == byte.class || t == Byte.class) {
            // Cursor has no byte getter, so the int is narrowed; booleans read any nonzero value
            // as true.
            v = (byte) c.getInt(idx);
        } else if (t == boolean.class || t == Boolean.class) {
            v = c.getInt(idx) != 0;
        } else if (t == float.class || t == Float.class) {
            v = c.getFloat(idx);
        } else if (t == double.class || t == Double.class) {
            v = c.getDouble(idx);
        } else if (t == byte[].class) {
            v = c.getBlob(idx);
        } else if (Date.class.isAssignableFrom(t)) {
            v = new Date(c.getLong(idx));
        } else if (t.isEnum()) {
            v = Enum.valueOf((Class<Enum>) t, c.getString(idx));
        } else if (t == char.class || t == Character.class) {
            String s = c.getString(idx);
            v = s.isEmpty() ? null : s.charAt(0);
        } else if (t == BigDecimal.class) {
            v = new BigDecimal(c.getString(idx));
        } else {
            // The generic field type lets fastjson rebuild element types, so a List<Foo> field
            // gets Foo elements rather than plain maps.
            v = JSON.parseObject(c.getString(idx), f.getGenericType());
        }
        if (v != null || !t.isPrimitive()) {
            f.set(obj, v);
        }
    }
}
