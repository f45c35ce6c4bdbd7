/*
 * Finds the device location in a started service, using LocationDetector. start, startLocal and
 * track each check location settings first, then start the service with extras that choose
 * one-shot or tracking, and server or local storage. onStartCommand moves the service to the
 * foreground on Android O and later, then passes the intent on. The detector is bound or asked for
 * a new location, and mLocationCallback gets the result. That callback either stores the location
 * in the Repository and stops the service, or sends it as the home location and stops unless
 * tracking. onDestroy unbinds the detector.
 */
package com.calvedex.baby_ru.util;

import android.app.IntentService;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.server.interfaces.INoObject;

import org.alrirex.appshareddata.view.util.NotificationChannelHelper;

/**
 * Service to retrieve device location with built-in GoogleApiClient.
 * Use flag to retrieve location only once or periodically
 */
public class LocationDetectService extends IntentService {
    private static final String EXTRA_TRACK_LOCATION = "extraTrackLocation";
    private static final String EXTRA_SAVE_LOCALLY = "EXTRA_SAVE_LOCALLY";

    private static final int NOTIFICATION_ID = 127;

    /**
     * Receives every fix and connection error from the detector. It decides when the service ends,
     * using mSaveLocally from the most recent intent.
     */
    private final LocationDetector.OnLocationCallback mLocationCallback = new LocationDetector.OnLocationCallback() {
        @Override
        public void onLocationDetected(Location location, boolean track) {
            android.util.Log.i("happymama", String.format("location = %s", location.toString()));

            // Local mode stops the service after the first fix, even if tracking was requested.
            if (mSaveLocally) {
                mRepository.setLastLocation(location);
                stopSelf();
            } else {
                // The server result and any error are ignored, so a failed upload is not retried
                // or reported.
                mRepository.setHomeLocation(location.getLatitude(), location.getLongitude(), new INoObject() {
                    @Override
                    public void result() {
                    }

                    @Override
                    public void error(String message, int code) {
                    }
                });
                // While tracking, the service keeps running and each new fix is sent again, until
                // stop is called or a detection error occurs.
                if (!track)
                    stopSelf();
            }
        }

        @Override
        public void onLocationDetectingError() {
            android.util.Log.i("happymama", "onLocationDetectedError");
            stopSelf();
        }
    };

    private LocationDetector mLocationDetector;
    private Repository mRepository;
    /**
     * Overwritten by every intent, so a later start call changes how fixes from an earlier request
     * are stored.
     */
    private boolean mSaveLocally;

    public LocationDetectService() {
        super("locationDetector");
    }

    /**
     * One-shot detection whose result is sent to the server as the home location.
     */
    public static void start(Context context) {
        if (!Utils.isLocationSettingsEnabled(context)) {
            android.util.Log.i("happymama", "Location disabled on device");
            return;
        }
        Intent intent = new Intent(context, LocationDetectService.class);
        intent.putExtra(EXTRA_TRACK_LOCATION, false);
        startService(context, intent);
    }

    /**
     * On O and later, startForegroundService requires the service to call startForeground shortly
     * after starting, which onStartCommand does.
     */
    private static void startService(Context context, Intent intent) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * One-shot detection stored only through Repository.setLastLocation.
     */
    public static void startLocal(Context context) {
        if (!Utils.isLocationSettingsEnabled(context)) {
            android.util.Log.i("happymama", "Location disabled on device");
            return;
        }
        Intent intent = new Intent(context, LocationDetectService.class);
        intent.putExtra(EXTRA_TRACK_LOCATION, false);
        intent.putExtra(EXTRA_SAVE_LOCALLY, true);
        startService(context, intent);
    }

    /**
     * Periodic detection: fixes are sent to the server until the service is stopped.
     */
    public static void track(Context context) {
        if (!Utils.isLocationSettingsEnabled(context)) {
            android.util.Log.i("happymama", "Location disabled on device");
            return;
        }
        Intent intent = new Intent(context, LocationDetectService.class);
        intent.putExtra(EXTRA_TRACK_LOCATION, true);
        startService(context, intent);
    }

    /**
     * Stopping triggers onDestroy, which removes location updates and disconnects the client.
     */
    public static void stop(Context context) {
        context.stopService(new Intent(context, LocationDetectService.class));
    }

    /**
     * super.onStartCommand is not called, so IntentService never queues the intent on its worker
     * thread, and onHandleIntent runs on the main thread.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            Notification.Builder builder = NotificationChannelHelper.getNotification(this);

            Notification notification = builder
                    .setSmallIcon(R.drawable.ic_notification_icon)
                    .setContentTitle(getString(R.string.service_location_detect))
                    .build();

            // Also runs when started through startService, so the notification is shown for every
            // start on these versions.
            startForeground(NOTIFICATION_ID, notification);

        }

        // The intent is handled here directly so the service keeps running until a location
        // callback stops it. The service is not restarted after the system kills it.
        onHandleIntent(intent);
        // Returned after every intent, including a null one.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;// we don't bind this service
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One detector per service instance, so later start calls reuse its connection instead of
        // connecting again.
        mLocationDetector = new LocationDetector(this, mLocationCallback);
        mRepository = ServerRepoFactory.getInstance().getRepository();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationDetector.unbind();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            boolean track = intent.getBooleanExtra(EXTRA_TRACK_LOCATION, false);
            mSaveLocally = intent.getBooleanExtra(EXTRA_SAVE_LOCALLY, false);

            // A connected client can take the request at once. Otherwise bind connects first, and
            // onConnected then issues the request.
            if (mLocationDetector.isBound()) {
                mLocationDetector.requestLocation(track);
            } else {
                mLocationDetector.bind(track);
            }
        }
    }
}
