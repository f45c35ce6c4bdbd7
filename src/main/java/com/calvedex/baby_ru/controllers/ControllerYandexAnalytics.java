/*
 * Activates the AppMetrica SDK once per process through init, and reports events through sendEvent
 * overloads that all pass on to the four-argument form. Activation reads the API key from
 * resources, turns location tracking off, and enables activity auto-tracking when the application
 * is a BabyApplication. It then runs a deletion pass over database files in the no-backup
 * directory. A ValidationException is logged and the instance is still stored, but the deletion
 * pass is skipped.
 */
package com.calvedex.baby_ru.controllers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Preference;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.ValidationException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ControllerYandexAnalytics {

    private static ControllerYandexAnalytics instance;

    private ControllerYandexAnalytics(Context context) {
        try {
            // Creating an extended library configuration.
            AppMetricaConfig config = AppMetricaConfig.newConfigBuilder(context.getString(R.string.yandex_metric_api_key))
                    .withLocationTracking(false)
                    .build();
            // Initializing the AppMetrica SDK.
            AppMetrica.activate(context, config);
            // Automatic tracking of user activity.
            if (context.getApplicationContext() instanceof BabyApplication) {
                AppMetrica.enableActivityAutoTracking((BabyApplication) context.getApplicationContext());
            }
            deleteDbFiles(context);
        } catch (ValidationException e) {
            Log.e("ANALYTICS", "ValidationException = " + e);
        }
    }

    private void deleteDbFiles(Context context) {
        // A stored flag guards this pass. The flag is cleared once the directory listing succeeds
        // and before any file is deleted, so a failed delete does not leave it set.
        if (Preference.needDeleteMetricaFiles()) {
            File dir = context.getNoBackupFilesDir();
            if(dir.isDirectory() && dir.exists()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    Preference.saveNeedDeleteMetricaFiles(false);
                    for (File file : files) {
                        if (file.isFile()) {
                            // Only top-level files are checked: for example, db_cache.tmp and x.db
                            // are deleted while x.db-journal is not, and subdirectories are not
                            // entered.
                            if (file.getName().endsWith(".db") || file.getName().startsWith("db")) {
                                file.delete();
                            }
                        }
                    }
                }
            }
        }
    }

    public static void init(Context context) {
        if (instance != null) return;
        instance = new ControllerYandexAnalytics(context);
    }

    public static ControllerYandexAnalytics getInstance() {
        return instance;
    }

    public void sendEvent(String name) {
        sendEvent(name, "", null, null);
    }

    public void sendEvent(String name, String category) {
        sendEvent(name, category, null, null);
    }

    public void sendEvent(String name, Map<String, Object> params) {
        sendEvent(name, "", null, params);
    }

    public void sendEvent(String name, String category, String label, Map<String, Object> params) {
        // Nothing is sent until init has created the instance.
        if (instance == null) return;
        Map<String, Object> paramsMap = null;
        if (params != null) {
            // The map is copied so adding Label never changes the caller's map.
            paramsMap = new HashMap<String, Object>(params);
        }
        if (label != null && !label.isEmpty()) {
            if (paramsMap == null) {
                paramsMap = new HashMap<String, Object>();
            }
            paramsMap.put("Label", label);
        }
        if (paramsMap != null) {
            // Example: name Open with category Menu reports Open_Menu, while the shorter overloads
            // pass an empty category and leave the name unchanged. The map form is used only when
            // there are params or a non-empty label.
            AppMetrica.reportEvent(!TextUtils.isEmpty(category) ? (name + "_" + category) : name, paramsMap);
        } else {
            AppMetrica.reportEvent(!TextUtils.isEmpty(category) ? (name + "_" + category) : name);
        }
    }

}
