/*
 * Runs a find-friends filter panel hosted in an Activity, editing one FilterFindFriendsObject
 * through switches, checkboxes and pick dialogs, and calling fillView to redraw the widgets from
 * that object after each change. A district list is fetched from Repository for either the user's
 * own city or a city returned by SearchCityActivity. The "nearby" mode reads the last known
 * position through a GoogleApiClient that onStart and onStop connect and disconnect. The host must
 * forward onActivityResult and onRequestPermissionsResult for city picking and permission answers
 * to take effect. Apply and reset both return the filter through setResult and finish the
 * Activity.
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
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.FilterFindFriendsObject;
import com.calvedex.baby_ru.model.LocationObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.ICountryObject;
import com.calvedex.baby_ru.util.Alerts;
import com.calvedex.baby_ru.util.LocationDetectService;
import com.calvedex.baby_ru.util.MessageDisplay;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.SearchCityActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.alrirex.model.CountryObject;

/**
 * Acts as the single click listener for the city, district, status, age, apply and reset texts,
 * and onClick dispatches on view id.
 */
public class FindFriendsFilterViewModel implements View.OnClickListener {

    /**
     * Request code for the city picker; onActivityResult only reacts to this code with RESULT_OK.
     */
    public static final int REQ_CODE_SELECT_CITY = 9700;
    /**
     * Request code checked in onRequestPermissionsResult to recognise the location permission
     * answer.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 9701;
    public static final String RESULT_ARG_FILTER = "filter";
    public static final String RESULT_ARG_APPLY = "apply";
    /**
     * Extra key under which the city picker's result carries a LocationObject.
     */
    public static final String TAG_LOCATION = "location";
    private Context mContext;
    private SwitchCompat myCityToggle;
    private CheckBox mNearbyCheckbox;
    private TextView mCityText;
    private TextView mDistrictText;
    private TextView mStatusText;
    private TextView mAgeText;
    private TextView mApplyText;
    private TextView mResetText;
    private ProgressBar mDistrictLoadProgress;
    private GoogleApiClient mGoogleApiClient;

    /**
     * statusArray and ageArray are indexed directly by the filter's statusId and userAge;
     * districtArray holds "any" at index 0, and entry i+1 names districtsList entry i.
     */
    private String[] statusArray;
    private String[] ageArray;
    private String[] districtArray;

    /**
     * Replaced whole by each district response and reset to empty on error; the district dialog's
     * indexes depend on it matching districtArray.
     */
    private List<CountryObject> districtsList = new ArrayList<>();
    private FilterFindFriendsObject mFilterObject;
    private final Repository mRepository;

    /**
     * Checking "my city" without a city on the user's profile reverts the switch and shows an
     * alert; the revert fires this listener again with false, which takes the else branch.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener
            = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked && !checkUserCity()) {
                myCityToggle.setChecked(false);
                showAlertCityNotSpecifiedDialog();
            } else {
                myCityToggle.setChecked(isChecked);
                mFilterObject.setIsMyCity(isChecked);
                // isMyCity is set before the fetch because getCityId reads it to choose the user's
                // city; a district from a picked city is dropped, then the picked location is
                // cleared.
                if (isChecked) {
                    if (mFilterObject.getLocation() != null) {
                        mFilterObject.setDistrict(null);
                    }
                    getDistrictsFromServer();
                    mFilterObject.setLocation(null);
                } else {
                    // With no picked city left, no city backs the district, so it is cleared.
                    if (mFilterObject.getLocation() == null) {
                        mFilterObject.setDistrict(null);
                    }
                }
                fillView();
            }
        }
    };

    /**
     * Nearby mode disables the manual controls; with permission, reconnecting the client leads to
     * onConnected, which reads the position, otherwise the permission request path runs. The
     * tracking service starts in both cases and stops when unchecked.
     */
    private CompoundButton.OnCheckedChangeListener onNearbyCheckedChangeListener = (buttonView, isChecked) -> {

        setManualFilterEnabled(!isChecked);
        mFilterObject.setNearby(isChecked);
        if (isChecked) {
            if (verifyLocationPermission()) {
                mGoogleApiClient.reconnect();
            } else {
                checkAndRequestLocationPermission();
            }
            LocationDetectService.track(mContext);
        } else {
            LocationDetectService.stop(mContext);
        }
    };

    /**
     * mContext is cast to Activity throughout and to AppCompatActivity for permissions, and its
     * layout must contain lay_root and lay_dialog. Districts are fetched at once only if the
     * filter already has a city.
     */
    public FindFriendsFilterViewModel(Context mContext, SwitchCompat myCityToggle, CheckBox mNearbyCheckbox, TextView mCityText, TextView mDistrictText, TextView mStatusText, TextView mAgeText, TextView mApplyText, TextView mResetText, ProgressBar mDistrictLoadProgress, FilterFindFriendsObject mFilterObject, Repository mRepository) {
        this.mContext = mContext;
        this.myCityToggle = myCityToggle;
        this.mNearbyCheckbox = mNearbyCheckbox;
        this.mCityText = mCityText;
        this.mDistrictText = mDistrictText;
        this.mStatusText = mStatusText;
        this.mAgeText = mAgeText;
        this.mApplyText = mApplyText;
        this.mResetText = mResetText;
        this.mDistrictLoadProgress = mDistrictLoadProgress;
        this.mFilterObject = mFilterObject;
        this.mRepository = mRepository;
        statusArray = mContext.getResources().getStringArray(R.array.find_friends_filter_status);
        ageArray = mContext.getResources().getStringArray(R.array.find_friends_filter_age);

        dismissDialog();
        setupLocationServicesApi();
        myCityToggle.setOnCheckedChangeListener(onCheckedChangeListener);
        mNearbyCheckbox.setOnCheckedChangeListener(onNearbyCheckedChangeListener);
        mCityText.setOnClickListener(this);
        mDistrictText.setOnClickListener(this);
        mStatusText.setOnClickListener(this);
        mAgeText.setOnClickListener(this);
        mApplyText.setOnClickListener(this);
        mResetText.setOnClickListener(this);

        if (checkDistrictEnabled()) {
            getDistrictsFromServer();
        }

        TrackUtils.userGuestTrackEvent("Find friends filter");
    }

    /**
     * Builds the client once; a connection only sets coordinates while nearby is checked and
     * permission is granted. A failed connection unchecks nearby, which through its listener
     * re-enables the manual controls and stops the tracking service.
     */
    private void setupLocationServicesApi() {

        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {
                            if (mNearbyCheckbox.isChecked() && verifyLocationPermission()) {
                                setNearbyLocationOrReset();
                            }
                        }

                        @Override
                        public void onConnectionSuspended(int i) {

                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {
                            mNearbyCheckbox.setChecked(false);
                            MessageDisplay.snackbar((Activity) mContext).message
                                    (R.string.error_unable_detect_location);
                        }
                    })
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    /**
     * statusId and userAge are used directly as array indexes, so they must be within the resource
     * arrays. The city text is only rewritten when a location exists, and setting the switch or
     * checkbox to a new value fires their listeners.
     */
    public void fillView() {
        mStatusText.setText(statusArray[mFilterObject.getStatusId()]);
        mAgeText.setText(ageArray[mFilterObject.getUserAge()]);
        myCityToggle.setChecked(mFilterObject.isMyCity());
        if (mFilterObject.getLocation() != null) {
            mCityText.setText(mFilterObject.getLocation().getCityName());
        }
        mDistrictText.setText(getDistrictValue());
        mNearbyCheckbox.setChecked(mFilterObject.isNearby());
    }

    /**
     * A district choice needs a city: either the user's own or a picked one.
     */
    private boolean checkDistrictEnabled() {
        return (mFilterObject.isMyCity() || mFilterObject.getLocation() != null);
    }

    private String getDistrictValue() {
        return mFilterObject.getDistrict() != null ? mFilterObject.getDistrict().getName()
                : mContext.getString(R.string.any);
    }

    /**
     * A tap on the dimmed root finishes the Activity without setting a result, while the inner
     * listener keeps taps inside the panel from reaching the root.
     */
    public void dismissDialog() {

        ((Activity) mContext).findViewById(R.id.lay_root).setOnClickListener(view -> ((Activity) mContext).finish());

        ((Activity) mContext).findViewById(R.id.lay_dialog).setOnClickListener(view -> {

            // consumes clicks inside the dialog so they don't close it
        });
    }

    /**
     * A missing current user or a cityId of 0 both count as no city on the profile.
     */
    private boolean checkUserCity() {
        return Config.getCurrentUser() != null && Config.getCurrentUser().getCityId() != 0;
    }

    /**
     * The filter travels back even on reset; the apply flag tells the caller whether to use it.
     */
    private void updateFilterObjectAndSetResult(boolean apply) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(RESULT_ARG_FILTER, mFilterObject);
        resultIntent.putExtra(RESULT_ARG_APPLY, apply);
        ((Activity) mContext).setResult(Activity.RESULT_OK, resultIntent);
        ((Activity) mContext).finish();
    }

    /**
     * The chosen string is mapped back to its index, so duplicate strings would resolve to the
     * first match. Picking the third entry gives statusId 2 and eko 1; any other choice gives eko
     * 0.
     */
    private void showStatusDialog() {
        Alerts.showStringSelectDialog(mContext, R.string.status, statusArray,
                mFilterObject.getStatusId(), new Alerts.StringResultSelectCallback() {
                    @Override
                    public void onResult(String result) {
                        mFilterObject.setStatusId(Arrays.asList(statusArray).indexOf(result));
                        if (Arrays.asList(statusArray).indexOf(result) == 2) {
                            mFilterObject.setEko(1);
                        } else {
                            mFilterObject.setEko(0);
                        }
                        fillView();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    private void showAgeDialog() {
        Alerts.showStringSelectDialog(mContext, R.string.age, ageArray,
                mFilterObject.getUserAge(), new Alerts.StringResultSelectCallback() {
                    @Override
                    public void onResult(String result) {
                        mFilterObject.setUserAge(Arrays.asList(ageArray).indexOf(result));
                        fillView();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    /**
     * The preselected index is districtsList.indexOf(district) + 1, so a null or unlisted district
     * gives -1 + 1 = 0, the "any" row. With districts [A, B] the array is [any, A, B]; picking B
     * yields index 2 and districtsList.get(1), which is B.
     */
    private void showDistrictDialog() {
        Alerts.showStringSelectDialog(mContext, R.string.district, districtArray,
                districtsList.indexOf(mFilterObject.getDistrict()) + 1, new Alerts.StringResultSelectCallback() {
                    @Override
                    public void onResult(String result) {
                        if (Arrays.asList(districtArray).indexOf(result) == 0) {
                            mFilterObject.setDistrict(null);
                        } else {
                            mFilterObject.setDistrict(districtsList
                                    .get(Arrays.asList(districtArray).indexOf(result) - 1));
                        }
                        fillView();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
    }

    private void showAlertDialog() {
        MessageDisplay.snackbar(mAgeText).error(R.string.plese_choose_city);
    }

    /**
     * The chosen city returns through onActivityResult under REQ_CODE_SELECT_CITY.
     */
    private void showCityActivity() {

        Intent intent = new Intent(mContext, SearchCityActivity.class);
        ((Activity) mContext).startActivityForResult(intent, REQ_CODE_SELECT_CITY);
    }

    /**
     * Must be called from the host's onStart so that reconnects and onConnected can deliver a
     * location.
     */
    public void onStart() {

        mGoogleApiClient.connect();
    }

    public void onStop() {

        mGoogleApiClient.disconnect();
    }

    /**
     * A picked city overrides "my city" and clears the district before redrawing. The redraw
     * unchecks the switch, whose listener keeps the district since a location is now set, and the
     * fetch then uses the picked city's id because isMyCity is already false.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_SELECT_CITY) {
            LocationObject location = (LocationObject) data.getSerializableExtra(TAG_LOCATION);
            mFilterObject.setLocation(location);
            mFilterObject.setIsMyCity(false);
            mFilterObject.setDistrict(null);
            fillView();
            getDistrictsFromServer();
        }
    }

    /**
     * On error the progress bar hides and the district list and array are cleared.
     */
    private void getDistrictsFromServer() {
        // The progress bar stays visible until either callback runs. On success only the district
        // text is refreshed, so a stored district that is missing from the new list still shows
        // its name.
        long cityId = getCityId();
        mDistrictLoadProgress.setVisibility(View.VISIBLE);
        mRepository.getDistrictList(cityId, new ICountryObject() {
            @Override
            public void result(List<CountryObject> objects) {
                mDistrictLoadProgress.setVisibility(View.GONE);
                districtsList = objects;
                fillStringDistrictArray();
                mDistrictText.setText(getDistrictValue());
            }

            @Override
            public void error(String error) {
                mDistrictLoadProgress.setVisibility(View.GONE);
                districtsList = new ArrayList<>();
                districtArray = null;
            }
        });
    }

    /**
     * The user's city wins when "my city" is set; otherwise a picked location is required, so
     * callers first check checkDistrictEnabled or set a location.
     */
    private long getCityId() {
        if (mFilterObject.isMyCity()) {
            return Config.getCurrentUser().getCityId();
        }
        return mFilterObject.getLocation().getCityId();
    }

    /**
     * Builds an array one longer than the list, so an empty response still yields a one-entry
     * array holding only "any".
     */
    private void fillStringDistrictArray(){

        districtArray = new String[districtsList.size() + 1];
        districtArray[0] = mContext.getString(R.string.any);

        for (int i = 0; i < districtsList.size(); i++) {
            districtArray[i + 1] = districtsList.get(i).getName();
        }
    }

    /**
     * Shown when "my city" is turned on but checkUserCity finds no city.
     */
    private void showAlertCityNotSpecifiedDialog() {

        Alerts.showTextDialog(mContext,
                mContext.getString(R.string.alert_title),
                mContext.getString(R.string.dialog_city_is_not_specified),
                false, null);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.text_city:
                showCityActivity();
                break;
            case R.id.text_status:
                showStatusDialog();
                break;
            case R.id.text_age:
                showAgeDialog();
                break;
            case R.id.text_district:
                // Without a city, or while districtArray is null (before a district response or
                // after a failed one), the city picker opens instead.
                if (checkDistrictEnabled() && districtArray != null && districtArray.length > 0) {
                    showDistrictDialog();
                } else {
                    showCityActivity();
                }
                break;
            case R.id.text_apply:
                // The analytics event is sent before finish so it reads the filter as applied.
                trackEvent();
                updateFilterObjectAndSetResult(true);
                break;
            case R.id.text_reset:
                // A fresh object replaces the edited one, and the redraw may fire the switch and
                // checkbox listeners if their values change; the result is returned with apply set
                // to false.
                mFilterObject = new FilterFindFriendsObject();
                fillView();
                updateFilterObjectAndSetResult(false);
                break;
            default:
                break;
        }
    }

    /**
     * Only coarse location is checked and requested.
     */
    private boolean verifyLocationPermission() {
        return ContextCompat.checkSelfPermission(
                mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * When the system says a rationale should be shown, nearby is unchecked and a message is shown
     * instead of asking again; otherwise the system prompt's answer arrives in
     * onRequestPermissionsResult.
     */
    private void checkAndRequestLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(((AppCompatActivity) mContext), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mNearbyCheckbox.setChecked(false);
            MessageDisplay.snackbar(((Activity) mContext)).message(R.string.text_request_location_permission);
        } else {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(((AppCompatActivity) mContext),
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
        }
    }

    /**
     * An empty grantResults, as when the prompt is cancelled, is treated as a denial and unchecks
     * nearby.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mGoogleApiClient.reconnect();
            } else {
                mNearbyCheckbox.setChecked(false);
            }
        }
    }

    /**
     * Reports the city, status and age choices with the user type as properties of the filter-find
     * click event.
     */
    private void trackEvent() {
        String userType = TrackUtils.getUserType(Config.getCurrentUser());
        String city = getCity();
        String userStatus = getUserStatus();
        String age = getAge();


        Map<String, String> properties = new HashMap<>();

        properties.put("user_type", userType);
        properties.put("city", city);
        properties.put("user_status", userStatus);
        properties.put("user_age", age);

        StatTracker.trackClickEvent(getClass().getSimpleName(), mContext.getString(R.string.event_filter_find),
                properties);
    }

    /**
     * "my city" with no current user, or no picked location, both report "not determined".
     */
    private String getCity() {
        if (mFilterObject.isMyCity()) {
            if (Config.getCurrentUser() != null) {
                return Config.getCurrentUser().getCity().getName();
            } else {
                return "not determined";
            }
        } else if (mFilterObject.getLocation() != null) {
            return mFilterObject.getLocation().getCityName();
        } else {
            return "not determined";
        }
    }

    /**
     * Maps status indexes 0 to 4 to fixed English labels; anything outside that range reports
     * "any".
     */
    private String getUserStatus() {
        int status = mFilterObject.getStatusId();

        switch (status) {
            case 0:
                return "any";
            case 1:
                return "planning";
            case 2:
                return "planning EKO";
            case 3:
                return "expecting";
            case 4:
                return "have";
            default:
                return "any";
        }
    }

    /**
     * Indexes 0 and 5 get fixed English labels; any other index reports the localized entry from
     * ageArray, so it must be within that array.
     */
    private String getAge() {
        int ageId = mFilterObject.getUserAge();

        switch (ageId) {
            case 0:
                return "any";
            case 5:
                return "more than 45";
            default:
                return Arrays.asList(ageArray).get(mFilterObject.getUserAge());
        }
    }

    /**
     * Called with false while nearby is on, since the manual location and profile filters do not
     * apply in that mode.
     */
    private void setManualFilterEnabled(boolean enabled) {
        mDistrictText.setEnabled(enabled);
        mStatusText.setEnabled(enabled);
        mAgeText.setEnabled(enabled);
        myCityToggle.setEnabled(enabled);
        mCityText.setEnabled(enabled);
    }

    /**
     * The last known position may be null even when connected; then nearby is unchecked and either
     * an error message or the location settings dialog is shown, depending on whether location
     * settings are on.
     */
    private void setNearbyLocationOrReset() {
        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (lastLocation != null) {
            mFilterObject.setLatitude(lastLocation.getLatitude());
            mFilterObject.setLongitude(lastLocation.getLongitude());
        } else {
            mNearbyCheckbox.setChecked(false);
            if (Utils.isLocationSettingsEnabled(mContext)) {
                MessageDisplay.snackbar((Activity) mContext).message(R.string.error_unable_detect_location);
            } else {
                showEnabledSpottingDialog(mContext);
            }
        }
    }

    /**
     * Shown after nearby has already been unchecked, so after enabling location in system settings
     * the user must check nearby again; NEW_TASK lets the settings screen start from any Context.
     */
    private void showEnabledSpottingDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle(c.getString(R.string.spotting));
        builder.setMessage(c.getString(R.string.spotting_dialog_text));
        builder.setPositiveButton(R.string.go_to_settings, (dialog, which) -> {
            Intent settingsIntent = new Intent
                    (android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(settingsIntent);
        });
        builder.setNegativeButton(android.R.string.no, (dialog, which) -> {
            mNearbyCheckbox.setChecked(false);
            dialog.cancel();
        });
        builder.show();
    }
}
