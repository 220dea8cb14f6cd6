package com.tortebex.framework.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetWorkStatusUtil {

	/**
	 * 判断网络状况
	 * 
	 * @param context
	 *            上下文
	 * @return true 表示网络可用
	 */

	public static boolean isNetworkAvailable(Context context) {
		// Returns false when there is no active network. For an active mobile network it also
		// returns false when there is no telephony service or the mobile data state is neither
		// connected nor disconnected, such as connecting. Any exception gives true.
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity == null) {
				return false;
			} else {
				NetworkInfo info = connectivity.getActiveNetworkInfo();
				if (info == null) {
					return false;
				}
				TelephonyManager telephony = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
					return true;
				} else if (telephony == null) {
					return false;
				} else if (telephony.getDataState() != TelephonyManager.DATA_CONNECTED
						&& telephony.getDataState() != TelephonyManager.DATA_DISCONNECTED) {
					return false;
				}
				if (info != null) {
					return true;
				} else {
					return false;
				}
			}

		} catch (Exception e) {
		}
		return true;
	}

	/**
	 * Compares the active network's type name to "WIFI", ignoring case. A null ConnectivityManager
	 * throws.
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info != null && info.getTypeName() != null) {
			return (info.getTypeName().compareToIgnoreCase("WIFI") == 0);
		}
		return false;
	}
}
