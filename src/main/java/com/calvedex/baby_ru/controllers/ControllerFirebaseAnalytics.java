/*
 * Wraps Firebase Analytics as a static singleton that init creates and getInstance returns.
 * sendEvent handles generic events by packing category, action, label and extra pairs into a
 * Bundle. The named helpers build fixed events such as WelcomeTapChooseCity and PushOpen.
 * logEventPushOpen turns an incoming notification's type into one PushOpen event whose type string
 * comes from TypePush.
 */
package com.calvedex.baby_ru.controllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calvedex.baby_ru.model.NotificationInfo;
import com.calvedex.baby_ru.model.NotificationsTypeEnum;

import java.util.Map;

public class ControllerFirebaseAnalytics {

    private static ControllerFirebaseAnalytics instance;

    private final FirebaseAnalytics analytics;

    private ControllerFirebaseAnalytics(Context context) {
        //Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(context);
    }

    public static void init(Context context) {
        // Later calls are ignored, so the first Context passed wins, and getInstance returns null
        // until this has run.
        if (instance != null) return;
        instance = new ControllerFirebaseAnalytics(context);
    }

    public static ControllerFirebaseAnalytics getInstance() {
        return instance;
    }

    public void sendEvent(String name, String category, String action, String label, Map<String, String> params) {
        if (instance == null) return;
        Bundle bundle = new Bundle();
        // Null fields are left out of the bundle instead of being stored as null.
        if (category != null) bundle.putString("category", category);
        if (action != null) bundle.putString("action", action);
        if (label != null) bundle.putString("label", label);
        // Extra pairs go in after the fixed keys, so a params entry named category, action or
        // label replaces the value set above.
        if (params != null && !params.isEmpty())
            for (String key : params.keySet()) bundle.putString(key, params.get(key));
        analytics.logEvent(name, bundle);
    }

    public void logCurrentScreen(Activity activity, String screenName) {
        analytics.setCurrentScreen(activity, screenName, null /* class override */);
    }

    private void logEvent(String name, Bundle params) {
        analytics.logEvent(name, params);
    }

    public void logEventWelcomeTapChooseCity(String city) {
        Bundle params = new Bundle();
        params.putString("city", city);
        logEvent("WelcomeTapChooseCity", params);
    }

    private void logEventPushOpenPost(String postId) {
        // An empty or null post id logs nothing at all.
        if (TextUtils.isEmpty(postId)) return;
        Bundle params = new Bundle();
        params.putString("type", TypePush.POST.getType());
        params.putString("post_id", postId);
        logEvent("PushOpen", params);
    }

    private void logEventPushOpenComment(String postId) {
        if (TextUtils.isEmpty(postId)) return;
        Bundle params = new Bundle();
        params.putString("type", TypePush.COMMENT.getType());
        params.putString("post_id", postId);
        logEvent("PushOpen", params);
    }

    private void logEventPushOpen(TypePush typePush) {
        Bundle params = new Bundle();
        params.putString("type", typePush.getType());
        logEvent("PushOpen", params);
    }

    /**
     * Example: a notification of type LIKE logs PushOpen with type photo and no post id. Types
     * with no case here log nothing.
     */
    public void logEventPushOpen(NotificationInfo notificationInfo) {
        NotificationsTypeEnum type = NotificationsTypeEnum.getItem(notificationInfo.getType());
        switch (type) {
            case POST:
                // Post and comment pushes also carry post_id, and they differ only in the type
                // string, post versus post_comment.
                logEventPushOpenPost(notificationInfo.getPostId());
                break;
            case COMMENT:
                logEventPushOpenComment(notificationInfo.getPostId());
                break;
            case COMMENT_PHOTO:
            case LIKE:
                logEventPushOpen(TypePush.PHOTO);
                break;
            case MESSAGE:
                logEventPushOpen(TypePush.MESSAGE);
                break;
            case BIRTHDAY:
                logEventPushOpen(TypePush.USER);
                break;
            case PREGNANCY:
            case CHILD:
            case CALENDAR:
                logEventPushOpen(TypePush.CALENDAR);
                break;
            case MAP:
                logEventPushOpen(TypePush.MAP);
                break;
        }
    }

    /**
     * Maps each push category to the string sent as the PushOpen type parameter.
     */
    private enum TypePush {
        POST("post"),
        COMMENT("post_comment"),
        PHOTO("photo"),
        USER("user"),
        CALENDAR("calendar"),
        MESSAGE("message"),
        MAP("map");

        private final String type;

        TypePush(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

}
