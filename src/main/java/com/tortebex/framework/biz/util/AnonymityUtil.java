package com.tortebex.framework.biz.util;

import android.content.Context;

import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class AnonymityUtil {

	static {
		// The native library has to load before any native method below is called. If it is
		// missing, class initialization fails.
		System.loadLibrary("anonymous-g");
	}

	public static native void init(Context cxt);
	public static native String getEncptKey(String[] buff);
	public static native String getKey2(Context cxt);
	public static native String getKey3(Context cxt);
	public static native boolean notBusiness(String xtype);
	
	/**
	 * Returns the manifest's SHA1-Digest for the named APK entry. It returns "" when the entry
	 * isn't listed and null if reading the APK throws.
	 */
	public static String getApkEntrySha1(Context context, String entryName) {
		String apkPath = context.getApplicationInfo().sourceDir;
		JarFile jarFile = null;
		String sha1 = null;
		try {
			jarFile = new JarFile(apkPath);
			Manifest manifest = jarFile.getManifest();
			Attributes attributes = manifest.getEntries().get(entryName);
			jarFile.close();
			if (attributes != null) {
				sha1 = attributes.getValue("SHA1-Digest");
			} else {
				sha1 = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(jarFile != null){
				try {
					jarFile.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		return sha1;
	}

	static int SIZE_BYTES = 8;
	static int BYTE_MASK = 0xFF;
}
