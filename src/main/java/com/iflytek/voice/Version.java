/*
 * Provides the SDK version string, built as BASE_VER, a dot, then JAR_VER, and cached in a mutable
 * static field.
 */
package com.iflytek.voice;

import android.text.TextUtils;

/**
 * SDK的版本信息。
 */
public class Version {

	public static String sVersion = "";

	public static final String SEPARATOR = ".";

	public static final String JAR_VER = "1001";

	public static final String INVALID_MSC_VERSION = "0";
	public static final String BASE_VER = "2";	
	public static String sMscVersion = INVALID_MSC_VERSION;
	
	/**
	 * 获取SDK版本号。
	 * 
	 * @return SDK版本号。
	 */
	public static String getVersion() {
		// Rebuilds whenever the cache is empty or sMscVersion is still "0"; with the values here
		// the result is "2.1001".
		if (TextUtils.isEmpty(sVersion) || INVALID_MSC_VERSION.equalsIgnoreCase(sMscVersion)) {
			sVersion = BASE_VER + SEPARATOR + JAR_VER;
		}

		return sVersion;
	}

}
