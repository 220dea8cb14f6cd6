package com.tortebex.framework.ui;

import android.app.Application;

import com.tortebex.framework.persistence.filestore.FileStoreProxy;

/**
 * Application base: keeps the running instance, opens the key-value store and sets up the SDKs once
 * the process starts.
 * Subclasses add their own setup in initSdks (calling super first).
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getApplicationInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FileStoreProxy.init(this);
        initSdks();
    }

    /**
     * Called from onCreate after the instance is set.
     */
    protected void initSdks() {
    }
}
