package com.calvedex.baby_ru.notifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Supplies a GCM registration id to the callback, reusing the stored id while the app version code
 * is unchanged.
 */
public class GCMWrapper {


    public interface sendToServer {
        public abstract void regIdGetCallback(String id);
    }

    protected GoogleCloudMessaging gcm;
    protected Context context;
    protected String regid;
    private sendToServer callback;
    public static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";

    public GCMWrapper(Context context, sendToServer callback) {
        this.context = context;
        this.callback = callback;
        gcm = GoogleCloudMessaging.getInstance(context);
        regid = getRegistrationId(context);
        Log.w("GCM", "GCM wrapper init: regid=" + regid);
        // If a stored id is reused, the callback runs synchronously inside this constructor, so it
        // must be ready before construction. Otherwise registration runs asynchronously and the
        // callback fires later on a worker thread.
        if (regid.isEmpty()) {
            registerInBackground();
        } else {
            callback.regIdGetCallback(regid);
        }

    }

    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be found, so the failure is rethrown unchecked.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = this.context.getSharedPreferences(
                "BabyPreferences",
                Context.MODE_PRIVATE
        );
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");

        if (registrationId.isEmpty()) {
            return "";
        }

        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        // A stored id with no saved version reads as Integer.MIN_VALUE, which never equals a real
        // version code, so that id is discarded too.
        if (registeredVersion != currentVersion) {
            return "";
        }
        return registrationId;
    }

    private void registerInBackground() {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                String msg = "";
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(context);
                    }
                    regid = gcm.register("YOUR_GCM_SENDER_ID");
                    Log.w("GCM", "GCM register: " + regid);
                    // The callback hears the id before it is stored. On IOException it gets "" and
                    // nothing is saved, so the next construction registers again.
                    callback.regIdGetCallback(regid);
                    storeRegistrationId(context, regid);
                } catch (IOException ex) {
                    Log.w("GCM", "GCM reg error: " + ex.getMessage());
                    callback.regIdGetCallback("");
                }
                return msg;
            }

            @Override
            protected void onPostExecute(String msg) {
            }
        }.execute(null, null, null);
    }

    /**
     * The id and version code are saved together so getRegistrationId can spot an app update.
     * commit writes synchronously, which here happens on the worker thread.
     */
    private void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = this.context.getSharedPreferences(
                "BabyPreferences",
                Context.MODE_PRIVATE
        );
        int appVersion = getAppVersion(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.commit();
    }
}
