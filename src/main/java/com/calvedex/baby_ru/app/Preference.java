/*
 * Stores and reads the app's small persistent settings through one shared SharedPreferenceWorker,
 * keyed by the string constants below. The access token is the exception: it goes to a cache file
 * through the application's storage, with a fallback to ControllerStorage. Each save/take pair
 * works on one key, so whatever a save method writes is what the matching take method returns
 * later. Most methods are static synchronized, so they run one at a time on the class lock. The
 * overloads that take a Context either delegate to the Context-free versions or call the worker on
 * the same key, so both forms share one stored value.
 */
package com.calvedex.baby_ru.app;

import android.content.Context;
import android.content.Context;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.calvedex.baby_ru.controllers.ControllerStorage;
import com.calvedex.baby_ru.model.MenuServiceObject;
import com.calvedex.baby_ru.util.SharedPreferenceWorker;

import java.util.List;

import org.alrirex.post.model.PostCommentsSort;
import org.alrirex.storage.FileEnum;

/**
 * Published methods and actions for preferences.
 */
public class Preference {

    private static final String TAG = "Preference";
    /**
     * Built once, when the class is first loaded, from the application context that
     * BabyApplication.getInstance() returns at that moment. The application instance must
     * therefore already exist the first time any method here runs. Every value except the token
     * goes through this one worker.
     */
    private static final SharedPreferenceWorker worker =
            new SharedPreferenceWorker(BabyApplication.getInstance()
                    .getApplicationContext());
    /**
     * Storage keys: each belongs to one save/take pair. Changing a key's text means values already
     * saved under the old text are no longer read.
     */
    private static final String POST_OPEN_COUNTER = "POST_OPEN_COUNTER";
    private static final String CURRENT_USER = "user_x";
    private static final String SETTINGS_LOCATION_IS_OPENED = "location_settings_is_opened";
    private static final String CURRENT_CITY = "city_x";
    private static final String CURRENT_STATUS_TEMP = "user_status_temp";
    private static final String CURRENT_STATUS = "status_x";
    private static final String VIEW_USER = "view_user_x";
    private static final String TUTORIAL_LIVE_BROADCAST_SHOW = "tutorial_live_broadcast_show";
    private static final String TUTORIAL_CALENDAR_SHOW = "tutorial_calendar_show";
    private static final String IS_SHOW_LOCATION_SETTING = "is_show_location_setting";
    private static final String FLAG_NEED_TO_UPDATE_USER = "need_to_update_user";

    /**
     * Read with an explicit false default, so a fresh install reports false until
     * saveFlagFirstAppLaunch stores true.
     */
    private static final String FLAG_FIRST_APP_LAUNCH = "flag_first_app_launch";
    private static final String FLAG_FIRST_FIND_FRIENDS_LAUNCH = "flag_first_find_friends_launch";
    private static final String ACTUAL_VERSION_CODE = "actual_version_code";
    private static final String BUILD_NUMBER = "build_number";
    private static final String FLAG_UPDATE_NOTIFICATIONS_LIST = "flag_update_notifications_list";
    private static final String CALENDAR_POPULAR_RANDOM_NUMBER = "calendar_popular_random_number";
    private static final String CALENDAR_POPULAR_TIMESTAMP = "calendar_popular_timestamp";
    private static final String CALENDAR_POPULAR_FLAG_VISIBLE_BUNDLE = "calendar_popular_flag_visible_bundle";
    private static final String ACTUAL_VERSION_TEXT_UPDATE = "actual_version_text_update";
    private static final String PREF_SERVICES_LIST = "PREF_SERVICES_LIST";
    private static final String CURRENT_LIVE_BROADCAST_FILTER = "filter_live_broadcast";
    private static final String PREF_LIVEBROADCAST_CUSTOM_FILTER = "PREF_LIVEBROADCAST_CUSTOM_FILTER";
    private static final String POST_COMMENTS_SORT_TYPE = "";
    private static final String NEED_DELETE_METRICA_FILES = "need_delete_metrica_files";

    private static final String SHOW_PRIVACY_POLICY = "show_privacy_policy";

    private static final String PREF_DEVICE_ID = "PREF_DEVICE_ID";

    // работа с токеном
    static synchronized void saveAccessTokenToPref(String token) {
        // The token is kept in the storage's CACHE_TOKEN file, not in the worker, so it is read
        // back through the storage, as takeAccessTokenFromPref does.
        BabyApplication.getInstance().getStorage().writeData(token, FileEnum.CACHE_TOKEN);

    }

    /**
     * Returns the cached token if there is one. Otherwise it falls back to the controller's stored
     * token and, when one is found, copies it into the cache so the next call is served from the
     * file.
     */
    static synchronized String takeAccessTokenFromPref() {
        String token = BabyApplication.getInstance().getStorage().readFile(FileEnum.CACHE_TOKEN, String.class);
        // TextUtils.isEmpty treats both null and an empty string as missing, so either one
        // triggers the fallback.
        if (!TextUtils.isEmpty(token)) {
            return token;
        } else {
            // ищем токен в пуле контроллера
            token = ControllerStorage.readAccessToken(BabyApplication.getInstance());
            if (!TextUtils.isEmpty(token)) {
                // если получилось, то будем писать его же в кэшевый файл, а в пуле контроллера не будем писать!
                saveAccessTokenToPref(token);
            }
            // Can be null or empty when neither the cache nor ControllerStorage holds a token, so
            // callers must handle that case.
            return token;
        }

    }

    // работа с user
    static synchronized void saveCurrentUserToPref(String state) {
        worker.setString(CURRENT_USER, state);
    }

    static synchronized String takeCurrentUserFromPref() {
        return worker.getString(CURRENT_USER);
    }

    // работа с флагом открытия настроек геолокации
    public static synchronized void saveFlagOpenedLocationSettings(boolean flag) {
        worker.setBoolean(SETTINGS_LOCATION_IS_OPENED, flag);
    }

    public static synchronized boolean takeFlagOpenedLocationSettings() {
        // Uses the worker's getBoolean without a default argument, so the value before any save
        // comes from the worker itself.
        return worker.getBoolean(SETTINGS_LOCATION_IS_OPENED);
    }

    // фильтр трансляций
    static synchronized void saveCurrentFilterLiveBroadcastToPref(String filter) {
        worker.setString(CURRENT_LIVE_BROADCAST_FILTER, filter);
    }

    static synchronized String takeCurrentFilterLiveBroadcastFromPref() {
        return worker.getString(CURRENT_LIVE_BROADCAST_FILTER);
    }

    // работа со статусом
    static synchronized void saveCurrentStatusToPref(String state) {
        worker.setString(CURRENT_STATUS, state);
    }

    static synchronized String takeCurrentStatusFromPref() {
        return worker.getString(CURRENT_STATUS);
    }

    // работа с временным статусом
    static synchronized void saveCurrentStatusToPrefTemp(String state) {
        // Kept under its own key, separate from CURRENT_STATUS, so saving the temporary status
        // never changes what takeCurrentStatusFromPref returns.
        worker.setString(CURRENT_STATUS_TEMP, state);
    }

    static synchronized String takeCurrentStatusFromPrefTemp() {
        return worker.getString(CURRENT_STATUS_TEMP);
    }


    // работа с городом
    static synchronized void saveCurrentCityToPref(String city) {
        worker.setString(CURRENT_CITY, city);
    }

    static synchronized String takeCurrentCityFromPref() {
        return worker.getString(CURRENT_CITY);
    }

    // работа с viewUser
    static synchronized void saveViewUserToPref(String state) {
        worker.setString(VIEW_USER, state);
    }

    static synchronized String takeViewUserFromPref() {
        return worker.getString(VIEW_USER);
    }

    // работа с флагом показа туториала трансляций
    public static synchronized void saveFlagTutorialLiveBroadcastShow(boolean flag) {
        worker.setBoolean(TUTORIAL_LIVE_BROADCAST_SHOW, flag);
    }

    public static synchronized boolean takeFlagTutorialLiveBroadcastShow() {
        return worker.getBoolean(TUTORIAL_LIVE_BROADCAST_SHOW);
    }

    // работа с флагом показа туториала календаря
    public static synchronized void saveFlagTutorialCalendarShow(boolean flag) {
        worker.setBoolean(TUTORIAL_CALENDAR_SHOW, flag);
    }

    static synchronized boolean takeFlagTutorialCalendarShow() {
        return worker.getBoolean(TUTORIAL_CALENDAR_SHOW);
    }

    // работа с флагом нужно ли показывать сообщение о включении геолокации
    public static synchronized void saveFlagShowLocationSettings(boolean flag) {
        worker.setBoolean(IS_SHOW_LOCATION_SETTING, flag);
    }

    public static synchronized boolean takeFlagShowLocationSettings() {
        // Defaults to true, so the location prompt counts as wanted until
        // saveFlagShowLocationSettings(false) is stored.
        return worker.getBoolean(IS_SHOW_LOCATION_SETTING, true);
    }

    // Context forms and flags the legacy screens call (welcome, login, registration)
    private static final String TIME_WHEN_SNACKBAR_WAS_CLOSED = "time_when_snackbar_was_closed";
    private static final String TUTORIAL_LIVE_BROADCAST_LAST_PAGE_SHOW = "tutorial_live_broadcast_last_page_show";

    // время закрытия снекбара сбрасывается при входе/регистрации
    public static synchronized void resetTimeWhenSnackbarWasClosed(Context context) {
        // Writes 0 as the closed time rather than removing the key.
        worker.setLong(TIME_WHEN_SNACKBAR_WAS_CLOSED, 0);
    }

    // работа с флагом показа последней страницы туториала трансляций
    public static synchronized void saveFlagTutorialLiveBroadcastLastPageShow(boolean flag, Context context) {
        worker.setBoolean(TUTORIAL_LIVE_BROADCAST_LAST_PAGE_SHOW, flag);
    }

    public static synchronized void saveFlagTutorialLiveBroadcastShow(boolean flag, Context context) {
        // Delegates to the one-argument overload. That call re-enters the class lock already held
        // here, which Java monitors allow, and writes the same key, so both overloads share one
        // stored flag.
        saveFlagTutorialLiveBroadcastShow(flag);
    }

    public static synchronized void saveFlagTutorialCalendarShow(boolean flag, Context context) {
        saveFlagTutorialCalendarShow(flag);
    }

    public static synchronized void saveFlagOpenedLocationSettings(boolean flag, Context context) {
        saveFlagOpenedLocationSettings(flag);
    }

    public static synchronized boolean takeFlagOpenedLocationSettings(Context context) {
        return takeFlagOpenedLocationSettings();
    }

    public static synchronized void saveFlagShowLocationSettings(boolean flag, Context context) {
        saveFlagShowLocationSettings(flag);
    }

    public static synchronized boolean takeFlagShowLocationSettings(Context context) {
        return takeFlagShowLocationSettings();
    }

    // работа с версией приложения
    public static synchronized void saveActualVersionCode(int versionCode) {
        worker.setInteger(ACTUAL_VERSION_CODE, versionCode);
    }

    public static synchronized int takeActualVersionCode() {
        // What this returns before any saveActualVersionCode call depends on the worker's integer
        // default.
        return worker.getInteger(ACTUAL_VERSION_CODE);
    }

    // номер сборки, запущенной в прошлый раз
    public static synchronized void saveBuildNumber(int buildNumber) {
        worker.setInteger(BUILD_NUMBER, buildNumber);
    }

    public static synchronized int takeBuildNumber() {
        return worker.getInteger(BUILD_NUMBER);
    }

    // работа с флагом, обязывающим обновить список уведомлений в центре уведомлений
    public static synchronized void saveFlagUpdateNotificationsList(boolean flag) {
        worker.setBoolean(FLAG_UPDATE_NOTIFICATIONS_LIST, flag);
    }

    public static synchronized boolean takeFlagUpdateNotificationsList() {
        // Explicit false default: the notification list is not marked for refresh until a save
        // sets the flag.
        return worker.getBoolean(FLAG_UPDATE_NOTIFICATIONS_LIST, false);
    }

    // работа со случайным номером в календаре
    public static synchronized void saveCalendarPopularRandomNumber(int randomNumber) {
        worker.setInteger(CALENDAR_POPULAR_RANDOM_NUMBER, randomNumber);
    }

    public static synchronized int takeCalendarPopularRandomNumber() {
        return worker.getInteger(CALENDAR_POPULAR_RANDOM_NUMBER);
    }

    // работа с таймстампом в календаре
    public static synchronized void saveCalendarPopularTimestamp(long timestamp) {
        worker.setLong(CALENDAR_POPULAR_TIMESTAMP, timestamp);
    }

    public static synchronized long takeCalendarPopularTimestamp() {
        // Paired with saveCalendarPopularTimestamp under one long key. The value before any save
        // comes from the worker's default.
        return worker.getLong(CALENDAR_POPULAR_TIMESTAMP);
    }

    // работа с флагом видимости блока в календаре
    public static synchronized void saveCalendarPopularFlagVisibleBundle(boolean flag) {
        worker.setBoolean(CALENDAR_POPULAR_FLAG_VISIBLE_BUNDLE, flag);
    }

    public static synchronized boolean takeCalendarPopularFlagVisibleBundle() {
        return worker.getBoolean(CALENDAR_POPULAR_FLAG_VISIBLE_BUNDLE, false);
    }

    // работа с текстом об обновлении новой версии приложения
    public static synchronized void saveActualVersionUpdateText(String text) {
        worker.setString(ACTUAL_VERSION_TEXT_UPDATE, text);
    }

    // флаг первого  запуска приложения после установки
    public static synchronized void saveFlagFirstAppLaunch(boolean flag) {
        worker.setBoolean(FLAG_FIRST_APP_LAUNCH, flag);
    }

    public static synchronized boolean takeFlagFirstAppLaunch() {
        return worker.getBoolean(FLAG_FIRST_APP_LAUNCH, false);
    }

    /**
     * Increment counter of opening PostActivity by user.
     */
    public static synchronized void incrementCounterOfPostActivityOpen() {
        // Reads, logs and writes back one higher, all under the class lock, so two concurrent
        // calls cannot both read the same value and lose an increment. For example, a stored 4 is
        // logged and becomes 5.
        int previousValue = worker.getInteger(POST_OPEN_COUNTER);
        Log.d(TAG, "incrementCounterOfPostActivityOpen: previousValue was " + previousValue);
        worker.setInteger(POST_OPEN_COUNTER, previousValue + 1);
    }
    public static synchronized int takeCountOfPostActivityOpens() {
        // Same read the increment uses, logged, with the counter left unchanged.
        int previousValue = worker.getInteger(POST_OPEN_COUNTER);
        Log.d(TAG, "takeCountOfPostActivityOpens: number of opens = " + previousValue);
        return previousValue;
    }

    /**
     * Set flag that whether need to update user.
     *
     * @param flag true, if need to update
     */
    public static synchronized void setFlagNeedToUpdateUser(boolean flag) {
        worker.setBoolean(FLAG_NEED_TO_UPDATE_USER, flag);
    }

    public static synchronized boolean isNeedToUpdateUser()
    {
        // Explicit false default, so no user update is requested until
        // setFlagNeedToUpdateUser(true) is saved.
        return worker.getBoolean(FLAG_NEED_TO_UPDATE_USER, false);
    }

    // Work with service list

    /**
     * Save services list into preferences.
     */
    public static synchronized void saveServicesListToPref(List<MenuServiceObject> serviceList, boolean rewrite){
        // The rewrite argument is passed through unchanged; how existing entries are treated is
        // decided by the worker.
        worker.setObjectsList(PREF_SERVICES_LIST, serviceList, rewrite);
    }

    public static synchronized List<MenuServiceObject> getServiceListFromPref(){
        // Reads back under the same key, deserializing entries as MenuServiceObject, the element
        // type saveServicesListToPref is given.
        return worker.getObjectsList(PREF_SERVICES_LIST, MenuServiceObject.class);
    }

    static String takeDeviceIdFromPref(){
        return worker.getString(PREF_DEVICE_ID);
    }

    static void saveDeviceIdFromPref(String deviceId){
        // Stores deviceId under the same key takeDeviceIdFromPref reads.
        worker.setString(PREF_DEVICE_ID, deviceId);
    }

    /**
     * Save flag whether user use custom livebroadcast filter.
     * @param isCustomFilter true if it so
     */
    public static void saveIsCustomFilterLivebroadcast(boolean isCustomFilter)
    {
        worker.setBoolean(PREF_LIVEBROADCAST_CUSTOM_FILTER, isCustomFilter);
    }

    /**
     * Are custom livebroadcast filter on
     * @return true, if it so
     */
    public static boolean isCustomFilterLivebroadcast()
    {
        // Read without a default argument, so before any save the result is the worker's boolean
        // default.
        return worker.getBoolean(PREF_LIVEBROADCAST_CUSTOM_FILTER);
    }

    // Work with POST preferences

    public static PostCommentsSort getPostCommentsSortType() {
        // A stored 0 maps to New and every other integer to Old. Because savePostCommentsSortType
        // writes the enum ordinal, reordering the PostCommentsSort constants changes what saved
        // values mean.
        return worker.getInteger(POST_COMMENTS_SORT_TYPE) == 0 ? PostCommentsSort.New : PostCommentsSort.Old;
    }

    public static void savePostCommentsSortType(PostCommentsSort postCommentsSort) {
        worker.setInteger(POST_COMMENTS_SORT_TYPE, postCommentsSort.ordinal());
    }

    public static boolean needDeleteMetricaFiles() {
        // Defaults to true, so deletion counts as needed until saveNeedDeleteMetricaFiles(false)
        // is stored.
        return worker.getBoolean(NEED_DELETE_METRICA_FILES, true);
    }

    public static void saveNeedDeleteMetricaFiles(boolean need) {
        worker.setBoolean(NEED_DELETE_METRICA_FILES, need);
    }

    public static void saveShowPrivacyPolicy(boolean show) {
        worker.setBoolean(SHOW_PRIVACY_POLICY, show);
    }

    public static boolean needShowPrivacyPolicy() {
        // Defaults to true: the policy counts as needing display until false is saved.
        return worker.getBoolean(SHOW_PRIVACY_POLICY, true);
    }

    // legacy screens (AbstractActivity, drawer, notifications, check services)
    private static final String MENU_POSITION = "menu_position";
    private static final String COUNT_NEW_EVENTS = "count_new_events";
    private static final String COUNT_NEW_MESSAGES = "count_new_messages";
    private static final String FLAG_NEW_POSTS = "flag_new_posts";
    private static final String FLAG_FIRST_NOTIFICATIONS_WAS = "flag_first_notifications_was";
    private static final String INSTALLATION_DATE = "installation_date";
    private static final String INPUTS_IN_APP = "inputs_in_app";
    private static final String FLAG_POPUP_IS_SHOW = "flag_popup_is_show";
    private static final String WAIT_WEEK_DATE = "wait_week_date";

    // выбранный пункт левого меню
    public static synchronized void saveMenuPositionToPref(int position, Context context) {
        // Only the position index is stored; the Context argument plays no part in the write.
        worker.setInteger(MENU_POSITION, position);
    }

    public static synchronized int takeMenuPositionFromPref(Context context) {
        return worker.getInteger(MENU_POSITION);
    }

    // счётчики новых событий и сообщений
    public static synchronized void saveCountNewEventsForUser(int count, Context context) {
        worker.setInteger(COUNT_NEW_EVENTS, count);
    }

    public static synchronized int takeCountNewEventsForUser(Context context) {
        return worker.getInteger(COUNT_NEW_EVENTS);
    }

    public static synchronized void saveCountNewMessagesForUser(int count, Context context) {
        worker.setInteger(COUNT_NEW_MESSAGES, count);
    }

    public static synchronized int takeCountNewMessagesForUser(Context context) {
        return worker.getInteger(COUNT_NEW_MESSAGES);
    }

    // флаг появления новых постов в трансляции
    public static synchronized void saveFlagForNewPosts(boolean flag, Context context) {
        worker.setBoolean(FLAG_NEW_POSTS, flag);
    }

    public static synchronized boolean takeFlagForNewPosts(Context context) {
        // False default, so no new-posts marker is reported until one is saved.
        return worker.getBoolean(FLAG_NEW_POSTS, false);
    }

    // флаг первой загрузки уведомлений
    public static synchronized void saveFlagFirstNotificationsWas(boolean flag, Context context) {
        worker.setBoolean(FLAG_FIRST_NOTIFICATIONS_WAS, flag);
    }

    public static synchronized boolean takeFlagFirstNotificationsWas(Context context) {
        return worker.getBoolean(FLAG_FIRST_NOTIFICATIONS_WAS, false);
    }

    // дата установки и число входов в приложение
    public static synchronized void saveInstallationDate(String date, Context context) {
        worker.setString(INSTALLATION_DATE, date);
    }

    public static synchronized String takeInstallationDate(Context context) {
        return worker.getString(INSTALLATION_DATE);
    }

    public static synchronized void saveInputsInApp(int count, Context context) {
        // Stores the count as given; this class does no incrementing for it, so callers read,
        // adjust and save it themselves.
        worker.setInteger(INPUTS_IN_APP, count);
    }

    public static synchronized int takeInputsInApp(Context context) {
        return worker.getInteger(INPUTS_IN_APP);
    }

    // попап отзыва о приложении
    public static synchronized void saveFlagPopupIsShow(boolean flag, Context context) {
        worker.setBoolean(FLAG_POPUP_IS_SHOW, flag);
    }

    public static synchronized boolean takeFlagPopupIsShow(Context context) {
        // False default: the review popup counts as not yet shown until true is saved.
        return worker.getBoolean(FLAG_POPUP_IS_SHOW, false);
    }

    public static synchronized void saveWaitWeekDate(String date, Context context) {
        worker.setString(WAIT_WEEK_DATE, date);
    }

    public static synchronized int takeActualVersionCode(Context context) {
        // Delegates to the no-argument version, so both forms read ACTUAL_VERSION_CODE.
        return takeActualVersionCode();
    }

    public static synchronized String takeActualVersionUpdateText(Context context) {
        // Reads the text saveActualVersionUpdateText stores; this class has no Context-free reader
        // for that key.
        return worker.getString(ACTUAL_VERSION_TEXT_UPDATE);
    }

    // флаг первого открытия поиска подруг (легаси-экран)
    public static synchronized void saveFlagFirstFindFriendsLaunch(boolean flag, Context context) {
        worker.setBoolean(FLAG_FIRST_FIND_FRIENDS_LAUNCH, flag);
    }

    public static synchronized boolean takeFlagFirstFindFriendsLaunch(Context context) {
        return worker.getBoolean(FLAG_FIRST_FIND_FRIENDS_LAUNCH, false);
    }

    // уведомления GCM (легаси): список уведомлений к обновлению, настройка «только вибрация»
    private static final String ONLY_VIBRATION_SETTING = "only_vibration_setting";

    public static synchronized void saveFlagUpdateNotificationsList(boolean flag, Context context) {
        // Same key as the one-argument overload, so takeFlagUpdateNotificationsList sees values
        // saved through either form.
        saveFlagUpdateNotificationsList(flag);
    }

    public static synchronized boolean takeOnlyVibrationSetting(Context context) {
        // Defaults to false when nothing is stored under the vibration key.
        return worker.getBoolean(ONLY_VIBRATION_SETTING, false);
    }
}
