package com.tortebex.framework.core;

import android.util.Log;

import java.text.SimpleDateFormat;

/**
 * The static enabled flags gate only the deprecated methods. The log* methods are gated by Config
 * instead.
 */
public class LogUtils {
	public static String tagPrefix = "";
	public static String defaultTag = "Log";

	/** Debug 日志开关 */
	public static boolean debugEnabled = true;
	/** error 日志开关 */
	public static boolean errorEnabled = true;
	/** info 日志开关 */
	public static boolean infoEnabled = true;
	/** verbose 日志开关 */
	public static boolean verboseEnabled = true;
	/** warn 日志开关 */
	public static boolean warnEnabled = true;

	/** 调试开关 */
	public static boolean traceEnabled = true;

	private static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-M-d HH:mm:ss");

	/**
	 * Debug
	 * 
	 * @param msg
	 *            Debug内容
	 */
	@Deprecated
	public static void debug(String msg) {
		if (!debugEnabled) {
			return;
		}
		Log.d(defaultTag, safeMessage(msg));
	}

	/**
	 * Error
	 * 
	 * @param msg
	 *            Error内容
	 */
	@Deprecated
	public static void error(String msg) {
		if (!errorEnabled) {
			return;
		}
		Log.e(defaultTag, safeMessage(msg));

	}

	/**
	 * Info
	 * 
	 * @param msg
	 *            内容
	 */
	@Deprecated
	public static void info(String msg) {
		if (!infoEnabled) {
			return;
		}
		Log.i(defaultTag, safeMessage(msg));

	}

	@Deprecated
	public static void verbose(String msg) {
		if (!verboseEnabled) {
			return;
		}
		Log.v(defaultTag, safeMessage(msg));
	}

	/**
	 * Null or empty messages are logged as the text "null!!".
	 */
	private static String safeMessage(String msg) {
		if (StringUtils.isEmpty(msg))
			return "null!!";
		return msg;
	}

	/**
	 * Each line is prefixed with the app name. The message is used as a format string only when
	 * args are given, so a literal % without args is printed unchanged.
	 */
	private static void printLog(int level, Throwable t, String tag,
			String message, Object... args) {
		if (!isLogEnabled()) {
			return;
		}

		// A blank app name is replaced once and stays set in the shared Config.
		if (StringUtils.isBlank(Config.getInstance().appName)) {
			Config.getInstance().appName = "meiyou";
		}

		// A non-null throwable selects the Log overload that also prints its stack trace.
		boolean showst = (t != null);

		StringBuilder sb = new StringBuilder(Config.getInstance().appName)
				.append(" : ");

		if (StringUtils.isNotEmpty(message) && args != null && args.length > 0) {
			sb.append(String.format(message, args));
		} else {
			sb.append(message);
		}

		switch (level) {
		case Log.DEBUG:
			if (showst) {
				Log.d(tag, sb.toString(), t);
			} else {
				Log.d(tag, sb.toString());
			}
			break;
		case Log.INFO:
			if (showst) {
				Log.i(tag, sb.toString(), t);
			} else {
				Log.i(tag, sb.toString());
			}
			break;
		case Log.ERROR:
			if (showst) {
				Log.e(tag, sb.toString(), t);
			} else {
				Log.e(tag, sb.toString());
			}
			break;
		case Log.WARN:
			if (showst) {
				Log.w(tag, sb.toString(), t);
			} else {
				Log.w(tag, sb.toString());
			}
			break;
		case Log.VERBOSE:
			if (showst) {
				Log.v(tag, sb.toString(), t);
			} else {
				Log.v(tag, sb.toString());
			}
			break;
		// Levels not listed above are dropped without output.
		default:
			break;
		}
	}

	public static void logDebug(String tag, String message, Object... args) {
		printLog(Log.DEBUG, null, tag, message, args);
	}

	public static void logWarn(String tag, String message, Object... args) {
		printLog(Log.WARN, null, tag, message, args);
	}

	public static void logError(String tag, String message,

	Throwable t, Object... args) {
		printLog(Log.ERROR, t, tag, message, args);
	}

	public static void logErrorFormat(String tag, String message,

	Object... args) {
		printLog(Log.ERROR, null, tag, message, args);
	}

	private static boolean isLogEnabled() {
		// With the default alwaysLog of true, logging is on whatever debugMode holds.
		if (Config.getInstance().alwaysLog) {
			return true;
		} else {
			if (Config.getInstance().enabled && Config.getInstance().debugMode) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 记录日志的配置
	 * 
	 */
	public static class Config {
		private static final Config INSTANCE = new Config();
		private boolean alwaysLog = true;

		private boolean debugMode = false;
		private boolean enabled = true;
		private String tagOverride = null;
		private String appName = null;
		private int logLevel = Log.VERBOSE;

		private Config() {
		}

		public static Config getInstance() {
			return INSTANCE;
		}

	}
}
