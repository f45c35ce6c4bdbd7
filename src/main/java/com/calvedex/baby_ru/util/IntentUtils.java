package com.calvedex.baby_ru.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class IntentUtils {
    /**
     * Indicates whether the specified action can be used as an intent. This method queries the
     * package manager for installed packages that can respond to an intent with the specified action
     * @return True if at least one component can respond to this action, False otherwise.
     */
    public static boolean isDeviceCanHandleIntent(Context appContext, Intent sendIntent) {
        // A NullPointerException, for example from a null context, is reported as "no component
        // can handle it" rather than thrown.
        try {
            final PackageManager mg = appContext.getPackageManager();
            final List<ResolveInfo> list = mg.queryIntentActivities(sendIntent, 0);
            return !list.isEmpty();
        } catch (NullPointerException e){
            return false;
        }
    }

}
