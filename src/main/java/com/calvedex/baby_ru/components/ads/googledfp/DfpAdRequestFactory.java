/*
 * Builds publisher ad requests with the same targeting as AdRequestFactory: female gender, plus
 * birthday and location when they are known.
 */
package com.calvedex.baby_ru.components.ads.googledfp;

import android.location.Location;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import org.alrirex.model.UserObject;

import java.util.Date;

public class DfpAdRequestFactory {

    public PublisherAdRequest getRequest(UserObject userObject, Location location){
        PublisherAdRequest.Builder requestBuilder = new PublisherAdRequest.Builder();
        requestBuilder.setGender(PublisherAdRequest.GENDER_FEMALE);
        if (userObject != null) {
            // Stored in seconds, with 0 meaning no birthday. It is multiplied by 1000 in long
            // arithmetic to give milliseconds for the Date.
            long birthdaySeconds = userObject.getBirthday();
            if (birthdaySeconds != 0) {
                Date birthday = new Date(1000 * birthdaySeconds);
                requestBuilder.setBirthday(birthday);
            }
        }
        if (location != null){
            requestBuilder.setLocation(location);
        }
        return requestBuilder.build();
    }
}
