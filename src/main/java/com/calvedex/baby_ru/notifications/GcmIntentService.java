/*
 * Receives GCM push messages on a background worker thread and either posts one status-bar
 * notification or refreshes in-app state instead. onHandleIntent takes the text extra and passes
 * it to handlePushMessage. A chat-message push that arrives while the chat or main screen is
 * visible triggers a server count refresh and EventBus posts. Other pushes for a signed-in user go
 * to sendNotification, which picks a tap target by the type extra. The handle* builders read the
 * JSON data extra and fall back to NotificationsActivity when it can't be parsed.
 */
package com.calvedex.baby_ru.notifications;

import android.app.Activity;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.events.NavigationDrawerUpdateEvent;
import com.calvedex.baby_ru.events.NewMessageEvent;
import com.calvedex.baby_ru.events.NotificationCountUpdateEvent;
import com.calvedex.baby_ru.model.ImageObject;
import com.calvedex.baby_ru.model.PostObject;
import org.alrirex.model.UserObject;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.server.interfaces.INewEventsMessagesObject;
import com.calvedex.baby_ru.view.AnketaActivity;
import com.calvedex.baby_ru.view.NotificationsActivity;
import com.calvedex.baby_ru.view.PhotoCommentsActivity;
import com.calvedex.baby_ru.view.PostActivity;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;

import de.greenrobot.event.EventBus;

import org.alrirex.chat.view.ui.activity.ActivityChat;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This {@code IntentService} does the actual handling of the GCM message.
 * {@code GcmBroadcastReceiver} (a {@code WakefulBroadcastReceiver}) holds a partial wake lock for
 * this service while the service does its work. When the service is finished, it calls
 * {@code completeWakefulIntent()} to release the wake lock.
 */
public class GcmIntentService extends IntentService {
    /**
     * A single fixed id means each new notification replaces the one already shown instead of
     * stacking.
     */
    public static final int NOTIFICATION_ID = 1;
    private static final String TAG = "GcmIntentService";
    /**
     * Obtained once per service instance; checkOnNewEvents is the only code here that calls it.
     */
    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();
    NotificationCompat.Builder builder;
    /**
     * Assigned in sendNotification just before each notify call.
     */
    private NotificationManager mNotificationManager;

    public GcmIntentService() {
        // IntentService uses this name for its worker thread and handles queued intents there one
        // at a time.
        super("GcmIntentService");
    }

    private void handlePushMessage(String data, Intent intent) {
        // Lowercases the push text and looks for the localized R.string.message string in it; the
        // type extra plays no part in choosing this branch.
        if (data.toLowerCase().contains(getString(R.string.message))) {
            // When any screen is in the foreground, this branch posts no notification; if that
            // screen is neither chat nor main, the push is dropped.
            Activity activity = BabyApplication.getInstance().getVisibleActivity();
            if (activity != null) {
                if (activity instanceof ActivityChat || activity instanceof ActivityPageMain) {
                    checkOnNewEvents();
                    NewMessageEvent event = new NewMessageEvent();
                    EventBus.getDefault().post(event);
                }
            } else if(Config.getCurrentUser(this) != null) {
                sendNotification(data, intent);
            }
        } else {
            if(Config.getCurrentUser(this) != null) {
                sendNotification(data, intent);
            }
        }
    }

    private void checkOnNewEvents(){
        // On success, both counts are saved and then the menu events fire; the error callback is
        // empty, so a failed request leaves the stored counts as they were.
        mRepository.userGetEventsCount("post.news.update", new INewEventsMessagesObject() {
            @Override
            public void result(Integer countMessages, Integer countEvents) {
                Preference.saveCountNewEventsForUser(countEvents, getApplicationContext());
                Preference.saveCountNewMessagesForUser(countMessages, getApplicationContext());
                // Runs after both counts are saved, so code that reacts to the posted events and
                // reads Preference sees the new values.
                updateMenu();
            }

            @Override
            public void error(String msg) {
            }
        });
    }

    private void updateMenu(){
        // Two separate events are posted, one for the navigation drawer and one for the
        // notification counter.
        NavigationDrawerUpdateEvent event = new NavigationDrawerUpdateEvent();
        EventBus.getDefault().post(event);
        NotificationCountUpdateEvent e = new NotificationCountUpdateEvent();
        EventBus.getDefault().post(e);
    }

    /**
     * Build a notification and post it to the status bar
     *
     * @param data notification text
     */
    private void sendNotification(String data, Intent inputIntent) {
        // Title and type come from the raw intent extras, not from the text passed in as data.
        String title = inputIntent.getStringExtra("gcm.notification.title");
        String type = inputIntent.getStringExtra("gcm.notification.type");

        Intent intent;

        // Example: type "comment" goes to handleOpenPostOrPhotoNotification with true and opens
        // PostActivity; any unlisted type opens NotificationsActivity.
        switch (type) {
            case "message":
                intent = handleSendMessageTypeNotification(inputIntent);
                break;

            case "post":
            case "comment":
                // true reads post_id and targets PostActivity; false reads photo_id and targets
                // PhotoCommentsActivity.
                intent = handleOpenPostOrPhotoNotification(inputIntent, true);
                break;

            case "like":
            case "comment_photo":
                intent = handleOpenPostOrPhotoNotification(inputIntent, false);
                break;

            case "comment_comment":
                intent = handleCommentOnCommentTypeNotification(inputIntent);
                break;

            case "birthday":
            case "friends":
                intent = handleOpenProfileNotification(inputIntent);
                break;

            case "child":
            case "pregnancy":
                intent = new Intent(this, ActivityPageMain.class).putExtra(ActivityPageMain.ARG_PAGE_MENU, NavigationItem.CALENDAR_ITEM_TYPE);
                break;

            default:
                intent = new Intent(this, NotificationsActivity.class);
                break;
        }

        // Added to every target, whatever the type.
        intent.putExtra("ARG_FROM_PUSH", true);

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // FLAG_CANCEL_CURRENT cancels an existing matching PendingIntent, so the tap carries this
        // push's extras rather than stale ones.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // Vibration pattern {0, 500} means no delay, then 500 ms of vibration; BigTextStyle lets
        // long text expand past one line.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setVibrate(new long[]{0, 500})
                .setStyle(new NotificationCompat.BigTextStyle().bigText(data))
                .setContentText(data);

        // Sound is added only when the vibration-only setting is off; vibration is set in either
        // case.
        if (!Preference.takeOnlyVibrationSetting(this)) {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(uri);
        }

        mBuilder.setContentIntent(contentIntent);
        // Tapping the notification dismisses it.
        mBuilder.setAutoCancel(true);

        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Example: data {"user_id":5,"post_id":12,"comment_id":7} with isPost true gives PostActivity
     * for post 12, owner 5 and comment 7. user_id is read in both branches, so if it is missing
     * get throws and the NotificationsActivity default is returned.
     */
    private Intent handleOpenPostOrPhotoNotification(Intent inputIntent, boolean isPost) {
        Intent intent = new Intent(this, NotificationsActivity.class);
        String dataStr = inputIntent.getStringExtra("gcm.notification.data");
        try {
            String comment_id = null;
            JSONObject object = new JSONObject(dataStr);
            String post_id;
            String photo_id;
            String user_id = object.get("user_id").toString();
            // comment_id is optional; without it, the target gets no comment extra.
            if (object.has("comment_id")) {
                comment_id = object.get("comment_id").toString();
            }
            if(isPost){
                 post_id = object.get("post_id").toString();
                intent = getPostActivityIntent(post_id, user_id, comment_id);
            } else{
                photo_id = object.get("photo_id").toString();
                intent = getPhotoActivityIntent(photo_id, comment_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return intent;
    }

    private Intent handleCommentOnCommentTypeNotification(Intent inputIntent) {
        // These payloads carry a generic item_id plus a type field: "post" routes to PostActivity,
        // and any other value routes to the photo screen.
        Intent intent = new Intent(this, NotificationsActivity.class);
        String dataStr = inputIntent.getStringExtra("gcm.notification.data");
        try {
            JSONObject object = new JSONObject(dataStr);
            String user_id = object.get("user_id").toString();
            String comment_id = object.get("comment_id").toString();
            String item_id = object.get("item_id").toString();
            String type = object.get("type").toString();
            if(type.equals("post")){
                intent = getPostActivityIntent(item_id, user_id, comment_id);
            } else{
                intent = getPhotoActivityIntent(item_id, comment_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return intent;
    }

    private Intent handleOpenProfileNotification(Intent inputIntent){
        // Replaced by AnketaActivity with a UserObject carrying only the parsed id.
        Intent intent = new Intent(this, NotificationsActivity.class);
        String dataStr = inputIntent.getStringExtra("gcm.notification.data");
        try {
            JSONObject object = new JSONObject(dataStr);
            String user_id = object.get("user_id").toString();
            UserObject user = new UserObject();
            user.setId(Integer.parseInt(user_id));
            intent = new Intent(this, AnketaActivity.class);
            intent.putExtra("user", user);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return intent;
    }

    private Intent handleSendMessageTypeNotification(Intent inputIntent) {
        Intent intent = new Intent(this, NotificationsActivity.class);
        String dataStr = inputIntent.getStringExtra("gcm.notification.data");
        try {
            JSONObject object = new JSONObject(dataStr);
            String buddyId = object.get("user_id").toString();
            UserObject user = new UserObject();
            user.setId(Integer.parseInt(buddyId));
            // Chat opens inside the main screen: ARG_PAGE_EXTERNAL holds the Class toString text,
            // which is "class " followed by ActivityChat's full name.
            intent = new Intent(this, ActivityPageMain.class).putExtra(ActivityPageMain.ARG_PAGE_EXTERNAL, ActivityChat.class.toString());
            int intBuddyId = 0;
            try {
                intBuddyId = Integer.parseInt(buddyId);
            } catch (NumberFormatException e) {
                Log.e(TAG, "", e);
            }
            // Stored as a long, so "42" becomes 42L.
            intent.putExtra("buddy_id", (long) intBuddyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return intent;
    }

    private Intent getPostActivityIntent(String post_id, String user_id, String comment_id){
        Intent intent;
        intent = new Intent(this, PostActivity.class);
        PostObject postObject = new PostObject();
        // Post and user ids are parsed as int.
        postObject.setId(Integer.parseInt(post_id));
        postObject.setUser_id(Integer.parseInt(user_id));
        intent.putExtra("post", postObject);
        if (comment_id != null) {
            // PostActivity gets comment_id as a long, while PhotoCommentsActivity gets it as an
            // int; typed extras must be read back with the matching getter.
            intent.putExtra("comment_id", Long.parseLong(comment_id));
        }
        return intent;
    }

    private Intent getPhotoActivityIntent(String photo_id, String comment_id){
        Intent intent;
        intent = new Intent(this, PhotoCommentsActivity.class);
        ImageObject imageObject = new ImageObject();
        imageObject.setId(Integer.parseInt(photo_id));
        intent.putExtra("photo", imageObject);
        if (comment_id != null) {
            intent.putExtra("comment_id", Integer.parseInt(comment_id));
        }
        return intent;
    }

    /**
     * Get an icon depending on the OS version
     *
     * @return int
     */
    private int getNotificationIcon() {
        // API 21 and above get ic_stat_notification_icon; older versions get notification_icon.
        boolean whiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return whiteIcon ? R.drawable.ic_stat_notification_icon : R.drawable.notification_icon;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i("com.calvedex", "New GCM intent");
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging googleCloudMessaging = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = googleCloudMessaging.getMessageType(intent);

        // An empty bundle skips all handling but still reaches the wake-lock release below.
        if (!extras.isEmpty()) { // has effect of unparcelling Bundle
            // Only MESSAGE_TYPE_MESSAGE is processed; every other type is just logged.
            if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                Log.i("com.calvedex",
                        "GCM received: " + extras.toString());
                try {
                    String message = intent.getStringExtra("gcm.notification.text");

                    // A push without gcm.notification.text is ignored.
                    if (message != null) {
                        handlePushMessage(message, intent);
                    }
                } catch (Exception e) {
                    Log.e("com.calvedex", "GCM Error: " + e.getMessage());
                }
            } else {
                Log.i("com.calvedex", "GCM ignore while user logged out");
            }
        }

        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}
