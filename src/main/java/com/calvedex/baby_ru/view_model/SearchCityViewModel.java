/*
 * Runs a city search screen that returns the chosen city to the calling activity. Text typed into
 * the city field is debounced through mHandler, then sent to the repository, and the results fill
 * the list. Tapping a row puts that LocationObject in the activity result and finishes the
 * activity. The location icon starts a runnable that polls the fused last known location every
 * 1500 ms until one exists, then reverse-geocodes it into the field, where it goes through the
 * same text watcher. The owning activity must call onStart, onStop and onRequestPermissionsResult,
 * and mContext must be that activity, since it is cast to SearchCityActivity and Activity.
 */
package com.calvedex.baby_ru.view_model;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.LocationsAdapter;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.controllers.ControllerFirebaseAnalytics;
import com.calvedex.baby_ru.custom_views.RecyclerItemClickListener;
import com.calvedex.baby_ru.model.LocationObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.ILocationObject;
import com.calvedex.baby_ru.util.CustomLinearLayoutManager;
import com.calvedex.baby_ru.util.GeocoderHelper;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.SearchCityActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchCityViewModel implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private GoogleApiClient     mGoogleApiClient;
    private Location            mLastLocation;
    private Context             mContext;

    private EditText            mCityEdit;
    private RecyclerView        mLocationsList;
    private ImageView           mCurrentLocationImg;
    private ProgressBar         mGetCurrentLocationProgress;
    private RelativeLayout      progressDialog;

    private LocationsAdapter adapter;

    private Handler             mHandler;
    private Runnable            mRunnable;

    private final int MIN_LENGTH_INPUT_TEXT_FOR_QUERY   = 2;
    /**
     * Only a marker for the debounced search message; the handler callback searches for any plain
     * message it receives. Posted runnables bypass that callback.
     */
    private final int MESSAGE_TEXT_CHANGED              = 100;
    /**
     * Debounce delay in milliseconds between the last qualifying keystroke and the search.
     */
    private final int DEFAULT_DELAY_QUERY               = 750;

    private final CompositeDisposable mCompositeDisposable;
    private final Repository mRepository;
    private final GeocoderHelper mGeocoderHelper;

    private List<LocationObject> locations = new ArrayList<>();

    /**
     * Set in onStop when a debounced search was still queued, so onStart can queue it again after
     * the handler queue was cleared.
     */
    private boolean mSearchPendingOnStop;
    /**
     * True from the start of location polling until a location is found; lets onStart restart
     * polling that onStop cancelled.
     */
    private boolean mLocationPending;

    public SearchCityViewModel(Context context,
                               RelativeLayout progressDialog,
                               EditText cityEdit,
                               RecyclerView locationsList,
                               ImageView currentLocationImg,
                               ProgressBar getCurrentLocationProgress,
                               Repository repository,
                               String currentLocation) {

        mContext = context;

        this.progressDialog = progressDialog;
        mCityEdit = cityEdit;
        mLocationsList = locationsList;
        mCurrentLocationImg = currentLocationImg;
        mGetCurrentLocationProgress = getCurrentLocationProgress;
        mRepository = repository;
        mCompositeDisposable = new CompositeDisposable();
        mGeocoderHelper = new GeocoderHelper(context);

        // The client is only built here; it connects in onStart and disconnects in onStop.
        buildGoogleApiClient();

        currentLocationImg.setOnClickListener(view -> tryToDefineLocation());

        initList();
        initHandler();

        // currentLocation must be non-null. mRunnable is always built so the location icon can
        // still look up the device location when a city is already shown.
        initRunnableTakeLocation();
        // The text watcher is attached later, at setTextChangedListenerOnCityEdit, so filling in
        // the preset city here does not start a search.
        if(!currentLocation.isEmpty()) {
            showInitialCity(currentLocation);
        }

        setDoneListener();
        setTextChangedListenerOnCityEdit();

        // This stored flag is set to false when the user declines the location dialog, so later
        // screens stop asking on their own.
        if(Preference.takeFlagShowLocationSettings()) {
            tryToDefineLocation();
        }
    }

    /**
     * Starts polling only when both location checks pass. Otherwise showEnabledSpottingDialog
     * either opens the settings dialog or requests permissions, and a grant comes back here
     * through onRequestPermissionsResult.
     */
    private void tryToDefineLocation() {
        if(Utils.isLocationSpottingEnabled(mContext) && Utils.isLocationSettingsEnabled(mContext)) {
            mLocationPending = true;
            mHandler.postDelayed(mRunnable, 1500);
        } else {
            showEnabledSpottingDialog(mContext);
        }
    }

    public void onStart() {
        mGoogleApiClient.connect();
        if (mLocationPending) {
            // The constructor may already have posted the runnable, so it is removed first to keep
            // a single polling chain.
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 1500);
        }
        if (mSearchPendingOnStop) {
            mSearchPendingOnStop = false;
            // An empty message is enough because the handler reads the current text, not the
            // message payload.
            mHandler.sendEmptyMessageDelayed(MESSAGE_TEXT_CHANGED, DEFAULT_DELAY_QUERY);
        }
    }

    public void onStop() {
        // Must be read before the next line, which removes every queued runnable and message,
        // including the pending search.
        mSearchPendingOnStop = mHandler.hasMessages(MESSAGE_TEXT_CHANGED);
        mHandler.removeCallbacksAndMessages(null);
        mGoogleApiClient.disconnect();
        // clear, unlike dispose, leaves the container usable after the next onStart; it drops a
        // pending geocode so showInitialCity does not run while stopped.
        mCompositeDisposable.clear();
    }

    public void showProgress() {
        Animation a = AnimationUtils.loadAnimation(mContext, R.anim.slide_up_bottom);
        progressDialog.startAnimation(a);
        progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        Animation a = AnimationUtils.loadAnimation(mContext, R.anim.slide_down_bottom);
        progressDialog.startAnimation(a);
        progressDialog.setVisibility(View.GONE);
    }

    //region location stuff
    //****************************************************************************************************
    // GoogleApiClient CALLBACKS stuff
    //****************************************************************************************************

    private synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onConnectionSuspended(int i) {}

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {}

    @Override
    public void onConnected(Bundle bundle) {
        // The flag is set when the user chose to open location settings. On reconnecting after
        // returning, polling starts if spotting is now on, and the flag is reset in either case so
        // this runs once.
        if(Preference.takeFlagOpenedLocationSettings()) {
            if (Utils.isLocationSpottingEnabled(mContext)) {
                mLocationPending = true;
                mHandler.postDelayed(mRunnable, 1500);
            }
            Preference.saveFlagOpenedLocationSettings(false);
        }
    }

    private void initLastLocation() {
        // getLastLocation returns null when no fix is cached, which the runnable handles by
        // retrying.
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
    }

    //endregion

    private void initList() {
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(mContext);
        mLocationsList.setLayoutManager(layoutManager);

        adapter = new LocationsAdapter(locations);

        mLocationsList.setAdapter(adapter);
        mLocationsList.addOnItemTouchListener(new RecyclerItemClickListener(mContext, clickListener));
    }

    /**
     * Polling loop. On a null location it shows the spinner instead of the icon and reposts itself
     * in 1500 ms. On success it restores the icon, clears the pending flag and geocodes. The
     * removeCallbacks drops any other queued copy, such as one added by a second icon tap.
     */
    private void initRunnableTakeLocation() {
        mRunnable = new Runnable() {
            @Override
            public void run() {
                initLastLocation();
                if (mLastLocation != null) {
                    mGetCurrentLocationProgress.setVisibility(View.GONE);
                    mCurrentLocationImg.setVisibility(View.VISIBLE);
                    mLocationPending = false;

                    setCurrentPosition();

                    mHandler.removeCallbacks(mRunnable);
                } else {
                    mGetCurrentLocationProgress.setVisibility(View.VISIBLE);
                    mCurrentLocationImg.setVisibility(View.GONE);

                    mHandler.postDelayed(mRunnable, 1500);
                }
            }

        };
    }

    private void initHandler() {
        mHandler = new Handler(msg -> {
            // The search uses the field's current trimmed text rather than the text captured in
            // the message, so it always matches what is on screen when the timer fires.
            searchLocation(mCityEdit.getText().toString().trim());

            ControllerFirebaseAnalytics.getInstance().logEventWelcomeTapChooseCity(mCityEdit.getText().toString().trim());

            return true;
        });
    }

    private void setCurrentPosition() {
        if(mLastLocation != null) {
            // Geocoding runs on the io scheduler and the result is delivered on the main thread to
            // showInitialCity. Setting the text fires the watcher, so a found city also triggers a
            // search. Errors are only printed.
            mCompositeDisposable.add(mGeocoderHelper.getCityFromLocation(mLastLocation)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showInitialCity, Throwable::printStackTrace));
        }
    }

    private void showInitialCity(String currentLocation) {
        mCityEdit.setText(currentLocation);
        // Puts the cursor after the inserted city name.
        mCityEdit.setSelection(mCityEdit.getText().toString().length());
    }

    private void setTextChangedListenerOnCityEdit() {
        mCityEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each qualifying change removes the queued message and restarts the 750 ms timer.
                // For example, keystrokes 200 ms apart give one search 750 ms after the last key.
                // Empty or too-short text cancels nothing but empties the result list.
                if (!Utils.isEmpty(mCityEdit) && Utils.checkLengthSearchedText(mCityEdit, MIN_LENGTH_INPUT_TEXT_FOR_QUERY)) {
                    mHandler.removeMessages(MESSAGE_TEXT_CHANGED);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, charSequence), DEFAULT_DELAY_QUERY);
                } else {
                    locations.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    private void setDoneListener() {
        mCityEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Done only hides the keyboard; the search still comes from the debounce.
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.hideKeyboard(mContext, mCityEdit);
                return true;
            }
            return false;
        });
    }

    private void searchLocation(String locationString) {
        showProgress();

        // The list is refilled in place because the adapter holds this same list instance.
        mRepository.getLocationsList(locationString, new ILocationObject() {
            @Override
            public void result(List<LocationObject> list) {
                locations.clear();
                locations.addAll(list);
                adapter.notifyDataSetChanged();

                hideProgress();
            }

            @Override
            public void error(String message) {
                hideProgress();
                MessageDisplay.dialog(mContext).error(message);
            }
        });
    }

    //region show spotting dialog

    private void showEnabledSpottingDialog(Context context) {
        // If location settings are off, the user is sent to system settings. If they are on, the
        // spotting check must have failed, so the location permissions are requested instead.
        if (!Utils.isLocationSettingsEnabled(context)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(R.string.spotting));
            builder.setMessage(context.getString(R.string.spotting_dialog_text));
            builder.setPositiveButton(context.getString(R.string.go_to_settings), (dialogInterface, i) -> {
                // Read and reset in onConnected after the user comes back from settings.
                Preference.saveFlagOpenedLocationSettings(true);
                Intent dialogIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Needed when the context is not an activity; here it also starts settings in a
                // new task.
                dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(dialogIntent);
            });

            builder.setNegativeButton(context.getString(android.R.string.no), (dialogInterface, i) -> {
                Preference.saveFlagShowLocationSettings(false);
                dialogInterface.cancel();
            });
            builder.show();
        } else {
            ActivityCompat.requestPermissions( (SearchCityActivity)mContext,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQ_CODE_LOCATION
            );
        }
    }

    private static final int REQ_CODE_LOCATION = 0;

    /**
     * Only the first result, the fine-location grant, is checked before retrying.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQ_CODE_LOCATION && grantResults.length >= 1 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            tryToDefineLocation();
        }
    }

    //endregion

    private RecyclerItemClickListener.OnItemClickListener clickListener = new RecyclerItemClickListener.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            try {
                // Any exception from the lookup or the cast, for example a stale out-of-range
                // position, is printed and the tap is ignored.
                if(!locations.isEmpty()) {
                    LocationObject locationObject = locations.get(position);

                    Intent intent = new Intent();
                    intent.putExtra("location", locationObject);

                    ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                    ((Activity) mContext).finish();
                }
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }
    };
}
