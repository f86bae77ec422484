/*
 * Holds shared constants: the preference file name, the app package name, the two broadcast
 * actions that ErrHandleUtils sends, a Wi-Fi-only key and update-type codes.
 */
package com.solvovo.mobile.yplaf;

public class NGConfig {
	public static final String SETTING_FILE = "ng_preference";
	public static final String APP_PACKAGE_NAME = "com.solvovo.mobile.jjb";

	/**
	 * The parts are joined with no separator, giving
	 * "com.solvovo.mobile.yplaf.NGConfigcom.sypl.mobile.jjb.error"; receivers must match it exactly.
	 */
	public final static String RECEIVER_ERROR = NGConfig.class.getName() + APP_PACKAGE_NAME + ".error";
	/**
	 * Built the same way as RECEIVER_ERROR, this evaluates to
	 * "com.solvovo.mobile.yplaf.NGConfigcom.solvovo.mobile.jjb.nonet".
	 */
	public final static String RECEIVER_NO_NETWORK_WARN = NGConfig.class.getName() + APP_PACKAGE_NAME + ".nonet";

	public final static String ONLY_WIFI = "only_wifi";

	public static int UPDATE_TYPE_FORCE = 1;
	public static int UPDATE_TYPE_PACH = 2;
	public static int UPDATE_TYPE_FULL = 3;
	public static int IS_BASE_VERSION = 1;
}
