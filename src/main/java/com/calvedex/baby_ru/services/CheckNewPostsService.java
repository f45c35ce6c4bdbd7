/*
 * Polls the repository every 90 seconds to ask whether live-broadcast posts newer than three
 * minutes ago exist for the current broadcast type. The answer is stored as a preference flag, and
 * a NewPostsEvent is posted when it is true. The type starts at 1, can be set by the start
 * intent's extra, and can change at runtime through a ChangeLiveBroadcastType posted on EventBus.
 * No check runs on start; the first comes one interval later, and each run schedules the next.
 */
package com.calvedex.baby_ru.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.events.NewPostsEvent;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

public class CheckNewPostsService extends Service {

    private final int CHECK_INTERVAL_ON_NEW_POSTS = 90 * 1000;

    private static final String TAG = "CheckNewPostsService";

    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();

    private Handler mCheckNewPostsHandler;
    private Runnable mCheckNewPostsRunnable;

    public static final String LIVE_BROADCAST_TYPE_EXTRA = "LIVE_BROADCAST_TYPE_EXTRA";

    public static final int LIVE_BROADCAST_TYPE_ALL = 0;
    public static final int LIVE_BROADCAST_TYPE_MOBILE = 1;
    /**
     * The default equals LIVE_BROADCAST_TYPE_MOBILE, so the type is 1 until an intent extra or an
     * event sets another value.
     */
    public static final int LIVE_BROADCAST_TYPE_DEFAULT = 1;

    private int mLiveBroadcastType = LIVE_BROADCAST_TYPE_DEFAULT;

    @Override
    public void onCreate() {
        super.onCreate();
        initCheckNewPostsHandler();
        initCheckNewPostsRunnable();
        // This registration pairs with unregister in onDestroy and lets onEvent receive
        // ChangeLiveBroadcastType posts while the service lives.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // The intent can be null on a restart, and without the extra the current type is kept.
        if (intent != null && intent.hasExtra(LIVE_BROADCAST_TYPE_EXTRA)) {
            mLiveBroadcastType = intent.getIntExtra(LIVE_BROADCAST_TYPE_EXTRA, LIVE_BROADCAST_TYPE_DEFAULT);
        }

        Log.d(TAG, "onStartCommand: mLiveBroadcastType = " + mLiveBroadcastType);

        // Clearing first stops repeated starts from stacking chains, and the first check then runs
        // one full interval after this start.
        mCheckNewPostsHandler.removeCallbacks(mCheckNewPostsRunnable);
        mCheckNewPostsHandler.postDelayed(mCheckNewPostsRunnable, CHECK_INTERVAL_ON_NEW_POSTS);

        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        if (mCheckNewPostsHandler != null) {
            mCheckNewPostsHandler.removeCallbacks(mCheckNewPostsRunnable);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void initCheckNewPostsRunnable() {
        mCheckNewPostsRunnable = () -> {
            checkOnNewPosts();
            mCheckNewPostsHandler.postDelayed(mCheckNewPostsRunnable, CHECK_INTERVAL_ON_NEW_POSTS);
        };
    }

    private void initCheckNewPostsHandler() {
        mCheckNewPostsHandler = new Handler(msg -> true);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    private void checkOnNewPosts() {
        long lastTimestamp = getLastTimestamp();

        Log.d(TAG, "checkOnNewPosts: mLiveBroadcastType = " + mLiveBroadcastType);

        mRepository.userCheckLiveBroadcastNewPosts(lastTimestamp, mLiveBroadcastType, new IBooleanObject() {
            @Override
            public void result(Boolean result) {

                Log.d(TAG, "result: result = " + result);

                Preference.saveFlagForNewPosts(result, getApplicationContext());

                Log.d("service", result.toString());
                // Only a true result posts the event; a false result just overwrites the stored
                // flag with false.
                if(result){
                    NewPostsEvent event = new NewPostsEvent();
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void error(String error, int errorCode) {

            }
        });
    }

    /**
     * EventBus calls this by its onEvent name. The new type is used from the next timed check
     * onward.
     */
    public void onEvent(ChangeLiveBroadcastType event) {
        mLiveBroadcastType = event.getType();
    }

    public static class ChangeLiveBroadcastType {

        int type;

        public ChangeLiveBroadcastType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Returns Unix seconds for three minutes before now. The lenient Calendar rolls a negative
     * minute into the previous hour, so at 10:01 the minute becomes -2, which gives 09:58.
     */
    private long getLastTimestamp() {
        Calendar curCalendar = Calendar.getInstance();

        //Вычисляем -3 минуты от текущего времени
        curCalendar.set(Calendar.MINUTE, curCalendar.get(Calendar.MINUTE) - 3);

        long timeInMillis = curCalendar.getTimeInMillis();
        return (timeInMillis / 1000L);
    }
}
