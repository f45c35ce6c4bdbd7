/*
 * Started service that reads the device location through the Google Play services fused provider
 * and uploads it to the server, optionally saving it as the home location first. onCreate connects
 * the GoogleApiClient, and onStartCommand records from the intent whether the home-location call
 * is included. Once connected, the service requests high-accuracy updates if location spotting is
 * enabled; otherwise it stops. Each update triggers the server calls. The service removes updates,
 * disconnects and stops after a successful save, or once attemptsCount exceeds ATTEMPT_COUNT_MAX.
 * A connection failure is posted on EventBus and also stops the service.
 */
package com.calvedex.baby_ru.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.server.interfaces.INoObject;
import com.calvedex.baby_ru.util.Utils;

import de.greenrobot.event.EventBus;

/**
 * Сервис который обновляет для пользователя местоположение
 * на сервере
 */
public class SetUserLocationService
	extends Service
	implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener
{
	public static final String NAME_TAG =
			"SetUserLocationService";
	/**
	 * Intent extra key for the boolean that startService writes and onStartCommand reads.
	 */
	public static final String EXTRA_HOME_LOCATION =
			"extra_include_home_location";
	/**
	 * The desired interval for location updates. Inexact. Updates may be more or less frequent.
	 */
	public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
	/**
	 * The fastest rate for active location updates. Updates will never be more frequent
	 * than this value.
	 */
	public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
			UPDATE_INTERVAL_IN_MILLISECONDS / 2;
	/**
	 * Retry limit, compared with attemptsCount using a strict greater-than.
	 */
	public static final int ATTEMPT_COUNT_MAX = 3;
	/**
	 * Set on every start command, so a later start changes the behaviour for the location updates
	 * that follow.
	 */
	private boolean includeCallSetHomeLocation;
	/**
	 * Counts every userSetLocation response across location updates; it is reset only in onCreate.
	 */
	private int attemptsCount;
	/**
	 * Created in onCreate; the callbacks check it for null before use.
	 */
	GoogleApiClient mGoogleApiClient;

	@Override
	public IBinder onBind(Intent intent)
	{
		// The service is started, not bound, so binding returns no interface.
		return null;
	}

	/**
	 * Helper for starting the service; includeHomeLocation decides whether each update calls
	 * setHomeLocation first.
	 */
	public static void startService(Context context, boolean includeHomeLocation)
	{
		Intent intent = new Intent(context, SetUserLocationService.class);
		intent.putExtra(EXTRA_HOME_LOCATION, includeHomeLocation);
		context.startService(intent);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// The service itself receives the connection, failure and location callbacks.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
		attemptsCount = 0;
		// Connecting is asynchronous; onConnected or onConnectionFailed follows later.
		mGoogleApiClient.connect();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// A null intent is treated as false, so no home-location call is made.
		includeCallSetHomeLocation =
				intent != null && intent.getBooleanExtra(EXTRA_HOME_LOCATION, false);
		// If the system kills the service, it is not restarted.
		return Service.START_NOT_STICKY;
	}

	/**
	 * Отключение от {@link GoogleApiClient client}
	 */
	public void disconnect()
	{
		// Guarded, so calling it when the client is missing or already disconnected does nothing.
		if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
		{
			mGoogleApiClient.disconnect();
		}
	}

	@Override
	public void onConnected(Bundle bundle)
	{
		// Requests updates about every 10000 ms, never faster than 10000 / 2 = 5000 ms, at high
		// accuracy.
		LocationRequest mLocationRequest = new LocationRequest();
		mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
		mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		// When Utils.isLocationSpottingEnabled returns false, no updates are requested and the
		// service ends right after connecting.
		if(Utils.isLocationSpottingEnabled(this))
		{
			LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
		}
		else
		{
			disconnect();
			stopSelf();
		}
	}

	@Override
	public void onConnectionSuspended(int i)
	{
		// Reconnects after a suspension; onConnected then runs again and re-requests updates.
		if (mGoogleApiClient != null)
		{
			mGoogleApiClient.connect();
		}
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult)
	{
		// The ConnectionResult goes to the default EventBus for any subscriber, and then the
		// service stops.
		EventBus.getDefault().post(connectionResult);
		stopSelf();
	}

	@Override
	public void onLocationChanged(final Location location)
	{
		// With the flag set, the home location is saved first. The user location is then sent from
		// both the result and the error callback, so a home-location failure never blocks the main
		// upload.
		if (includeCallSetHomeLocation)
		{
			ServerRepoFactory.getInstance().getRepository().setHomeLocation(location.getLatitude(),
					location.getLongitude(),
					new INoObject()
					{
						@Override
						public void result()
						{
							callSetUserLocation(location);
						}

						@Override
						public void error(String error, int code)
						{
							callSetUserLocation(location);
						}
					});
		}
		else
		{
			callSetUserLocation(location);
		}
	}

	/**
	 * Обновить информацию о местоположении пользователя на сервере
	 * @param location местоположение пользователя
	 */
	private void callSetUserLocation(final Location location)
	{
		// Called for every location update until the service stops, so several requests can be
		// pending at once, and each response changes the shared attemptsCount.
		ServerRepoFactory.getInstance().getRepository().userSetLocation(location.getLatitude(),
			location.getLongitude(), new IBooleanObject()
		{
			@Override
			public void result(Boolean response)
			{
				// Если местоположение сохранено
				// или превышен лимит попыток
				if ((response || attemptsCount > ATTEMPT_COUNT_MAX) && mGoogleApiClient !=
						null && mGoogleApiClient.isConnected())
				{
					// Stops the update stream before disconnecting. A false response while
					// attemptsCount is 3 or less leaves updates running, so the next location acts
					// as a retry.
					LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, SetUserLocationService.this);
					disconnect();
					stopSelf();
				}
				// Incremented after the check, so the limit takes effect one response late. From
				// 0, failures move the count 0→1→2→3→4, and only the fifth failing response sees 4
				// > 3 and stops the service, provided the client is still connected.
				++attemptsCount;
			}

			@Override
			public void error(String error, int code)
			{
				// Errors raise the attempt count and stop the service once the limit is exceeded.
				if (attemptsCount > ATTEMPT_COUNT_MAX && mGoogleApiClient != null
						&& mGoogleApiClient.isConnected())
				{
					// Same shutdown as after a successful save, reached here only once the limit
					// is exceeded.
					LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, SetUserLocationService.this);
					disconnect();
					stopSelf();
				}
				// Shares the counter with the result path, so false responses and errors add up
				// together.
				++attemptsCount;
			}
		});
	}

}
