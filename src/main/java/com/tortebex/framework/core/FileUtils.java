package com.tortebex.framework.core;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class FileUtils {
	
	static String externalStorageDirectory = (Environment.getExternalStorageDirectory() == null ? "" : Environment.getExternalStorageDirectory() + "/");
	
	/**
	 * TAG
	 */
	private static String TAG = "FileUtil";

	/**
	 * Creates the file if needed and overwrites it. The result is true when the file could not be
	 * created or written (the exception is printed), false when the write succeeded.
	 */
	public static boolean writeStringToFile(String localFile,
			String fileContent, String encoding) {
		boolean isError = false;
		File file = new File(localFile);
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			try (FileOutputStream fos = new FileOutputStream(file)) {
				OutputStreamWriter oStrw = null;
				// A null or empty encoding falls back to the platform default charset.
				if (encoding == null || encoding.length() == 0) {
					oStrw = new OutputStreamWriter(fos);
				} else {
					oStrw = new OutputStreamWriter(fos,
							encoding);
				}
				oStrw.write(fileContent);
				oStrw.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			isError = true;
		}
		return isError;
	}

}
