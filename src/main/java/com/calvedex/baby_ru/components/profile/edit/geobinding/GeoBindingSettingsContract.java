/*
 * Defines both sides of the geo-binding settings screen. The presenter takes a bound view, a
 * status check and three click-then-confirm pairs for detect, refresh and clear. The view offers
 * visibility toggles, dialogs and a jump to the system location settings, and inherits error and
 * progress display.
 */
package com.calvedex.baby_ru.components.profile.edit.geobinding;

import com.calvedex.baby_ru.components.base.BindBehaviour;
import com.calvedex.baby_ru.components.base.ErrorBehaviour;
import com.calvedex.baby_ru.components.base.ProgressBehaviour;
import org.alrirex.model.CityObject;

interface GeoBindingSettingsContract {
    interface Presenter extends BindBehaviour<View> {
        void checkGeoLocationEnabled();

        void onRefreshLocationClicked();

        void onDetectLocationClicked();

        void onClearLocationClicked();

        void onDetectLocationConfirmed();

        void onRefreshLocationConfirmed();

        void onClearLocationConfirmed();
    }

    interface View extends ErrorBehaviour, ProgressBehaviour {
        void showDetectLocation(boolean visible);

        void showRefreshLocation(boolean visible);

        void showClearLocation(boolean visible);

        void showExplanation(CityObject city, String description);

        void showGeoSpottingDialog();

        void showConfirmDetectLocationDialog();

        void showConfirmRefreshLocationDialog();

        void showConfirmClearLocationDialog();

        void goToGeoLocationSystemSettings();
    }
}
