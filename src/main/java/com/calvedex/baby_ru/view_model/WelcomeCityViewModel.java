/*
 * Runs a welcome screen where the user picks a city, either found from the device's last known
 * location or chosen on a city search screen. The constructor loads any stored city, wires the
 * location view's click handler, builds a location client and draws the views. The host must call
 * onStart and onStop to connect the client and receive events, onDestroy to drop pending retries,
 * and must forward onActivityResult. When a screen-active event arrives and no city is stored, the
 * code either polls the last location through a runnable posted on a handler or asks the user to
 * turn location on. A found or picked city is saved, tracked and announced with a set event, and
 * refreshUi then redraws the views.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.events.WelcomeCityScreenActiveEvent;
import com.calvedex.baby_ru.events.WelcomeCityScreenLocationSetEvent;
import org.alrirex.model.CityObject;
import com.calvedex.baby_ru.model.LocationObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.ICityObject;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.SearchCityActivityNoMenu;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

public class WelcomeCityViewModel implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code sent to the search screen and matched again in onActivityResult, so both places
     * must use this same value.
     */
    public final static int REQ_CODE_SELECT_CITY = 0x0385;

    private final Context          mContext;
    private final Fragment         mFragment;
    private final View             mLocationView;
    private final TextView         mCityNameTextView;
    private final TextView         mCityNamePlaceholderTextView;
    private final TextView         mNotFoundTextView;
    private final ProgressBar      mProgressBar;
    private       GoogleApiClient  mGoogleApiClient;
    private       Location         mLastLocation;
    private       Handler          mHandler;
    private       Runnable         mRunnable;
    /**
     * Starts true, so with no stored city the first refreshUi shows the progress bar and
     * placeholder instead of the choose-city text. It is cleared when a lookup ends, when the
     * lookup gives up, or when the user taps the location view.
     */
    private       boolean          inProgress       = true;
    /**
     * Counts runs of GetLocationRunnable and is never reset, so the retry limit covers every
     * lookup made by this instance, not each lookup separately.
     */
    private       int              locationAttempts = 0;
    private final Repository       mRepository;

    private CityObject mCityObject;

    public WelcomeCityViewModel(Context mContext, Fragment mFragment, View mLocationView, TextView mCityNameTextView, TextView mCityNamePlaceholderTextView, TextView mNotFoundTextView, ProgressBar mProgressBar, Repository mRepository) {
        this.mContext = mContext;
        this.mFragment = mFragment;
        this.mLocationView = mLocationView;
        this.mCityNameTextView = mCityNameTextView;
        this.mCityNamePlaceholderTextView = mCityNamePlaceholderTextView;
        this.mNotFoundTextView = mNotFoundTextView;
        this.mProgressBar = mProgressBar;
        this.mRepository = mRepository;

        // City stored for an unauthenticated user, or null; refreshUi at the end of the
        // constructor branches on it.
        this.mCityObject = Config.getUnAuthUserCity(mContext);

        this.mLocationView.setOnClickListener(new SearchCityOnClickListener());
        this.buildGoogleApiClient();
        this.initHandler();
        this.mRunnable = new GetLocationRunnable();
        this.refreshUi();
    }

    public void onStart(){
        // Connecting here leads to onConnected, and registering makes onEvent receive
        // screen-active events only between onStart and onStop.
        mGoogleApiClient.connect();
        EventBus.getDefault().register(this);
    }

    public void onStop(){
        EventBus.getDefault().unregister(this);
        mGoogleApiClient.disconnect();
    }

    public void onDestroy(){
        // Drops queued runs of the location runnable so that no retry fires after the host is
        // destroyed.
        this.mHandler.removeCallbacksAndMessages(null);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == REQ_CODE_SELECT_CITY){
                // Expects the search screen to return a LocationObject under the "location" extra;
                // the city id is narrowed to int when copied into the new CityObject.
                LocationObject locationObject = (LocationObject) data.getSerializableExtra("location");
                CityObject city = new CityObject();
                city.setId((int) locationObject.getCityId());
                city.setName(locationObject.getCityName());
                city.setCountry_id(locationObject.getCountryId());
                city.setRegion_id(locationObject.getRegionId());
                this.mCityObject = city;
                this.saveCityAndNotify(this.mCityObject);
                refreshUi();
            }
        }
    }

    /* Location */
    @Override
    public void onConnected(Bundle bundle) {
        // The flag is set when the user leaves for location settings from the spotting dialog. On
        // the next connect, a lookup starts after 1500 ms if location is now on, and the flag is
        // cleared either way, so each settings visit triggers at most one retry.
        if(Preference.takeFlagOpenedLocationSettings(mContext)){
            if(Utils.isLocationSpottingEnabled(mContext)){
                this.mHandler.postDelayed(this.mRunnable, 1500);
            }
            Preference.saveFlagOpenedLocationSettings(false, mContext);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {}

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {}

    /* Events */
    public void onEvent(WelcomeCityScreenActiveEvent event){
        // Acts only while the show-settings flag allows it (the dialog's negative button turns it
        // off) and no city is stored yet.
        if(Preference.takeFlagShowLocationSettings(mContext)){
            if(Config.getUnAuthUserCity(mContext) == null){
                this.tryToDefineLocation();
            }
        }
    }

    /* Private methods */
    protected synchronized void buildGoogleApiClient() {
        // Registers this object for both callbacks, so onConnected runs after the connect call in
        // onStart.
        mGoogleApiClient = new GoogleApiClient.Builder(this.mContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    private void initHandler(){
        this.mHandler = new Handler();
    }

    /**
     * With location on, marks the screen as in progress and runs the lookup at once. Otherwise it
     * shows the settings prompt, whose answer decides what later events and connects do.
     */
    private void tryToDefineLocation(){
        if(Utils.isLocationSpottingEnabled(mContext)){
            this.inProgress = true;
            this.mHandler.post(this.mRunnable);
        } else {
            showEnabledSpottingDialog(mContext);
        }
    }

    private void goSearchCity(){
        // Passed to the search screen as the current city name; it stays empty when no city is
        // stored.
        String cityName = "";
        if(this.mCityObject != null){
            cityName = this.mCityObject.getName();
        }
        SearchCityActivityNoMenu.startForResult(this.mContext, this.mFragment, REQ_CODE_SELECT_CITY, cityName);
    }

    private void showEnabledSpottingDialog(Context context){
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(context.getString(R.string.spotting));
        dialog.setMessage(context.getString(R.string.spotting_dialog_text));
        dialog.setPositiveButton(R.string.go_to_settings, (dialog1, which) -> {
            // Setting this flag before opening settings lets onConnected start a lookup when the
            // user returns.
            Preference.saveFlagOpenedLocationSettings(true, mContext);
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
        dialog.setNegativeButton(android.R.string.no, (dialog1, which) -> {
            // Turns off the show-settings flag, so onEvent makes no further location attempts.
            Preference.saveFlagShowLocationSettings(false, mContext);
            dialog1.cancel();
        });
        dialog.show();
    }

    private void showIsCityCorrectDialog(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.dialog_is_city_correct, null);
        TextView dialogText = (TextView) root.findViewById(R.id.text_dialog_is_city_correct);
        Button dialogYesButton = (Button) root.findViewById(R.id.btn_dialog_is_city_correct_yes);
        Button dialogNoButton = (Button) root.findViewById(R.id.btn_dialog_is_city_correct_no);

        // Called only from a lookup result with a non-null city, so mCityObject can be read here
        // without a null check.
        dialogText.setText(context.getString(R.string.welcome_city_dialog_confirm_city, this.mCityObject.getName()));

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setView(root);
        // The buttons' listeners are set after show because they need the shown dialog to close
        // it. Yes only closes the dialog; No opens the city search first.
        AlertDialog dialogObj = dialog.show();
        dialogYesButton.setOnClickListener(v -> {
            dialogObj.cancel();
        });
        dialogNoButton.setOnClickListener(v -> {
            this.goSearchCity();
            dialogObj.cancel();
        });
    }

    private void initLastLocation(){
        // Returns null when no location fix is available yet; GetLocationRunnable retries in that
        // case.
        this.mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
    }

    /**
     * With a city, only its name is visible. Without one, the progress bar and placeholder show
     * while inProgress is true; otherwise the choose-city prompt and the not-found text show.
     */
    public void refreshUi(){
        if(mCityObject != null){
            this.mCityNameTextView.setText(mCityObject.getName());
            this.mCityNameTextView.setVisibility(View.VISIBLE);
            this.mNotFoundTextView.setVisibility(View.GONE);
            this.mCityNamePlaceholderTextView.setVisibility(View.GONE);
            this.mProgressBar.setVisibility(View.GONE);
        } else {
            this.mCityNameTextView.setText(mContext.getText(R.string.welcome_city_choose_city));
            this.mCityNameTextView.setVisibility(inProgress ? View.GONE : View.VISIBLE);
            this.mNotFoundTextView.setVisibility(inProgress ? View.GONE : View.VISIBLE);
            this.mCityNamePlaceholderTextView.setVisibility(inProgress ? View.VISIBLE : View.GONE);
            this.mProgressBar.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        }
    }

    private void saveCityAndNotify(CityObject city){
        // A null city from a failed lookup is saved as well; only tracking is skipped for null,
        // and the event reports whether a city was set.
        Config.setUnAuthUserCity(city, mContext);
        if (city != null) {
            TrackUtils.WelcomeTracker.trackCity(mContext, city.getName());
        }
        EventBus.getDefault().post(new WelcomeCityScreenLocationSetEvent(city != null));
    }

    /* Inner classes */
    private class SearchCityOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Removes queued lookup retries and ends the progress state before search opens; a
            // repository request that has already started is not cancelled.
            mHandler.removeCallbacks(mRunnable);
            inProgress = false;
            refreshUi();
            goSearchCity();
        }
    }

    private class GetLocationRunnable implements Runnable{
        @Override
        public void run() {
            // Example: the first run makes this 1. With no location, runs 1, 2 and 3 each requeue
            // after 1500 ms, and run 4 gives up, so there are at most four reads about 4.5 s
            // apart. A later lookup on the same instance gives up after one read.
            locationAttempts++;
            initLastLocation();
            if(mLastLocation != null){
                mRepository.getCityByCoordinates(mLastLocation.getLatitude(), mLastLocation.getLongitude(), new ICityObject() {
                    @Override
                    public void result(CityObject cityObject) {
                        // cityObject may be null; it is still saved and announced, and the confirm
                        // dialog opens only when a city was found.
                        inProgress = false;
                        mCityObject = cityObject;
                        saveCityAndNotify(mCityObject);
                        refreshUi();
                        if(mCityObject != null){
                            showIsCityCorrectDialog(mContext);
                        }
                    }

                    @Override
                    public void error(String description, int code) {
                        // On error the current city stays and nothing is saved; progress just
                        // ends, which shows the choose prompt if no city exists.
                        inProgress = false;
                        refreshUi();
                        Timber.e(description);
                    }
                });
                // Clears any queued repeat once a location was read; the city itself arrives later
                // through the callback.
                mHandler.removeCallbacks(mRunnable);
            } else {
                if(locationAttempts > 3){
                    inProgress = false;
                    mHandler.removeCallbacks(mRunnable);
                    refreshUi();
                } else {
                    mHandler.postDelayed(mRunnable, 1500);
                }
            }
        }
    }
}
