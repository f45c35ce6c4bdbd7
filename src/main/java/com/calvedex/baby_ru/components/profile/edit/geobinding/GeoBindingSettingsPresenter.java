/*
 * Drives the screen that binds the profile to a geographic location. Each user action first asks
 * the view for confirmation. The confirmed action then runs a chain of callback-based interactors
 * and ends by calling checkGeoLocationEnabled to redraw the screen. checkGeoLocationEnabled reads
 * the geo status; when it is enabled, it loads the city and a text description of its coordinates.
 * onLocationEnabled then shows the explanation and picks which of the detect, refresh and clear
 * actions are visible. The view is held only weakly between bind and unbind, and every view call
 * goes through getView, so results that arrive after unbind are dropped without error.
 */
package com.calvedex.baby_ru.components.profile.edit.geobinding;

import android.location.Location;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.GeoBindingSettingsTracker;
import org.alrirex.model.CityObject;
import com.calvedex.baby_ru.model.enums.GeoStatus;
import com.calvedex.baby_ru.usecase.location.DisableGeoLocationInteractor;
import com.calvedex.baby_ru.usecase.location.EnableGeoLocationInteractor;
import com.calvedex.baby_ru.usecase.location.GeoSpottingEnabledInteractor;
import com.calvedex.baby_ru.usecase.location.GetCityInteractor;
import com.calvedex.baby_ru.usecase.location.GetGeoStatusInteractor;
import com.calvedex.baby_ru.usecase.location.GetLastLocationInteractor;
import com.calvedex.baby_ru.usecase.location.GetLocationDescriptionInteractor;
import com.calvedex.baby_ru.usecase.location.SetGeoLocationInteractor;

import java.lang.ref.WeakReference;

@SuppressWarnings("unused")
class GeoBindingSettingsPresenter implements GeoBindingSettingsContract.Presenter {

    /**
     * Checked before detect and refresh. When it reports spotting as disabled, the view's
     * geo-spotting dialog replaces the whole location chain.
     */
    @NonNull
    private final GeoSpottingEnabledInteractor mGeoSpottingEnabledInteractor;

    @NonNull
    private final GetGeoStatusInteractor mGetGeoStatusInteractor;

    @NonNull
    private final GetCityInteractor mGetCityInteractor;

    @NonNull
    private final EnableGeoLocationInteractor mEnableGeoLocationInteractor;

    @NonNull
    private final DisableGeoLocationInteractor mDisableGeoLocationInteractor;

    @NonNull
    private final SetGeoLocationInteractor mSetGeoLocationInteractor;

    @NonNull
    private final GetLastLocationInteractor mGetLastLocationInteractor;

    @NonNull
    private final GetLocationDescriptionInteractor mGetLocationDescriptionInteractor;

    /**
     * Called in each success path after checkGeoLocationEnabled, with the presenter's simple class
     * name and a detect, change or remove event.
     */
    @NonNull
    private final GeoBindingSettingsTracker mGeoBindingSettingsTracker;

    /**
     * Null before bind and after unbind. A WeakReference lets the view be garbage-collected even
     * while pending interactor callbacks still hold this presenter.
     */
    private WeakReference<GeoBindingSettingsContract.View> mWeakView;

    GeoBindingSettingsPresenter(@NonNull GeoSpottingEnabledInteractor spottingEnabledInteractor,
                                @NonNull GetGeoStatusInteractor getGeoStatusInteractor,
                                @NonNull GetCityInteractor getCityInteractor,
                                @NonNull EnableGeoLocationInteractor enableGeoLocationInteractor,
                                @NonNull DisableGeoLocationInteractor disableGeoLocationInteractor,
                                @NonNull SetGeoLocationInteractor setGeoLocationInteractor,
                                @NonNull GetLastLocationInteractor getLastLocationInteractor,
                                @NonNull GetLocationDescriptionInteractor getLocationDescriptionInteractor,
                                @NonNull GeoBindingSettingsTracker geoBindingSettingsTracker) {

        mGeoSpottingEnabledInteractor = spottingEnabledInteractor;
        mGetGeoStatusInteractor = getGeoStatusInteractor;
        mGetCityInteractor = getCityInteractor;
        mEnableGeoLocationInteractor = enableGeoLocationInteractor;
        mDisableGeoLocationInteractor = disableGeoLocationInteractor;
        mSetGeoLocationInteractor = setGeoLocationInteractor;
        mGetLastLocationInteractor = getLastLocationInteractor;
        mGetLocationDescriptionInteractor = getLocationDescriptionInteractor;
        mGeoBindingSettingsTracker = geoBindingSettingsTracker;
    }

    /**
     * The click only asks for confirmation; the location is fetched in onDetectLocationConfirmed.
     */
    @Override
    public void onDetectLocationClicked() {
        GeoBindingSettingsContract.View view = getView();
        if (view != null) {
            view.showConfirmDetectLocationDialog();
        }
    }

    /**
     * The chain is last known location, then setGeoLocation, then enableGeoLocation. Each step
     * runs only from the previous step's onSuccess, and any failure hides progress and shows an
     * error, so the later steps never run. Nothing happens when no view is bound.
     */
    @Override
    public void onDetectLocationConfirmed() {
        GeoBindingSettingsContract.View view = getView();
        if (view != null) {
            // When spotting is off, only the dialog is shown and no progress indicator is started.
            if (!mGeoSpottingEnabledInteractor.isSpottingEnabled()) {
                view.showGeoSpottingDialog();
            }
            else {
                view.showProgress();

                mGetLastLocationInteractor.getLastLocation(new GetLastLocationInteractor.Callback() {
                    @Override
                    public void onSuccess(Location location) {
                        mSetGeoLocationInteractor.setGeoLocation(location, new SetGeoLocationInteractor.Callback() {
                            @Override
                            public void onSuccess() {
                                mEnableGeoLocationInteractor.enableGeoLocation(new EnableGeoLocationInteractor.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        // Progress is hidden before the re-check because
                                        // checkGeoLocationEnabled shows its own indicator.
                                        hideProgress();

                                        checkGeoLocationEnabled();

                                        mGeoBindingSettingsTracker.trackDetect(GeoBindingSettingsPresenter.class.getSimpleName());
                                    }

                                    @Override
                                    public void onError(String message, int statusCode) {
                                        hideProgress();
                                        showError(message);
                                    }
                                });
                            }

                            @Override
                            public void onError(String message, int statusCode) {
                                hideProgress();
                                showError(message);
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        hideProgress();
                        // A failed location read carries no message, so a fixed string resource is
                        // shown instead.
                        showError(R.string.edit_geo_binding_error_cannot_detect_location);
                    }
                });
            }
        }
    }

    @Override
    public void onRefreshLocationClicked() {
        GeoBindingSettingsContract.View view = getView();
        if (view != null) {
            view.showConfirmRefreshLocationDialog();
        }
    }

    /**
     * This is the same chain as detect without the enableGeoLocation step; onLocationEnabled makes
     * the refresh action visible only when a city is present.
     */
    @Override
    public void onRefreshLocationConfirmed() {
        GeoBindingSettingsContract.View view = getView();
        if (view != null) {
            if (!mGeoSpottingEnabledInteractor.isSpottingEnabled()) {
                view.showGeoSpottingDialog();
            }
            else {
                showProgress();

                mGetLastLocationInteractor.getLastLocation(new GetLastLocationInteractor.Callback() {
                    @Override
                    public void onSuccess(Location location) {
                        mSetGeoLocationInteractor.setGeoLocation(location, new SetGeoLocationInteractor.Callback() {
                            @Override
                            public void onSuccess() {
                                hideProgress();

                                checkGeoLocationEnabled();

                                // Logged as a change rather than a detect.
                                mGeoBindingSettingsTracker.trackChange(GeoBindingSettingsPresenter.class.getSimpleName());
                            }

                            @Override
                            public void onError(String message, int statusCode) {
                                hideProgress();
                                showError(message);
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        hideProgress();
                        showError(R.string.edit_geo_binding_error_cannot_detect_location);
                    }
                });
            }
        }
    }

    @Override
    public void onClearLocationClicked() {
        GeoBindingSettingsContract.View view = getView();
        if (view != null) {
            view.showConfirmClearLocationDialog();
        }
    }

    /**
     * Clearing needs no spotting check and no location; only disableGeoLocation runs before the
     * re-check.
     */
    @Override
    public void onClearLocationConfirmed() {
        GeoBindingSettingsContract.View view = getView();
        if (view != null) {
            view.showProgress();

            mDisableGeoLocationInteractor.disableGeoLocation(new DisableGeoLocationInteractor.Callback() {
                @Override
                public void onSuccess() {
                    hideProgress();

                    checkGeoLocationEnabled();

                    mGeoBindingSettingsTracker.trackRemove(GeoBindingSettingsPresenter.class.getSimpleName());
                }

                @Override
                public void onError(String message, int statusCode) {
                    hideProgress();
                    showError(message);
                }
            });
        }
    }

    /**
     * Declared by the contract, and also called at the end of each successful detect, refresh and
     * clear so the buttons follow the latest status.
     */
    @Override
    public void checkGeoLocationEnabled() {
        showProgress();

        mGetGeoStatusInteractor.getGeoStatus(new GetGeoStatusInteractor.Callback() {
            @Override
            public void onSuccess(GeoStatus geoStatus) {
                // The status indicator is hidden before the switch; the ENABLED case then shows a
                // second one for the city lookup.
                hideProgress();

                switch (geoStatus) {
                    case ENABLED:
                        showProgress();

                        mGetCityInteractor.getCity(new GetCityInteractor.Callback() {
                            @Override
                            public void onSuccess(CityObject city) {
                                // The city's coordinates are wrapped in a Location with a fixed
                                // provider name so they can be passed to the description
                                // interactor.
                                Location location = new Location("babyruprovider");
                                location.setLatitude(city.getLatitude());
                                location.setLongitude(city.getLongitude());

                                // A found city is passed with the description of its location,
                                // or an empty one when that cannot be had. Every path without a
                                // city passes null for both.
                                mGetLocationDescriptionInteractor.getDescription(location, new GetLocationDescriptionInteractor.Callback() {
                                    @Override
                                    public void onSuccess(String description) {
                                        hideProgress();

                                        onLocationEnabled(city, description);
                                    }

                                    @Override
                                    public void onError(String message) {
                                        hideProgress();

                                        onLocationEnabled(city, "");
                                    }
                                });
                            }

                            @Override
                            public void onAccessDenied() {
                                hideProgress();

                                // Denied access and an unset city both render the no-location
                                // state.
                                onLocationEnabled(null, null);
                            }

                            @Override
                            public void onCityNotSet() {
                                hideProgress();

                                onLocationEnabled(null, null);
                            }

                            @Override
                            public void onError(String message, int statusCode) {
                                hideProgress();
                            }
                        });

                        break;
                    // A disabled status is rendered like a missing city, without loading the city
                    // at all.
                    case DISABLED:
                        onLocationEnabled(null, null);
                        break;
                }
            }

            @Override
            public void onError(String message, int statusCode) {
                hideProgress();
                showError(message);
            }
        });
    }

    /**
     * Runs for every rendered outcome of the status check, including disabled, denied and unset.
     * hasLocation depends only on city being non-null, so a city with an empty description still
     * counts. Example: city null gives detect shown, refresh hidden, clear hidden.
     */
    private void onLocationEnabled(@Nullable CityObject city, @Nullable String description) {
        GeoBindingSettingsContract.View view = getView();
        if (view != null) {
            view.showExplanation(city, description);

            boolean hasLocation = city != null;

            view.showDetectLocation(!hasLocation);
            view.showRefreshLocation(hasLocation);
            view.showClearLocation(hasLocation);
        }
    }

    /**
     * Server failures arrive as message text; a failed location read uses the string-resource
     * overload below.
     */
    private void showError(@NonNull String message) {
        GeoBindingSettingsContract.View view = getView();
        if (view != null) {
            view.showError(message);
        }
    }

    private void showError(@StringRes int message) {
        GeoBindingSettingsContract.View view = getView();
        if (view != null) {
            view.showError(message);
        }
    }

    /**
     * showProgress and hideProgress do nothing once the view is gone, so callbacks can call them
     * after unbind.
     */
    private void showProgress() {
        GeoBindingSettingsContract.View view = getView();
        if (view != null) {
            view.showProgress();
        }
    }

    private void hideProgress() {
        GeoBindingSettingsContract.View view = getView();
        if (view != null) {
            view.hideProgress();
        }
    }

    /**
     * A second bind replaces the reference without clearing the old one.
     */
    @Override
    public void bind(@NonNull GeoBindingSettingsContract.View view) {
        mWeakView = new WeakReference<>(view);
    }

    /**
     * Clearing and nulling the reference makes later getView calls return null, so pending
     * callbacks stop touching the view.
     */
    @Override
    public void unbind() {
        if (mWeakView != null) {
            mWeakView.clear();
            mWeakView = null;
        }
    }

    /**
     * Returns null before bind, after unbind, and after the view has been collected.
     */
    private GeoBindingSettingsContract.View getView() {
        return (mWeakView == null) ? null : mWeakView.get();
    }
}
