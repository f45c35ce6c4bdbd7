/*
 * Keeps one process-wide factory and, through it, one ServerRepository built from the application
 * context and the application's ApiHappymama. getInstance creates the factory under a class lock
 * with a second null check. getRepository builds the repository on first use and returns that same
 * object afterwards.
 */
package com.calvedex.baby_ru.server;

import android.content.Context;

import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.app.BabyApplication;

public class ServerRepoFactory implements RepoFactory {
    private volatile Repository mRepository;

    private static volatile ServerRepoFactory sInstance;

    private ServerRepoFactory() {}

    public static ServerRepoFactory getInstance() {
        if (sInstance == null) {
            synchronized (ServerRepoFactory.class) {
                if (sInstance == null) {
                    sInstance = new ServerRepoFactory();
                }
            }
        }
        return sInstance;
    }

    @Override
    public Repository getRepository() {
        if (mRepository == null) {
            // The application context is passed, so the cached repository is not tied to any one
            // screen.
            Context context = BabyApplication.getInstance().getApplicationContext();
            ApiHappymama apiHappymama = BabyApplication.getInstance().provideApiHappymama();
            mRepository = new ServerRepository(context, apiHappymama);
        }
        return mRepository;
    }
}
