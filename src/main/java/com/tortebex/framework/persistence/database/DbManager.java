/*
 * Opens the configured SQLite file through one SQLiteOpenHelper and sends every statement through
 * getDatabase. While onCreate or onUpgrade runs, openingDb holds the database being opened, so
 * createTable and the upgrade hook use it directly. Other classes' tables are made lazily by
 * ensureTable, which remembers the names it has checked. dropTable and close forget those names,
 * so the tables are built again on next use.
 */
package com.tortebex.framework.persistence.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Owns the SQLite database of a DaoConfig: opens it, creates the config's tables, runs the
 * config's onUpgrade when the version grows, and creates the table of any other class on its
 * first use (adding columns for fields that are new since the table was made).
 */
public class DbManager {

    private final DaoConfig config;
    private final SQLiteOpenHelper helper;
    /** The database handed to onCreate/onUpgrade while they run (the helper can't be reopened then). */
    private SQLiteDatabase openingDb;
    /**
     * Names that ensureTable has created or checked; the set is synchronized so ensureTable can
     * test it before taking the lock.
     */
    private final Set<String> checkedTables = Collections.synchronizedSet(new HashSet<String>());

    public DbManager(DaoConfig config) {
        this.config = config;
        this.helper = new SQLiteOpenHelper(config.getContext(), config.getDbName(), null, config.getVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Set before createTable runs, because getDatabase would otherwise call
                // getWritableDatabase inside the helper's own open, which SQLiteOpenHelper rejects
                // as a recursive call.
                openingDb = db;
                try {
                    for (Class<?> type : DbManager.this.config.getTableClasses()) {
                        createTable(type);
                    }
                } finally {
                    openingDb = null;
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                openingDb = db;
                try {
                    // The hook runs first, so stale tables are dropped and stored ones extended
                    // before the config's tables are created.
                    DbManager.this.config.onUpgrade(DbManager.this, oldVersion, newVersion);
                    for (Class<?> type : DbManager.this.config.getTableClasses()) {
                        createTable(type);
                    }
                } finally {
                    openingDb = null;
                }
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        SQLiteDatabase db = openingDb;
        return db != null ? db : helper.getWritableDatabase();
    }

    public void createTable(Class<?> type) {
        TableInfo info = TableInfo.of(type);
        getDatabase().execSQL(info.createSql());
        addMissingColumns(info);
    }

    /** Creates the table of a class once per process (and after it was dropped). */
    void ensureTable(TableInfo info) {
        // Double-checked: a table seen before returns without locking, and the second test under
        // the lock stops two threads from creating and altering the same table together.
        if (!checkedTables.contains(info.name)) {
            synchronized (this) {
                if (!checkedTables.contains(info.name)) {
                    getDatabase().execSQL(info.createSql());
                    addMissingColumns(info);
                    checkedTables.add(info.name);
                }
            }
        }
    }

    void addMissingColumns(TableInfo info) {
        List<String> existing = getColumnNames(info.name);
        if (existing.isEmpty()) {
            return;
        }
        for (Field f : info.columns) {
            // Example: a new int field age appends ALTER TABLE ... ADD COLUMN "age" INTEGER, and
            // existing rows hold NULL in it. columnId is not in info.columns, so it is never added
            // this way.
            if (!existing.contains(f.getName())) {
                getDatabase().execSQL("ALTER TABLE " + TableInfo.quote(info.name) + " ADD COLUMN "
                        + TableInfo.quote(f.getName()) + " " + TableInfo.sqlType(f.getType()));
            }
        }
    }

    public List<String> getColumnNames(String table) {
        List<String> names = new ArrayList<>();
        Cursor c = getDatabase().rawQuery("PRAGMA table_info(" + TableInfo.quote(table) + ")", null);
        try {
            int idx = c.getColumnIndex("name");
            while (c.moveToNext()) {
                names.add(c.getString(idx));
            }
        } finally {
            c.close();
        }
        return names;
    }

    public List<String> getTableNames() {
        List<String> names = new ArrayList<>();
        // Leaves out SQLite's own tables, such as sqlite_sequence from AUTOINCREMENT, and
        // android_metadata, which belong to no class.
        Cursor c = getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null);
        try {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        } finally {
            c.close();
        }
        return names;
    }

    public void dropTable(Class<?> type) {
        dropTable(TableInfo.tableName(type));
    }

    public void dropTable(String table) {
        synchronized (this) {
            getDatabase().execSQL("DROP TABLE IF EXISTS " + TableInfo.quote(table));
            // Forgetting the name under ensureTable's lock makes the next use of the class
            // recreate the table.
            checkedTables.remove(table);
        }
    }

    public void close() {
        helper.close();
        checkedTables.clear();
    }
}
