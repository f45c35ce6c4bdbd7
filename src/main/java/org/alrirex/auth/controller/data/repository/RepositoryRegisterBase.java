/*
 * Builds the multipart form from the profile the user entered on the registration screens, reading
 * it from the in-memory ICacheAuth. Subclasses call getBody(), add their own parts and build the
 * request, so each body reflects the cache at that moment. Optional items are included only when
 * the cache reports that they were set.
 */
package org.alrirex.auth.controller.data.repository;

import android.text.TextUtils;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;

/**
 * Shared by registration and the social profile update: both send the profile gathered on the
 * registration screens (status, pregnancy term, city, children with their photos).
 */
public abstract class RepositoryRegisterBase {

    /**
     * Package-visible so the members injector can assign it. A subclass that declares its own
     * cacheAuth gets a separate field, and this method still reads this one.
     */
    @Inject ICacheAuth cacheAuth;

    public RepositoryRegisterBase() {
        LibAuth.getComponent().inject(this);
    }

    /**
     * Returns the unbuilt builder so that callers can append their own parts before calling
     * build().
     */
    protected MultipartBody.Builder getBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM gives the multipart/form-data content type, which carries named fields and file
        // parts together.
        builder.setType(MultipartBody.FORM);
        // The device id part is left out when the cache has no device id.
        if (cacheAuth.getDeviceId() != null) {
            builder.addFormDataPart("device_id", cacheAuth.getDeviceId());
        }
        // The three status flags are always sent as "true" or "false", even when the user chose
        // none of them.
        builder.addFormDataPart("mother", String.valueOf(cacheAuth.isUserStatusMother()));
        builder.addFormDataPart("pregnant", String.valueOf(cacheAuth.isUserStatusPregnant()));
        builder.addFormDataPart("planning", String.valueOf(cacheAuth.isUserStatusPlanning()));
        // Week and day are sent together, and only after a pregnancy term has been chosen.
        if (cacheAuth.isPregnantStatusSet()) {
            builder.addFormDataPart("current_week", String.valueOf(cacheAuth.getUserPregnantWeeks()));
            builder.addFormDataPart("current_day", String.valueOf(cacheAuth.getUserPregnantDays()));
        }
        if (cacheAuth.isCitySelected()) {
            builder.addFormDataPart("cityId", String.valueOf(cacheAuth.getUserCityId()));
        }
        // Each child uses indexed keys; for i = 1, the name goes under childs[1][name] and the
        // avatar under childs[1][avatar].
        for (int i = 0; i < cacheAuth.getChildsNum(); i++) {
            String child = "childs[" + i + "]";
            builder.addFormDataPart(child + "[name]", cacheAuth.getChildName(i));
            builder.addFormDataPart(child + "[sex]", String.valueOf(cacheAuth.getChildGender(i)));
            // Both gender and birthday are sent as the text form of the values the cache returns.
            builder.addFormDataPart(child + "[birthday]", String.valueOf(cacheAuth.getChildBirth(i)));
            // getUserPhoto(i) gives child i's photo path. An empty path, or a file no longer on
            // disk, leaves out the avatar part without raising an error.
            File photo = TextUtils.isEmpty(cacheAuth.getUserPhoto(i)) ? null : new File(cacheAuth.getUserPhoto(i));
            if (photo != null && photo.exists()) {
                // The file's own name becomes the upload filename, and the file content is read
                // from disk when the request body is written.
                builder.addFormDataPart(child + "[avatar]", photo.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), photo));
            }
        }
        return builder;
    }
}
