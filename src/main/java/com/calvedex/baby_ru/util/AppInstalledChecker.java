/*
 * Checks whether a package with the given name is installed. getPackageInfo throws
 * NameNotFoundException when there is none, and that case maps to false.
 */
package com.calvedex.baby_ru.util;

import android.content.pm.PackageManager;

/**
 * Check if application is installed on a device
 */
public class AppInstalledChecker {

    private final PackageManager mPackageManager;

    public AppInstalledChecker(PackageManager packageManager) {
        mPackageManager = packageManager;
    }

    /**
     * The url argument is passed to getPackageInfo as a package name.
     */
    public boolean isInstalled(String url) {
        boolean installed;
        try {
            mPackageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
