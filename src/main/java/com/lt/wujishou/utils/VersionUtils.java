/*
 * Reads this package's own versionCode and versionName from the PackageManager. The checked
 * NameNotFoundException is passed to the caller, not handled here.
 */
package com.lt.wujishou.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 本应用的版本号与版本名
 */
public class VersionUtils {
    public static int getAppVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    public static String getAppVersionName(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
