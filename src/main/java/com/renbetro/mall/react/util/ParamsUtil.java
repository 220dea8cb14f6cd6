/*
 * Converts JSON text into React Native bridge maps, and bridge maps into org.json objects. Text is
 * parsed into a JSONObject, then toWritableMap and toWritableArray walk it recursively, sorting
 * each value by type; convertParams turns a map into nested Java collections that toJSONObject and
 * toJSONValue rebuild as JSON.
 */
package com.renbetro.mall.react.util;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.tortebex.framework.core.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Converts params between JSON text, the maps handed to and from JS, and the JSON objects the
 * router passes as results.
 */
public class ParamsUtil {

    /**
     * JSON object text to a map for JS. Empty text gives null.
     */
    public static WritableMap parseParams(String params) {
        if (StringUtils.isEmpty(params)) {
            return null;
        }
        return jsonToWritableMap(params);
    }

    /**
     * JSON object text to a map for JS: whole numbers that fit an int stay ints, other numbers are
     * doubles. Text that is no JSON object (an array, bad JSON) gives null.
     */
    public static WritableMap jsonToWritableMap(String json) {
        try {
            // A JSONException from parsing or from walking the values is caught here, so the
            // caller gets null rather than an exception.
            return toWritableMap(new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A map from JS to the JSON object the router hands on as a result. Null gives null.
     */
    public static JSONObject convertParams(ReadableMap params) {
        if (params == null) {
            return null;
        }
        return toJSONObject(params.toHashMap());
    }

    private static WritableMap toWritableMap(JSONObject json) throws JSONException {
        WritableMap map = Arguments.createMap();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            // Order matters: Boolean is tested before Number, and the JSONObject.NULL check comes
            // before the string fallback so a JSON null is not stored as the text "null".
            if (value instanceof JSONObject) {
                map.putMap(key, toWritableMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                map.putArray(key, toWritableArray((JSONArray) value));
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof Number && isInt((Number) value)) {
                map.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Number) {
                map.putDouble(key, ((Number) value).doubleValue());
            } else if (value == JSONObject.NULL) {
                map.putNull(key);
            } else {
                map.putString(key, String.valueOf(value));
            }
        }
        return map;
    }

    private static WritableArray toWritableArray(JSONArray json) throws JSONException {
        WritableArray array = Arguments.createArray();
        for (int i = 0; i < json.length(); i++) {
            Object value = json.get(i);
            // Same type rules as toWritableMap, pushed in index order.
            if (value instanceof JSONObject) {
                array.pushMap(toWritableMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                array.pushArray(toWritableArray((JSONArray) value));
            } else if (value instanceof Boolean) {
                array.pushBoolean((Boolean) value);
            } else if (value instanceof Number && isInt((Number) value)) {
                array.pushInt(((Number) value).intValue());
            } else if (value instanceof Number) {
                array.pushDouble(((Number) value).doubleValue());
            } else if (value == JSONObject.NULL) {
                array.pushNull();
            } else {
                array.pushString(String.valueOf(value));
            }
        }
        return array;
    }

    /**
     * Only integral boxed types qualify, so a Double such as 3.0 stays a double; the long
     * comparison rejects Long values outside the int range.
     */
    private static boolean isInt(Number number) {
        return (number instanceof Integer || number instanceof Long || number instanceof Short || number instanceof Byte)
                && number.longValue() == number.intValue();
    }

    private static JSONObject toJSONObject(Map<String, Object> map) {
        JSONObject json = new JSONObject();
        try {
            // A JSONException from put, for example for a NaN or infinite double, ends the loop
            // and the entries put so far are returned.
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                json.put(entry.getKey(), toJSONValue(entry.getValue()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private static Object toJSONValue(Object value) {
        // JSONObject.NULL keeps the key present; putting a plain null would remove it.
        if (value == null) {
            return JSONObject.NULL;
        }
        // The unchecked casts rely on nested maps having String keys, as toHashMap gives them;
        // other values pass through unchanged.
        if (value instanceof Map) {
            return toJSONObject((Map<String, Object>) value);
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<Object>) value) {
                array.put(toJSONValue(item));
            }
            return array;
        }
        return value;
    }
}
