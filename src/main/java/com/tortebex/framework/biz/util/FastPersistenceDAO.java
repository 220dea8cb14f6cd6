/*
 * Persists one object per key as a JSON string in a private SharedPreferences file named
 * namePrefix plus the key, and parses it back into a requested class.
 */
package com.tortebex.framework.biz.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.tortebex.framework.core.StringUtils;

import java.io.Serializable;

public class FastPersistenceDAO {

    private static String namePrefix = "serializable-";

    /**
     * Returns false for an empty key or when serialization throws; for example, key "car" writes
     * entry "car" into file "serializable-car".
     */
    public static boolean saveObject(@NonNull Context context, @NonNull Serializable serializable, @NonNull String key) {
        if (StringUtils.isEmpty(key)) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences(namePrefix + key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        boolean flag = false;
        try {
            editor.putString(key, JSON.toJSONString(serializable));
            editor.commit();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    @Nullable
    public static <T> T loadObject(@NonNull Context context, @NonNull String key, @NonNull Class<T> cls) {
        if (StringUtils.isEmpty(key)) {
            return null;
        }
        T target = null;
        SharedPreferences sp = context.getSharedPreferences(namePrefix + key, Context.MODE_PRIVATE);
        // A missing entry reads as empty and yields null, as does an empty key; parse errors from
        // JSON.parseObject are not caught.
        String value = sp.getString(key, "");
        if (!StringUtils.isEmpty(value)) {
            target = JSON.parseObject(value, cls);
        }
        return target;
    }
}
