package com.tortebex.framework.core;

import java.security.MessageDigest;

public class StringUtils {

	/**
	 * 将对象（数组）的每个元素连接返回
	 * 
	 * @param array
	 *            字符串数据
	 * @param separator
	 *            连接字符串
	 * @return 连接后的字符串
	 */
	public static String join(Object[] array, String separator) {
		if (array == null) {
			return null;
		}
		return join(array, separator, 0, array.length);
	}

	/**
	 * 将对象（数组）的每个元素连接返回
	 * 
	 * @param array
	 *            对象（数组）
	 * @param separator
	 *            连接字符串
	 * @param startIndex
	 *            开始元素位置
	 * @param endIndex
	 *            结束元素位置
	 * @return 连接后的字符串
	 */
	public static String join(Object[] array, String separator, int startIndex,
			int endIndex) {
		if (array == null) {
			return null;
		}
		if (separator == null) {
			separator = "";
		}

		// An empty or reversed range gives "". Null elements add nothing, but their separators
		// remain, so {"a", null, "c"} with "," gives "a,,c".
		int noOfItems = (endIndex - startIndex);
		if (noOfItems <= 0) {
			return "";
		}

		// Capacity is estimated from the first element's length, or 16 if it is null. This only
		// sizes the buffer.
		StringBuffer buf = new StringBuffer(noOfItems
				* ((array[startIndex] == null ? 16 : array[startIndex]
						.toString().length()) + separator.length()));

		for (int i = startIndex; i < endIndex; i++) {
			if (i > startIndex) {
				buf.append(separator);
			}
			if (array[i] != null) {
				buf.append(array[i]);
			}
		}
		return buf.toString();
	}

	/**
	 * 判断给定字符串是否为空字符串。null或空字符串都将返回为空
	 * 
	 * @param str
	 *            需要判断的字符串
	 * @return true - null或空字符串
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 判断两个字符串是否相同
	 * 
	 * @param str1
	 *            字符串
	 * @param str2
	 *            字符串
	 * @return 判断结果。如果都是null,也认为相等
	 */
	public static boolean isEqual(String str1, String str2) {
		if (str1 == null) {
			return str2 == null;
		}
		return str1.equals(str2);
	}

	/**
	 * Prefix test: two nulls match and a single null never does. For example, ("abc", "ab")
	 * matches.
	 */
	private static boolean regionMatches(String str, String searchStr,
			boolean ignoreCase) {
		if (str == null || searchStr == null) {
			if (str == null && searchStr == null) {
				return true;
			}
			return false;
		}
		if (searchStr.length() > str.length()) {
			return false;
		}
		return str.regionMatches(ignoreCase, 0, searchStr, 0, searchStr.length());
	}

	/**
	 * 判断给定字符串是否不为空字符串。null或空字符串都将返回为空
	 * 
	 * @param str
	 *            需要判断的字符串
	 * @return true - 非null或空字符串
	 */
	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * 判断给定字符串是否包含指定字符串。
	 * 
	 * @param str1
	 *            要判断的字符串
	 * @param str2
	 *            指定字符串
	 * @return true - 包含，否则反你是false。如果任一者为null,将返回false
	 */
	public static boolean contains(String str1, String str2) {
		if (str1 == null) {
			return false;
		}
		if (str2 == null) {
			return false;
		}
		return str1.indexOf(str2) >= 0;
	}

	/**
	 * 判断给定字符串是否为空字符串。null,空字符串,"[]",以及只包含空格止符（\t\n\f\r）的字符串"" 和 "null"，都将返回为空
	 * 
	 * @param document
	 *            需要判断的字符串
	 * @return true - null、空字符串或都是空白字符串
	 */
	public static boolean isBlankOrNull(String document) {

		// Null, "", whitespace-only and "null" (trimmed or not) count as blank. "[]" is only
		// matched untrimmed, so " [] " is not blank.
		if (document == null) {
			return true;
		}

		if (document != null) {
			try {
				if (document.equals("")
						|| document.equals("null")) {
					return true;
				}

				if (document.equals("[]")) {
					return true;
				}

				if (document.trim().equals("")) {
					return true;
				}

				if (document.trim().equals("null")) {
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return true;
			}
		}
		return false;
	}

	public static boolean startsWith(String str, String prefix) {
		return regionMatches(str, prefix, false);
	}

	/**
	 * Null, empty or all-whitespace input is blank. Unlike isBlankOrNull, the text "null" is not.
	 */
	public static boolean isBlank(String str) {
		int strLen;
		if (str == null || (strLen = str.length()) == 0) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			if ((Character.isWhitespace(str.charAt(i)) == false)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}

	public static String trimOrNull(String str) {
		return str == null ? null : str.trim();
	}

	/**
	 * Null, empty or whitespace-only input gives null.
	 */
	public static String trimToNull(String str) {
		String ts = trimOrNull(str);
		return isEmpty(ts) ? null : ts;
	}

	public static String trimToEmpty(String str) {
		return str == null ? "" : str.trim();
	}

	/**
	 * md5 加密
	 * 
	 * @param str
	 *            需要加密的字符串
	 * @return 32位MD5字符串，出错时为空字符串
	 */
	public final static String md5(String str) {
		// Returns "" on failure. A null str throws inside the try, so it also yields "".
		String ret = "";
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(str.getBytes());
			byte[] b = messageDigest.digest();
			StringBuffer buf = new StringBuffer("");
			for (int i = 0; i < b.length; i++) {
				int n = b[i];
				if (n < 0) {
					n += 256;
				}
				// Pads each byte to two digits, giving 32 hex chars; byte 10 becomes "0a".
				if (n < 16) {
					buf.append("0");
				}
				buf.append(Integer.toHexString(n));
			}
			ret = buf.toString();
			// Every hash is also written through the deprecated debug call while debugEnabled is
			// true.
			LogUtils.debug("md5 32bit: " + buf.toString());
			return ret;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	static final int LENGTH_LIMITS[] = { 9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE };
	
}
