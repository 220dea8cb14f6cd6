package com.tortebex.framework.persistence.database;

import android.content.Context;

/**
 * Process-wide entry to the database: initialize(config) opens it (again, when called with a new
 * config); getBaseDAO() hands out the shared BaseDAO and createDao() a new one over the same
 * database. Without initialize, a default DaoConfig is used on first access.
 */
public class DaoFactory {

    private static DaoFactory instance;

    private Context context;
    private DbManager dbManager;
    private final BaseDAO baseDAO = new BaseDAO(this);

    private DaoFactory(Context context) {
        this.context = context;
    }

    public static synchronized DaoFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DaoFactory(context);
        } else if (context != null) {
            instance.context = context;
        }
        return instance;
    }

    public synchronized void initialize(DaoConfig config) {
        if (dbManager != null) {
            dbManager.close();
        }
        dbManager = new DbManager(config);
    }

    synchronized DbManager manager() {
        if (dbManager == null) {
            initialize(new DaoConfig(context));
        }
        return dbManager;
    }

    public BaseDAO getBaseDAO() {
        return baseDAO;
    }

    public BaseDAO createDao() {
        return new BaseDAO(this);
    }

}
