package com.tortebex.framework.persistence.database;

import android.content.Context;

/**
 * Database settings handed to DaoFactory.initialize. Subclasses name the version, the tables to
 * create up front and the migration; tables of other classes are created on first use.
 */
public class DaoConfig {

    private final Context context;

    public DaoConfig(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public String getDbName() {
        return "tortebex_data.db";
    }

    public int getVersion() {
        return 1;
    }

    public Class<?>[] getTableClasses() {
        return new Class<?>[0];
    }

    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
        DbUpgradeHelper.upgrade(db);
    }
}
