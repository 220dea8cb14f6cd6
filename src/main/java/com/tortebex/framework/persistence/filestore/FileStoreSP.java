/*
 * Wraps Android SharedPreferences in a singleton. init keeps the first context it is given, and
 * getPreferences maps a name to a preferences file. getString and putString2 read or commit one
 * string entry, returning null or false when no preferences can be opened.
 */
package com.tortebex.framework.persistence.filestore;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.tortebex.framework.core.LogUtils;
import com.tortebex.framework.core.StringUtils;

/**
 * SharePreference持久化操作
 * 
 */
class FileStoreSP {

	private Context context;

	/**
	 * The instance is built when Holder is first initialized, which is at the latest on the first
	 * getInstance call.
	 */
	public static class Holder {
		static FileStoreSP instance = new FileStoreSP();
	}

	public void init(Context ctx) {
		// Later calls are ignored, so the first context passed is the one kept.
		if (this.context == null)
			this.context = ctx;
	}

	public static FileStoreSP getInstance() {
		return Holder.instance;
	}

	private String defaultSpName = "default";

	private FileStoreSP() {
	}

	final SharedPreferences getPreferences(String spFileHost) {
		String fileName = null;
		if (!StringUtils.isEmpty(spFileHost)
				&& !spFileHost.equals(defaultSpName)) {
			fileName = spFileHost;
		}
		// A null name, an empty name or "default" all resolve to the default file.
		if (fileName == null) {
			fileName = defaultSpName;
		}
		try {
			int server = Build.VERSION.SDK_INT;
			int mode = Context.MODE_PRIVATE;

			// SDK levels above 8 open the file in multi-process mode; lower levels use private
			// mode.
			if (server > 8)
				mode = Context.MODE_MULTI_PROCESS;
			return context.getSharedPreferences(fileName, mode);
		} catch (Exception e) {
			// If init was never called, context is null and the call throws. The exception is
			// logged here and null is returned, so getString gives null and putString2 gives
			// false.
			LogUtils.logErrorFormat("FileCacheSP", e.getMessage());
		}
		return null;
	}

	final String getString(String key, String sp) {
		SharedPreferences pre = getPreferences(sp);
		if (pre != null)
			return pre.getString(key, null);
		else
			return null;
	}

	final boolean putString2(String key, String value, String sp) {
		SharedPreferences pre = getPreferences(sp);
		// commit writes synchronously and reports whether the write succeeded.
		if (pre != null)
			return pre.edit().putString(key, value).commit();
		else
			return false;
	}
}
