/*
 * Chooses the brand background image of a post that fits the display width and wraps it in a
 * PhotoObject.
 */
package com.calvedex.baby_ru.components.livebroadcast;

import android.content.Context;

import androidx.core.util.Pair;

import com.calvedex.baby_ru.model.PhotoObject;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.util.Utils;

public class BrandBackgroundHelper {

    private final Context mContext;

    public BrandBackgroundHelper(Context context) {
        mContext = context;
    }

    public PhotoObject getAdBackground(final PostObject postObject) {
        Pair<String, Integer> backgroundPair = getBrandBackground(postObject);
        // The bucket width goes into both numeric arguments of PhotoObject.
        return new PhotoObject("", backgroundPair.first, backgroundPair.second, backgroundPair.second);
    }

    private Pair<String, Integer> getBrandBackground(PostObject postObject) {
        // Buckets by display width: 640 or less uses the 640 image, 720 uses 750, 800 up to 1079
        // uses 800, 1080 up to 1241 uses 1080, and 1242 or more uses 1242.
        final int widthDisplay = Utils.getWidthDisplay(mContext);
        if (widthDisplay <= 640) {
            return new Pair<>(postObject.getBackground_640(), 640);
        } else if (widthDisplay < 800) {
            return new Pair<>(postObject.getBackground_750(), 750);
        } else if (widthDisplay < 1080) {
            return new Pair<>(postObject.getBackground_800(), 800);
        } else if (widthDisplay < 1242) {
            return new Pair<>(postObject.getBackground_1080(), 1080);
        } else {
            return new Pair<>(postObject.getBackground_1242(), 1242);
        }
    }
}
