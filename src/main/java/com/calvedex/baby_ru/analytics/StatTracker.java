/*
 * A static facade that sends analytics events to the Firebase and Yandex controllers. The static
 * initializer sets up both controllers when an application instance exists. Most trackEvent
 * overloads turn string resource ids into text through str and end in the private five-argument
 * trackEvent, which sends the same event to both services. Some paths reach only one service:
 * trackDeeplink goes only to Firebase, while trackError, trackEventWelcome and trackYandex go only
 * to Yandex. The context overload that takes a value sends a combined label to Firebase and a
 * category_action event with custom parameters to Yandex.
 */
package com.calvedex.baby_ru.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.controllers.ControllerFirebaseAnalytics;
import com.calvedex.baby_ru.controllers.ControllerYandexAnalytics;

import java.util.HashMap;
import java.util.Map;

public class StatTracker {

    private final static String TAG = "StatTracker";

    /**
     * Screen name used by the overloads that take none.
     */
    private static final String DEFAULT_EVENT_SCREEN_TAG = "Screen";

    static {
        // Runs on first use of the class; if the application does not exist yet, init does nothing
        // and can be called again later.
        init();
    }

    public static void init(){
        BabyApplication app = BabyApplication.getInstance();
        if(app != null){
            ControllerFirebaseAnalytics.init(app);
            ControllerYandexAnalytics.init(app);
        }
    }

    public static void trackEvent(String screenName, int category, int action, String label){
        // An id of 0 marks a missing resource, for example from a tracker's default category, and
        // the event is dropped without being sent.
        if(category == 0 || action == 0){
            return;
        }
        StatTracker.trackEvent(screenName, str(category), str(action), label);
    }

    public static void trackEvent(int category, int action, Map<String, String> params){
        StatTracker.trackEvent(DEFAULT_EVENT_SCREEN_TAG, str(category), str(action), params);
    }

    public static void trackEvent(String screenName, int category, int action, int label){
        StatTracker.trackEvent(screenName, category, action, str(label));
    }

    /**
     * Returns null instead of throwing when the id is -1, when there is no application instance or
     * when the resource is not found. Any arguments are used as format arguments for the string.
     */
    private static String str(int resId, Object... args) {
        if (resId == -1) return null;
        final BabyApplication app = BabyApplication.getInstance();
        if (app == null) return null;
        try {
            return (args == null || args.length == 0 ) ? app.getString(resId) : app.getString(resId, args);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static void trackEvent(String screenName, int category, int action){
        // Sends an empty label rather than null.
        StatTracker.trackEvent(screenName, category, action, "");
    }

    public static void trackEvent(String screenName, String category, String action, String label){
        trackEvent(screenName, category, action, label, null);
    }

    public static void trackEvent(String screenName, String action){
        trackEvent(screenName, null, action, null, null);
    }

    public static void trackEvent(String screenName, String category, String action, Map<String, String> params){
        trackEvent(screenName, category, action, null, params);
    }

    public static void trackEvent(String screenName, String category, String label){
        // The third argument is the label: action is passed as null, so this resolves to the
        // four-String overload.
        trackEvent(screenName, category, null, label);
    }

    public static void trackEvent(Context context, String screenName, int categoryRes, int actionRes, String label, Map<String, String> params){
        trackEvent(screenName, str(categoryRes), str(actionRes), label, params);
    }

    public static void trackEvent(int category){
        // The action is the resource R.string.empty, so the event goes through the resource-id
        // path with an empty label.
        StatTracker.trackEvent(DEFAULT_EVENT_SCREEN_TAG, category, R.string.empty);
    }

    public static void trackEvent(int category, int action, int label){
        trackEvent(DEFAULT_EVENT_SCREEN_TAG, category, action, label);
    }

    public static void trackEvent(int category, int action){
        trackEvent(DEFAULT_EVENT_SCREEN_TAG, category, action);
    }

    public static void trackEvent(int category, String action){
        // Calls getString directly rather than str, so the category id must exist and the
        // application must already be created.
        trackEvent(DEFAULT_EVENT_SCREEN_TAG, BabyApplication.getInstance().getString(category), action, "", null);
    }

    public static void trackEvent(int category, int action, String label){
        trackEvent(DEFAULT_EVENT_SCREEN_TAG, category, action, label);
    }

    public static void trackEvent(int category, int action, int label, Object... objects) {
        trackEvent(DEFAULT_EVENT_SCREEN_TAG, str(category), str(action), str(label, objects));
    }

    /**
     * Every event that reaches this point is sent to both services with the same category, action
     * and label.
     */
    private static void trackEvent(String screenName, String category, String action, String label, Map<String, String> params) {
        sendEventGoogle(screenName, category, action, label, params);
        sendEventYandex(category, action, label, params);
    }

    /**
     * An Activity context gives a screen view; any other context becomes a plain event whose
     * category is the title and whose action is null.
     */
    public static void trackScreen(Context context, int title){
        if(context instanceof Activity) {
            trackScreen((Activity) context, BabyApplication.getInstance().getString(title));
        }else {
            trackEvent(title, null);
        }
    }

    // Context forms the legacy feed screens call
    public static void trackScreen(Context context, String title){
        if(context instanceof Activity) {
            trackScreen((Activity) context, title);
        }else {
            // For a non-Activity context the title is sent as the category, with a null action and
            // an empty label.
            trackEvent(DEFAULT_EVENT_SCREEN_TAG, title, null, "", null);
        }
    }

    public static void trackEvent(Context context, int category, int action, int label){
        trackEvent(category, action, label);
    }

    public static void trackEvent(Context context, String screenName, String action, Map<String, String> params){
        trackEvent(screenName, null, action, null, params);
    }

    public static void trackScreen(Activity activity, String title){

        Log.i("ANALYTICS","trackScreen = "+ title);
        ControllerFirebaseAnalytics.getInstance().logCurrentScreen(activity, title);
        // Yandex receives the title as a bare event name.
        ControllerYandexAnalytics.getInstance().sendEvent(title);
    }

    /**
     * Builds the Firebase label from label and value: "a" with 3 gives "a/3", a value alone gives
     * "3", a label alone is sent as it is, and neither gives null. Both ids are resolved with
     * context.getString, so they must exist.
     */
    public static void trackEvent(Context context, String screenName, int category, int action, String label, Long value, String keyStatCustomLabel, String keyCustomValue) {
        String categoryStr = context.getString(category);
        String actionStr = context.getString(action);
        String actionLabel = null;

        if(!TextUtils.isEmpty(label) && value != null) {
            actionLabel = label + "/" + value;
        }else if(value != null){
            actionLabel =  Long.toString(value);
        }else if(!TextUtils.isEmpty(label)){
            actionLabel = label;
        }

        sendEventGoogle(screenName, categoryStr, actionStr, actionLabel, null);
        Map<String, String> params = new HashMap<>();

        // A custom parameter is added only when both its key and its content are non-empty; with
        // neither, Yandex receives an empty map.
        if(!TextUtils.isEmpty(label) && !TextUtils.isEmpty(keyStatCustomLabel)) {
            params.put(keyStatCustomLabel, label);
        }

        if(value != null && !TextUtils.isEmpty(keyCustomValue)) {
            params.put(keyCustomValue, value.toString());
        }
        // Category "X" and action "Y" produce the Yandex event name "X_Y", sent with an empty
        // action and a null label.
        sendEventYandex(String.format("%s_%s",categoryStr, actionStr), "", null, params);
    }

    private static void sendEventGoogle(String screenName, String category, String action, String label, Map<String, String> params){
        ControllerFirebaseAnalytics.getInstance().sendEvent(screenName, category, action, label, params);
    }

    private static void sendEventYandex(String category, String action, String label, Map<String, String> params){
        // Parameters are copied into the Object-valued map type the Yandex controller takes; null
        // parameters stay null.
        HashMap<String, Object> extendedParams = null;
        if(params != null){
            extendedParams = new HashMap<>(params);
        }
        ControllerYandexAnalytics.getInstance().sendEvent(category, action, label, extendedParams);
    }

    /**
     * Yandex only; nothing is sent unless the parameters are non-null and the category is
     * non-empty.
     */
    static void trackError(String category, Map<String, String> params){
        if(params != null && !TextUtils.isEmpty(category)){
            HashMap<String, Object> extendedParams = new HashMap<>(params);
            ControllerYandexAnalytics.getInstance().sendEvent(category, extendedParams);
        }
    }

    /**
     * Firebase only, with the tapped url as the label.
     */
    public static void trackDeeplink(String url) {
        Resources r = BabyApplication.getInstance().getResources();
        ControllerFirebaseAnalytics.getInstance().sendEvent(r.getString(R.string.screen_deeplink),
                r.getString(R.string.category_url),
                r.getString(R.string.action_url_tap),
                url, null);
    }

    /**
     * Builds a one-entry JSON string. A value that does not start with "{" is quoted, so key "k"
     * and value "x" give {"k":"x"}. A value that does start with "{" is inserted as a nested
     * object without quotes. A null value becomes the text null inside quotes.
     */
    public static void trackEventWelcome(int resId, int resIdKey, String value){
        Context context = BabyApplication.getInstance();
        String params;
        if(TextUtils.isEmpty(value) || !value.startsWith("{")){
            params = String.format("{\"%s\":\"%s\"}", context.getString(resIdKey), value);
        }else {
            params = String.format("{\"%s\":%s}", context.getString(resIdKey), value);
        }
        ControllerYandexAnalytics.getInstance().sendEvent(context.getString(resId), params);
    }

    /**
     * Each call sends two events on a fixed screen. The first has an empty label. The second has
     * the action suffixed with "_" and the banner name, and carries the banner name as its label.
     */
    public static void trackEventBanner(Context context, int categoryRes, int actionRes, String bannerName){
        StatTracker.trackEvent("ActivityPageMain", categoryRes, actionRes);
        StatTracker.trackEvent("ActivityPageMain",
                context.getResources().getString(categoryRes),
                context.getResources().getString(actionRes) + "_" + bannerName, bannerName, null);
    }

    public static void trackClickEvent(String source, String event, Map<String, String> params){
        // Category "UX" and action "click" are fixed, and the event name goes in the label slot.
        StatTracker.trackEvent(source, "UX", "click", event, params);
    }

    public static void trackYandex(int event, HashMap<String, Object> parameters){
        Context context = BabyApplication.getInstance();
        ControllerYandexAnalytics.getInstance().sendEvent(context.getString(event), parameters);
    }

    /**
     * A one-entry map built from two resource strings; str may return null for either the key or
     * the value.
     */
    public static void trackYandex(int event, int key, int value){
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put(StatTracker.str(key), StatTracker.str(value));
        trackYandex(event, parameters);
    }
}
