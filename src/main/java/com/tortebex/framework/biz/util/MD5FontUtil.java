package com.tortebex.framework.biz.util;

import java.security.MessageDigest;

public class MD5FontUtil {
	private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	/**
	 * Turns a signed byte into two lowercase hex digits. For example, -1 becomes 255, which gives
	 * "ff".
	 */
	private static String byteToHex(byte b) {
		String s = "";
		int ret = b;
		if (ret < 0) {
			ret += 256;
		}
		int m = ret / 16;
		int n = ret % 16;
		s = HEX_DIGITS[m] + HEX_DIGITS[n];
		return s;
	}

	/**
	 * MD5加密，如果出错则返回参数中的值
	 * 
	 * @param data
	 *            待加密的字符信息
	 * @return MD5加密字符串
	 */
	public static String md5(String data) {
		String md5Font = "";
		try {
			md5Font = new String(data);
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so the hash of non-ASCII text depends on
			// that charset.
			byte[] b = messageDigest.digest(md5Font.getBytes());

			md5Font = bytesToHex(b);
		} catch (Exception e) {
			md5Font = data;
			return md5Font;
		}
		return md5Font;
	}

	private static String bytesToHex(byte[] b) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			sb.append(byteToHex(b[i]));
		}
		return sb.toString();
	}

}
