/*
 * Returns Utils.isLocationSettingsEnabled for the stored context, with no caching, so each call
 * checks again.
 */
package com.calvedex.baby_ru.usecase.location;

import android.content.Context;

import com.calvedex.baby_ru.util.Utils;

public class GeoSpottingEnabledInteractor {
    private final Context mContext;

    public GeoSpottingEnabledInteractor(Context context) {
        mContext = context;
    }

    public boolean isSpottingEnabled() {
        return Utils.isLocationSettingsEnabled(mContext);
    }
}
