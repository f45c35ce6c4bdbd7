package org.alrirex.livebroadcast.view.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the given code on the main thread.
 */
public class HelperMainThread implements IHelperMainThread {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
