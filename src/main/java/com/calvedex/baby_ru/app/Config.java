/*
 * Static, process-wide store for session data: the access token, the current and viewed user, the
 * status and city of an unauthenticated user, the live-broadcast filter, and registration data
 * held in memory. Most getters return the static field when it is set. Otherwise they parse JSON
 * kept by Preference with Gson and cache the result. Each matching setter updates the field and
 * writes the JSON back, so memory and preferences stay in step. The Context overloads ignore their
 * Context and only delegate.
 */
package com.calvedex.baby_ru.app;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.calvedex.baby_ru.model.FilterObject;
import com.calvedex.baby_ru.model.UserStatusModel;
import com.calvedex.baby_ru.model.enums.PregnancyStage;
import com.calvedex.baby_ru.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

import org.alrirex.model.CityObject;
import org.alrirex.model.UserObject;

/**
 * Contains some global application data
 */
public class Config {

    public final static int DEFAULT_TIMEOUT_MS = 5000;
    private static final String TAG = "Config";
    /**
     * The pattern ends with a space, so every formatted string ends with one too.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm ", java.util.Locale.US);
    private static String appAccessToken;
    private static String deviceID;
    private static final Gson gson = new Gson();
    /**
     * For these cached fields, null means both "not loaded" and "nothing stored". While
     * preferences hold no value, every get repeats the preference read and the Gson parse.
     */
    private static UserObject currentUser = null;
    private static UserObject viewUser = null;
    private static UserStatusModel currentStatusTemp = null;
    private static UserStatusModel currentStatus = null;
    private static CityObject currentCity = null;
    private static FilterObject currentFilterLiveBroadcast = null;
    /**
     * Registration data: name, e-mail and password.
     */
    private static RegistrationInfo registrationInfo = null;
    /**
     * Registration data: avatar and pregnancy status.
     */
    private static RegistrationUserInfo registrationUserInfo = null;

    /**
     * synchronized makes the empty check and the load a single step for callers of this method. An
     * empty string is treated like null and reloaded.
     */
    public synchronized static String getAppAccessToken() {
        if(TextUtils.isEmpty(appAccessToken)){
            appAccessToken = Preference.takeAccessTokenFromPref();
        }
        return appAccessToken;
    }

    /**
     * Updates memory and preferences together. The next get returns this value without reading
     * preferences, unless the value is empty.
     */
    public static void setAppAccessToken(String appAccessToken) {
        Config.appAccessToken = appAccessToken;
        Preference.saveAccessTokenToPref(appAccessToken);
    }

    /**
     * Gson returns null for null input or the text "null", so no stored user gives null. On
     * IncompatibleClassChangeError the stored user is overwritten with null, so the failing JSON
     * is not parsed again.
     */
    public static UserObject getCurrentUser() {
        if (currentUser != null) {
            return currentUser;
        }
        try {
            currentUser = gson.fromJson(Preference.takeCurrentUserFromPref(), UserObject.class);
        } catch (IncompatibleClassChangeError e){
            setCurrentUser(null);
        }
        return currentUser;
    }

    public static UserObject getCurrentUser(Context context) {
        return getCurrentUser();
    }

    /**
     * Gson writes a null user as the text "null", which reads back as null.
     */
    public static void setCurrentUser(UserObject currentUser) {
        Config.currentUser = currentUser;
        Preference.saveCurrentUserToPref(gson.toJson(currentUser));
    }

    public static void setCurrentUser(UserObject currentUser, Context context) {
        setCurrentUser(currentUser);
    }

    public static UserObject getViewUser() {
        if (viewUser != null) {
            return viewUser;
        }
        viewUser = gson.fromJson(Preference.takeViewUserFromPref(), UserObject.class);
        return viewUser;
    }

    public static void setViewUser(UserObject viewUser) {
        Config.viewUser = viewUser;
        Preference.saveViewUserToPref(gson.toJson(viewUser));
    }

    public static FilterObject getCurrentLiveBroadcastFilter() {
        if (currentFilterLiveBroadcast != null) {
            return currentFilterLiveBroadcast;
        }
        currentFilterLiveBroadcast = gson.fromJson(Preference.takeCurrentFilterLiveBroadcastFromPref(), FilterObject.class);
        return currentFilterLiveBroadcast;
    }

    public static FilterObject getCurrentLiveBroadcastFilter(Context context) {
        return getCurrentLiveBroadcastFilter();
    }

    public static void setCurrentLiveBroadcastFilter(FilterObject currentLiveBroadcastFilter, Context context) {
        setCurrentLiveBroadcastFilter(currentLiveBroadcastFilter);
    }

    public static void setCurrentLiveBroadcastFilter(FilterObject currentLiveBroadcastFilter) {
        Config.currentFilterLiveBroadcast = currentLiveBroadcastFilter;
        Preference.saveCurrentFilterLiveBroadcastToPref(gson.toJson(currentLiveBroadcastFilter));
    }

    public static UserStatusModel getUnAuthUserStatus() {
        if (currentStatus != null) {
            return currentStatus;
        }
        currentStatus = gson.fromJson(Preference.takeCurrentStatusFromPref(), UserStatusModel.class);
        return currentStatus;
    }

    public static UserStatusModel getUnAuthUserStatus(Context context) {
        return getUnAuthUserStatus();
    }

    public static void setUnAuthUserStatus(UserStatusModel currentStatus) {
        Config.currentStatus = currentStatus;
        Preference.saveCurrentStatusToPref(gson.toJson(currentStatus));
    }

    /**
     * Kept through separate Preference methods from getUnAuthUserStatus, so the two statuses do
     * not overwrite each other.
     */
    public static UserStatusModel getUserStatusTemp() {
        if (currentStatusTemp != null) {
            return currentStatusTemp;
        }
        currentStatusTemp = gson.fromJson(Preference.takeCurrentStatusFromPrefTemp(), UserStatusModel.class);
        return currentStatusTemp;
    }

    public static void setUserStatusTemp(UserStatusModel status) {
        Config.currentStatusTemp = status;
        Preference.saveCurrentStatusToPrefTemp(gson.toJson(status));
    }

    public static CityObject getUnAuthUserCity() {
        if (currentCity != null) {
            return currentCity;
        }
        currentCity = gson.fromJson(Preference.takeCurrentCityFromPref(), CityObject.class);
        return currentCity;
    }

    public static CityObject getUnAuthUserCity(Context context) {
        return getUnAuthUserCity();
    }

    public static void setUnAuthUserCity(CityObject cityObject) {
        Config.currentCity = cityObject;
        Preference.saveCurrentCityToPref(gson.toJson(cityObject));
    }

    // Context forms the legacy screens call (welcome, login, registration)
    public static final String sTokenKey = "VK_ACCESS_TOKEN";

    public static void setUnAuthUserStatus(UserStatusModel currentStatus, Context context) {
        setUnAuthUserStatus(currentStatus);
    }

    public static void setUnAuthUserCity(CityObject cityObject, Context context) {
        setUnAuthUserCity(cityObject);
    }

    /**
     * Reads preferences directly rather than the cached field. It returns false for an empty
     * value, for text that fails to parse (the error is logged), and for the text "null", which
     * Gson turns into null.
     */
    public static boolean isUserHasStatus() {
        String status = Preference.takeCurrentStatusFromPref();
        if (Utils.isNullOrEmpty(status)) return false;
        try {
            UserStatusModel userStatusLocal = gson.fromJson(status, UserStatusModel.class);
            if (userStatusLocal != null) return true;
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
        return false;
    }

    /**
     * ANDROID_ID is tried first. If it is null or empty, a random UUID is used instead; that UUID
     * is kept only in this field, so the fallback ID changes after a process restart. synchronized
     * gives every caller in one process the same value.
     */
    public synchronized static String getDeviceId(Context context) {
        if(TextUtils.isEmpty(deviceID)){
            deviceID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(deviceID)) {
            deviceID = UUID.randomUUID().toString();
        }
        return deviceID;
    }

    /**
     * Stays true until the stored tutorial flag is set.
     */
    public static boolean isNeedShowCalendarTutorial() {
        return !Preference.takeFlagTutorialCalendarShow();
    }

    /**
     * The Context is not used. Returns true only when no user is stored and isUserHasStatus is
     * false.
     */
    public static boolean isUsersUnregisterWithoutStatus(Context context) {
        return getCurrentUser() == null && !isUserHasStatus();
    }

    /**
     * Registration objects live only in these static fields and, unlike the values above, are
     * never written to preferences.
     */
    public static RegistrationInfo getRegistrationInfo() {
        return registrationInfo;
    }

    public static RegistrationUserInfo getRegistrationUserInfo() {
        return registrationUserInfo;
    }

    public static void setRegistrationInfo(RegistrationInfo info) {
        registrationInfo = info;
    }

    public static void setRegistrationUserInfo(RegistrationUserInfo info) {
        registrationUserInfo = info;
    }

    /**
     * Registration data: name, e-mail and password.
     */
    public static class RegistrationInfo {
        private final String name;
        private final String email;
        private final String password;

        public RegistrationInfo(String name, String email, String password) {
            this.name = name;
            this.email = email;
            this.password = password;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getPassword() {
            return password;
        }
    }

    /**
     * Registration data: avatar and pregnancy status.
     */
    public static class RegistrationUserInfo {
        private final String mAvatarUri;
        private final RegistrationPregnancyStatus mPregnancyStatus;

        public RegistrationUserInfo(String mAvatarUri, RegistrationPregnancyStatus mPregnancyStatus) {
            this.mAvatarUri = mAvatarUri;
            this.mPregnancyStatus = mPregnancyStatus;
        }

        public String getAvatarUri() {
            return mAvatarUri;
        }

        public RegistrationPregnancyStatus getPregnancyStatus() {
            return mPregnancyStatus;
        }
    }

    /**
     * All three values are set in the constructor and only read afterwards.
     */
    public static class RegistrationPregnancyStatus {
        private PregnancyStage mStatus;
        private int mWeek;
        private long mBirthday;

        public RegistrationPregnancyStatus(PregnancyStage status, int week, long birthday) {
            this.mStatus = status;
            this.mWeek = week;
            this.mBirthday = birthday;
        }

        public long getBirthday() {
            return mBirthday;
        }

        public PregnancyStage getStatus() {
            return mStatus;
        }

        public int getWeek() {
            return mWeek;
        }
    }
}
