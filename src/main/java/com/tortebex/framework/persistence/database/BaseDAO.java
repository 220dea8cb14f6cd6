package com.tortebex.framework.persistence.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tortebex.framework.core.LogUtils;
import com.tortebex.framework.persistence.database.sqlite.Selector;
import com.tortebex.framework.persistence.database.sqlite.WhereBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores objects in the table of their class (see TableInfo for the layout; the table is created on
 * first use). A stored object's columnId is set when it is inserted or read. A row is identified by
 * its columnId, else by the class's @Unique fields, else (for delete) by all its column values.
 * Values always go to SQLite as bound parameters.
 */
public class BaseDAO {

    private static final String TAG = "BaseDAO";

    private final DaoFactory factory;

    /** Works on the factory's current database, so a DAO made before initialize uses the one it opens. */
    BaseDAO(DaoFactory factory) {
        this.factory = factory;
    }

    private TableInfo table(Class<?> type) {
        TableInfo info = TableInfo.of(type);
        factory.manager().ensureTable(info);
        return info;
    }

    private SQLiteDatabase db() {
        return factory.manager().getDatabase();
    }

    // ---- queries ----

    public <T> List<T> findAll(Class<T> type) {
        return findAllBySelector(type, Selector.from(type));
    }

    public <T> List<T> queryAll(Class<T> type) {
        return findAll(type);
    }

    public <T> List<T> query(Class<T> type, Selector selector) {
        return findAllBySelector(type, selector);
    }

    public <T> List<T> findAllBySelector(Class<T> type, Selector selector) {
        TableInfo info = table(type);
        List<T> list = new ArrayList<>();
        Cursor c = db().query(TableInfo.quote(info.name), null, selector.getSelection(),
                selector.getSelectionArgs(), null, null, selector.getOrderBy(), selector.getLimit());
        try {
            while (c.moveToNext()) {
                list.add(info.<T>fromCursor(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** The first row the selector finds, or null. */
    public <T> T findFirst(Class<T> type, Selector selector) {
        List<T> list = findAllBySelector(type, selector.limit(1));
        return list.isEmpty() ? null : list.get(0);
    }

    // ---- writes ----

    /** Inserts a new row (replacing a row with the same @Unique values); returns 1, or 0 on failure. */
    public int insert(Object entity) {
        if (entity == null) {
            return 0;
        }
        TableInfo info = table(entity.getClass());
        long id = db().insertWithOnConflict(TableInfo.quote(info.name), null, info.toValues(entity),
                SQLiteDatabase.CONFLICT_REPLACE);
        if (id == -1) {
            LogUtils.logErrorFormat(TAG, "insert into %s failed", info.name);
            return 0;
        }
        info.setId(entity, id);
        return 1;
    }

    /** Inserts every object in one transaction; returns the number inserted. */
    public int insertAll(List<?> entities) {
        return writeAll(entities, Write.INSERT);
    }

    private enum Write { INSERT, SAVE_OR_UPDATE, UPDATE, DELETE }

    /** Writes every object in one transaction; returns the number of rows written. */
    private int writeAll(List<?> entities, Write write) {
        if (entities == null) {
            return 0;
        }
        int count = 0;
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            for (Object entity : entities) {
                switch (write) {
                    case INSERT:
                        count += insert(entity);
                        break;
                    case SAVE_OR_UPDATE:
                        count += saveOrUpdate(entity);
                        break;
                    case UPDATE:
                        count += update(entity);
                        break;
                    default:
                        delete(entity);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    public void save(Object entity) {
        insert(entity);
    }

    /**
     * Updates the stored row of the object (by columnId, else by its @Unique values) or inserts it
     * when there is none; returns the number of rows written.
     */
    public int saveOrUpdate(Object entity) {
        if (entity == null) {
            return 0;
        }
        int updated = update(entity);
        return updated > 0 ? updated : insert(entity);
    }

    public void saveAll(List<?> entities) {
        writeAll(entities, Write.SAVE_OR_UPDATE);
    }

    /** Updates the stored row of the object; returns the number of rows changed (0 when none matches). */
    public int update(Object entity) {
        if (entity == null) {
            return 0;
        }
        TableInfo info = table(entity.getClass());
        WhereBuilder where = identify(info, entity, false);
        if (where == null) {
            return 0;
        }
        return db().update(TableInfo.quote(info.name), info.toValues(entity), where.getSelection(),
                where.getSelectionArgs());
    }

    /** Updates every object in one transaction; returns the number of rows changed. */
    public int updateAll(List<?> entities) {
        return writeAll(entities, Write.UPDATE);
    }

    // ---- deletes ----

    public void delete(Object entity) {
        if (entity == null) {
            return;
        }
        TableInfo info = table(entity.getClass());
        WhereBuilder where = identify(info, entity, true);
        if (where != null) {
            db().delete(TableInfo.quote(info.name), where.getSelection(), where.getSelectionArgs());
        }
    }

    public void deleteAll(List<?> entities) {
        writeAll(entities, Write.DELETE);
    }

    public void deleteAll(Class<?> type) {
        TableInfo info = table(type);
        db().delete(TableInfo.quote(info.name), null, null);
    }

    public void deleteByWhere(Class<?> type, WhereBuilder where) {
        TableInfo info = table(type);
        db().delete(TableInfo.quote(info.name), where == null ? null : where.getSelection(),
                where == null ? null : where.getSelectionArgs());
    }

    /** Drops the class's table; it is made again, empty, on its next use. */
    public void dropTable(Class<?> type) {
        factory.manager().dropTable(type);
    }

    /**
     * The WHERE clause that picks the object's stored row: by columnId when it has one, else by
     * its @Unique fields, else (only when allValues) by every non-null column value, each compared
     * in its stored form. Null when the row can't be identified.
     */
    private WhereBuilder identify(TableInfo info, Object entity, boolean allValues) {
        long id = info.getId(entity);
        if (id > 0) {
            return WhereBuilder.create(TableInfo.ID, "=", id);
        }
        boolean byUnique = !info.uniques.isEmpty();
        if (!byUnique && !allValues) {
            return null;
        }
        ContentValues stored = info.toValues(entity);
        WhereBuilder where = null;
        for (Field f : byUnique ? info.uniques : info.columns) {
            Object value = stored.get(f.getName());
            if (value instanceof byte[] || (value == null && !byUnique)) {
                continue;
            }
            where = where == null ? WhereBuilder.create(f.getName(), "=", value)
                    : where.and(f.getName(), "=", value);
        }
        return where;
    }
}
