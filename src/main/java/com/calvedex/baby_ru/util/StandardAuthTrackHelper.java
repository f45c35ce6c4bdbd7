/*
 * Reports registration outcomes for a given screen through TrackUtils.authorizationTrack, always
 * tagging the source as the simple name of RegisterViewModel.
 */
package com.calvedex.baby_ru.util;

import android.content.Context;

import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.view_model.RegisterViewModel;

public class StandardAuthTrackHelper implements AuthTrackHelper {

    private final Context context;
    private final String regScreen;

    public StandardAuthTrackHelper(Context context, String regScreen) {
        this.context = context;
        this.regScreen = regScreen;
    }

    @Override
    public void trackSuccess(String regType) {
        // A null final argument marks the success case.
        TrackUtils.authorizationTrack(context,
                RegisterViewModel.class.getSimpleName(),
                regScreen,
                regType,
                null);
    }

    @Override
    public void trackError(String regType, String message, int code) {
        // The error message goes where trackSuccess passes null; the numeric code is not
        // forwarded.
        TrackUtils.authorizationTrack(context,
                RegisterViewModel.class.getSimpleName(),
                regScreen,
                regType,
                message);
    }
}
