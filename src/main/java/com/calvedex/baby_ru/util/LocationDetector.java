/*
 * Wraps a GoogleApiClient with the fused location API and reports fixes or connection problems to
 * an OnLocationCallback. bind stores the mode and connects, and onConnected then calls
 * requestLocation; requestLocation needs a connected client, so a direct call is made only when
 * isBound is true. One-shot mode uses the last known location if there is one, or asks for updates
 * every 5 seconds and removes them after the first fix. Tracking mode asks for updates every 5
 * minutes until unbind. If Utils.isLocationSpottingEnabled returns false, both modes return
 * without calling the callback.
 */
package com.calvedex.baby_ru.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Class to handle detecting of user location based on GPS and Network data.
 * It is using flag to detect location a single time or periodically
 */
public class LocationDetector implements GoogleApiClient.ConnectionCallbacks
        , GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Request code for the location settings screen, so the calling activity can recognise the
     * result.
     */
    public static final int REQUEST_CODE = 111;

    private final LocationDetector.OnLocationCallback mCallback;
    private final GoogleApiClient mGoogleApiClient;
    private final Context mContext;
    /**
     * Set by bind and requestLocation. Read by onConnected and onLocationChanged to choose between
     * one-shot and periodic behaviour.
     */
    private boolean track;

    public LocationDetector(Context context, LocationDetector.OnLocationCallback callback) {
        mContext = context;
        mCallback = callback;

        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Stores the mode before connecting, because onConnected reads track to choose the request.
     */
    public void bind(boolean trackLocation) {
        track = trackLocation;
        mGoogleApiClient.connect();
    }

    public boolean isBound() {
        return mGoogleApiClient.isConnected();
    }

    /**
     * Does nothing when not connected; otherwise it removes this listener's updates before
     * disconnecting.
     */
    public void unbind() {
        if (!isBound()) return;

        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        mGoogleApiClient.disconnect();
    }

    public static void startSettingsActivityForResult(Activity activity) {
        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(i, REQUEST_CODE);
    }

    /**
     * In one-shot mode, updates are removed before the callback, so only the first fix is
     * delivered. track is passed along so the caller can decide whether to stop.
     */
    @Override
    public void onLocationChanged(Location location) {
        android.util.Log.i("happymama", String.format("onLocationChanged: %s", location));

        if (!track) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
        mCallback.onLocationDetected(location, track);
    }

    @Override
    public void onConnected(Bundle bundle) {
        android.util.Log.i("happymama", "onConnected");

        requestLocation(track);
    }

    /**
     * Package-private and called by LocationDetectService when the client is already connected; it
     * also replaces the stored mode.
     */
    void requestLocation(boolean trackLocation) {
        track = trackLocation;

        if (track)
            trackLocation();
        else
            oneShotLocation();
    }

    private void oneShotLocation() {
        if (!Utils.isLocationSpottingEnabled(mContext))
            return;

        FusedLocationProviderApi fusedLocationProviderApi = LocationServices.FusedLocationApi;

        // May be null when no fix is cached, for example just after location was enabled.
        Location lastLocation = fusedLocationProviderApi.getLastLocation(mGoogleApiClient);
        if (lastLocation == null) {
            android.util.Log.i("happymama", "lastLocation = null, requesting updates");

            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            // 5000 ms, so a first fix is asked for every 5 seconds until onLocationChanged removes
            // the updates.
            locationRequest.setInterval(5000);
            locationRequest.setFastestInterval(5000);
            fusedLocationProviderApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);
        } else {
            android.util.Log.i("happymama", String.format("lastLocation = %s", lastLocation.toString()));

            // The cached fix is delivered at once with track set to false, and no update request
            // is registered.
            mCallback.onLocationDetected(lastLocation, false);
        }
    }

    @SuppressWarnings("MissingPermission")
    private void trackLocation() {
        if (!Utils.isLocationSpottingEnabled(mContext))
            return;

        FusedLocationProviderApi fusedLocationProviderApi = LocationServices.FusedLocationApi;

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // 1000 * 60 * 5 = 300000 ms, so one update every 5 minutes at balanced power accuracy.
        locationRequest.setInterval(1000 * 60 * 5);
        locationRequest.setFastestInterval(1000 * 60 * 5);
        fusedLocationProviderApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);
    }

    @Override
    public void onConnectionSuspended(int i) {
        android.util.Log.i("happymama", String.format("onConnectionSuspended, i = %d", i));

        // Reported as a detection error, which makes LocationDetectService stop itself.
        mCallback.onLocationDetectingError();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        android.util.Log.i("happymama", String.format("onConnectionFailed, result = %s", connectionResult.toString()));

        // A failed connection is reported the same way as a suspension; the ConnectionResult is
        // only logged.
        mCallback.onLocationDetectingError();
    }

    public interface OnLocationCallback {
        void onLocationDetected(Location location, boolean track);

        void onLocationDetectingError();
    }
}
