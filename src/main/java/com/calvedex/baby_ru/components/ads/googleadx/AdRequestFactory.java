/*
 * Builds AdMob requests, either bare or targeted with female gender, the user's birthday and a
 * location when these are available.
 */
package com.calvedex.baby_ru.components.ads.googleadx;

import android.location.Location;

import com.google.android.gms.ads.AdRequest;
import org.alrirex.model.UserObject;

import java.util.Date;

public class AdRequestFactory {

    public AdRequest getRequest(){
        return new AdRequest.Builder().build();
    }

    public AdRequest getRequest(UserObject userObject, Location location) {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.setGender(AdRequest.GENDER_FEMALE);
        if (userObject != null) {
            // The birthday is stored in seconds, with 0 meaning unset. Multiplying by 1000 is done
            // in long arithmetic, so 1,000,000,000 s becomes 1,000,000,000,000 ms for the Date.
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
