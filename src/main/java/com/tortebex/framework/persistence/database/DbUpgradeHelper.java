package com.tortebex.framework.persistence.database;

import com.tortebex.framework.core.LogUtils;

/**
 * Brings the stored tables in line with the current classes: a table whose class no longer
 * exists is dropped, and columns for fields added since are appended. Rows are kept.
 */
public class DbUpgradeHelper {

    public static void upgrade(DbManager db) {
        for (String table : db.getTableNames()) {
            Class<?> type = TableInfo.classOfTable(table);
            if (type == null) {
                LogUtils.logDebug("DbUpgradeHelper", "drop stale table %s", table);
                db.dropTable(table);
            } else {
                db.addMissingColumns(TableInfo.of(type));
            }
        }
    }
}
