package com.tortebex.framework.persistence.filestore;

import android.content.Context;

/**
 * Key-value store behind FileStoreProxy: each store name is one SharedPreferences file, kept by
 * FileStoreSP. Values are text.
 */
class FileStoreIO {

    private static final FileStoreIO INSTANCE = new FileStoreIO();

    private final FileStoreSP sp = FileStoreSP.getInstance();

    private FileStoreIO() {
    }

    public static FileStoreIO getInstance() {
        return INSTANCE;
    }

    public void init(Context ctx) {
        sp.init(ctx);
    }

    public String getString(String key, String store) {
        return sp.getString(key, store);
    }

    public boolean putString(String key, String value, String store) {
        return sp.putString2(key, value, store);
    }
}
