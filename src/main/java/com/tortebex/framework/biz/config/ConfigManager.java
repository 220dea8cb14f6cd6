package com.tortebex.framework.biz.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortebex.framework.core.LogUtils;

import java.io.InputStream;
import java.util.Properties;

/**
 * The app's settings per environment, read from the settings file assets/config.properties
 * ("ENV.KEY=value" for one environment, "KEY=value" for all, "ENV=PRODUCT" the default
 * environment). A Java system property of the same name ("PRODUCT.URL_HOST" or "URL_HOST")
 * overrides the file, so that runs and tests point the hosts at this machine. The environment
 * chosen with setEnvironment is kept in SharedPreferences and wins over the default.
 */
public class ConfigManager {

    public enum Environment {
        PRE_PRODUCT, SHOW, PRODUCT
    }

    public static final String SETTINGS_FILE = "config.properties";
    private static final String KEY_ENV = "ENV";
    private static final String PREFS = "G_ConfigManager";

    private static ConfigManager instance;

    private final Properties settings = new Properties();
    private boolean loaded;
    private Context context;
    private Environment environment;

    private ConfigManager() {
    }

    /** The context is used to read the settings file and the chosen environment; it may be null once loaded. */
    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager();
        }
        if (!instance.loaded && context != null) {
            instance.load(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    private void load(Context ctx) {
        context = ctx;
        try {
            InputStream in = ctx.getAssets().open(SETTINGS_FILE);
            try {
                settings.load(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            LogUtils.logErrorFormat("ConfigManager", "no settings file %s: %s", SETTINGS_FILE, e.getMessage());
        }
        String chosen = prefs() == null ? null : prefs().getString(KEY_ENV, null);
        environment = parse(chosen);
        loaded = true;
    }

    private SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private Environment parse(String name) {
        if (name != null) {
            try {
                return Environment.valueOf(name.trim());
            } catch (IllegalArgumentException e) {
                LogUtils.logErrorFormat("ConfigManager", "unknown environment %s", name);
            }
        }
        return null;
    }

    public synchronized Environment getEnvironment() {
        if (environment != null) {
            return environment;
        }
        Environment env = parse(System.getProperty(KEY_ENV, settings.getProperty(KEY_ENV)));
        return env != null ? env : Environment.PRODUCT;
    }

    public Environment getEnv() {
        return getEnvironment();
    }

    /** Switches the environment (and so its hosts) for this and later runs. */
    public synchronized void setEnvironment(Context context, Environment env) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        environment = env;
        if (prefs() != null) {
            prefs().edit().putString(KEY_ENV, env.name()).commit();
        }
    }

    /** The setting for the current environment, or null when neither the file nor a property names it. */
    public String getValue(String key) {
        String envKey = getEnvironment().name() + "." + key;
        String value = System.getProperty(envKey);
        if (value == null) {
            value = System.getProperty(key);
        }
        if (value == null) {
            value = settings.getProperty(envKey);
        }
        if (value == null) {
            value = settings.getProperty(key);
        }
        return value == null ? null : value.trim();
    }
}
