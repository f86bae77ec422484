/*
 * Reads device state: whether an active, connected network exists, and the version name of the
 * app's own package.
 */
package com.solvovo.mobile.yplaf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 系统相关工具
 */
public class SystemTool {

    /**
     * 是否有可用的网络连接
     */
    public static boolean checkNet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When there is no connectivity service, no network is reported.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, and that also counts as
        // offline.
        return info != null && info.isConnected();
    }

    /**
     * 取应用版本名，取不到时返回空串
     */
    public static String getAppVersionName(Context context) {
        try {
            // Looks up the app's own package with no extra flags, and maps a null versionName to
            // the empty string, the same as a failed lookup.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
