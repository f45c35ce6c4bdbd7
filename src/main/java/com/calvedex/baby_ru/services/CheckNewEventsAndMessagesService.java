/*
 * Polls the repository every two minutes for the counts of new messages and new events, saves both
 * counts in preferences and posts two EventBus events so listeners can refresh. onCreate builds
 * the handler and the self-rescheduling runnable. Each start command runs one check at once and
 * restarts the timer, and onDestroy cancels any pending run.
 */
package com.calvedex.baby_ru.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.events.NavigationDrawerUpdateEvent;
import com.calvedex.baby_ru.events.NotificationCountUpdateEvent;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.server.interfaces.INewEventsMessagesObject;

import de.greenrobot.event.EventBus;

public class CheckNewEventsAndMessagesService extends Service {

    private final int CHECK_INTERVAL_ON_NEW_EVENTS = 120 * 1000;

    private final Repository mRepository = ServerRepoFactory.getInstance().getRepository();

    private Handler mCheckNewEventsHandler;
    private Runnable mCheckNewEventsRunnable;


    @Override
    public void onCreate() {
        super.onCreate();
        initCheckNewEventsHandler();
        initCheckNewEventsRunnable();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        checkOnNewEvents();
        // Removing before posting stops a repeated start from adding a second repeating chain, and
        // the next timed check counts from this start.
        mCheckNewEventsHandler.removeCallbacks(mCheckNewEventsRunnable);
        mCheckNewEventsHandler.postDelayed(mCheckNewEventsRunnable, CHECK_INTERVAL_ON_NEW_EVENTS);

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mCheckNewEventsHandler != null) {
            mCheckNewEventsHandler.removeCallbacks(mCheckNewEventsRunnable);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void initCheckNewEventsRunnable() {
        mCheckNewEventsRunnable = () -> {
            checkOnNewEvents();
            // Rescheduling from inside the runnable keeps the loop alive until removeCallbacks
            // cancels it.
            mCheckNewEventsHandler.postDelayed(mCheckNewEventsRunnable, CHECK_INTERVAL_ON_NEW_EVENTS);
        };
    }

    private void initCheckNewEventsHandler() {
        // The callback returns true to consume plain messages, but posted runnables bypass it and
        // still run on this thread's looper.
        mCheckNewEventsHandler = new Handler(msg -> true);
    }

    private void checkOnNewEvents() {

        mRepository.userGetEventsCount("post.news.update", new INewEventsMessagesObject() {
            @Override
            public void result(Integer countMessages, Integer countEvents) {
                // Both counts are stored before updateMenu, so subscribers that read preferences
                // when the events arrive see the new values.
                Preference.saveCountNewEventsForUser(countEvents, getApplicationContext());
                Preference.saveCountNewMessagesForUser(countMessages, getApplicationContext());
                updateMenu();
            }

            // A failed request leaves the stored counts unchanged, and the next timed run asks
            // again.
            @Override
            public void error(String error) {

            }
        });
    }

    private void updateMenu() {
        NavigationDrawerUpdateEvent event = new NavigationDrawerUpdateEvent();
        EventBus.getDefault().post(event);

        NotificationCountUpdateEvent e = new NotificationCountUpdateEvent();
        EventBus.getDefault().post(e);
    }
}
