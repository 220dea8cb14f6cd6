/*
 * Database configuration that MallApp passes to DaoFactory. It reports schema version 5 and
 * registers no table classes. On any upgrade it hands the DbManager to DbUpgradeHelper.upgrade,
 * whatever the old and new versions are.
 */
package com.renbetro.mall.app;

import android.content.Context;

import com.tortebex.framework.persistence.database.DaoConfig;
import com.tortebex.framework.persistence.database.DbManager;
import com.tortebex.framework.persistence.database.DbUpgradeHelper;

/**
 * description: app 数据结构
 */
public class MallDaoConfig extends DaoConfig {

    private int dbVersion = 5;

    public MallDaoConfig(Context context) {
        super(context);
    }

    @Override
    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
        DbUpgradeHelper.upgrade(db);
    }

    @Override
    public int getVersion() {
        return dbVersion;
    }

    @Override
    public Class<?>[] getTableClasses() {
        return new Class<?>[]{
        };
    }

}
