/*
 * Static facade over the one FileStoreIO instance. It saves int, long, boolean and string values
 * as text and parses them back, falling back to a caller-supplied default. The setters and the
 * two-argument getters all use the file name G_FileStoreProxy, while the three-argument getters
 * let callers read from another file. init hands the context to that store.
 */
package com.tortebex.framework.persistence.filestore;

import android.content.Context;

import com.tortebex.framework.core.StringUtils;

public class FileStoreProxy {

	/**
	 * Set when the class is initialized, so every method here shares this single instance.
	 */
	final static FileStoreIO store = FileStoreIO.getInstance();

	public static void init(Context ctx) {
		store.init(ctx);
	}

	public static boolean putInt(String k, int v) {
		// Each value is stored as its decimal text, so 42 becomes "42", and the getters below
		// parse it back.
		return store.putString(k, "" + v, "G_FileStoreProxy");
	}

	public static boolean putLong(String k, long v) {
		return store.putString(k, "" + v, "G_FileStoreProxy");
	}

	public static boolean putBoolean(String k, boolean v) {
		return store.putString(k, "" + v, "G_FileStoreProxy");
	}

	public static boolean putString(String k, String v) {
		// Concatenating with "" turns a null value into the text "null".
		return store.putString(k, "" + v, "G_FileStoreProxy");
	}

	public static int getInt(String k, int defVal) {
		return getInt(k, "G_FileStoreProxy", defVal);
	}

	public static long getLong(String k, long defVal) {
		return getLong(k, "G_FileStoreProxy", defVal);
	}

	public static boolean getBoolean(String k, boolean defValue) {
		return getBoolean(k, "G_FileStoreProxy", defValue);
	}

	public static String getString(String k) {
		return store.getString(k, "G_FileStoreProxy");
	}

	public static int getInt(String k, String sp, int defVal) {
		try {
			String ret = store.getString(k, sp);
			// A missing or empty entry yields defVal. Text that is not a valid int, such as "abc",
			// makes parseInt throw NumberFormatException, and the catch also returns defVal.
			if (StringUtils.isEmpty(ret))
				return defVal;
			else
				return Integer.parseInt(ret);
		} catch (Exception e) {
			e.printStackTrace();
			return defVal;
		}
	}

	public static long getLong(String k, String sp, long defVal) {
		try {
			String ret = store.getString(k, sp);
			if (StringUtils.isEmpty(ret))
				return defVal;
			else
				return Long.parseLong(ret);
		} catch (Exception e) {
			e.printStackTrace();
			return defVal;
		}
	}

	public static boolean getBoolean(String k, String sp, boolean defValue) {
		try {
			String ret = store.getString(k, sp);
			// parseBoolean never throws: any text other than "true", in any letter case, gives
			// false.
			if (StringUtils.isEmpty(ret))
				return defValue;
			else
				return Boolean.parseBoolean(ret);
		} catch (Exception e) {
			e.printStackTrace();
			return defValue;
		}
	}
}
