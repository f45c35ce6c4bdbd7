/*
 * Drives a full-screen ad. showAdsData takes the model from the ads helper, passes it to the
 * listener, reports the display to the helper and starts a countdown. Until the countdown
 * finishes, image clicks, button clicks and back presses do nothing. After it finishes, a click
 * opens the model's click address with an ACTION_VIEW intent. Context and listener are held
 * weakly, so each path checks they still exist, and set and setListener must be called first for
 * display or clicks to work. The watched-video percentage is sent to analytics when the address
 * opens and on destroy.
 */
package com.calvedex.baby_ru.view.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.model.ModelAdsFullScreen;
import com.calvedex.baby_ru.view.presenter.callback.IPresenterAdsFullScreenListener;
import com.calvedex.baby_ru.view.utils.IHelperAdsFullScreen;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import java.lang.ref.WeakReference;

public class PresenterAdsFullScreen implements IPresenterAdsFullScreen {

    /**
     * Milliseconds per countdown step. It is used both as the tick interval and to turn showTime
     * seconds into the timer length.
     */
    private static final int SKIP_INTERVAL = 1000;

    private final IHelperAdsFullScreen mHelperAdsFullScreen;
    private final IHelperPopup mHelperPopup;

    private WeakReference<Context> refContext;
    private WeakReference<IPresenterAdsFullScreenListener> refListener;
    private CountDownTimer mSkipTimer;
    /**
     * Shared gate for clicks and the back button. It is false while a countdown runs and becomes
     * true only in onFinish, so nothing opens before a timer has completed.
     */
    private boolean mIsOpenUrlAvailable;

    public PresenterAdsFullScreen(IHelperAdsFullScreen helperAdsFullScreen, IHelperPopup helperPopup) {
        mHelperAdsFullScreen = helperAdsFullScreen;
        mHelperPopup = helperPopup;
    }

    @Override
    public void set(Context context) {
        // Held weakly so the presenter does not keep a closed screen alive. Once the context is
        // collected, openUrl quietly does nothing.
        refContext = new WeakReference<>(context);
        mHelperPopup.set(context);
    }

    @Override
    public void setListener(IPresenterAdsFullScreenListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void showAdsData() {
        // Without a live listener, nothing is shown and no timer starts, so clicks and back stay
        // disabled.
        if (refListener == null || refListener.get() == null) {
            return;
        }

        ModelAdsFullScreen model = mHelperAdsFullScreen.getData();
        if (model == null) {
            return;
        }

        refListener.get().updateState(model);
        // the ad is on screen: its impression pixels
        mHelperAdsFullScreen.show();
        // Started last. runSkipTimer closes the gate again, even if an earlier countdown had
        // already opened it.
        runSkipTimer(model);
    }

    @Override
    public void onImageClick() {
        if (mIsOpenUrlAvailable) {
            openUrl();
        }
    }

    @Override
    public void onButtonClick() {
        if (mIsOpenUrlAvailable) {
            openUrl();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks and onFinish after the screen is gone. Nulling lets a later
        // runSkipTimer skip the cancel.
        if (mSkipTimer != null) {
            mSkipTimer.cancel();
            mSkipTimer = null;
        }
        // Also runs after openUrl has already tracked, so one video can send its percentage at
        // both points.
        trackWatchedVideoPercent();
    }

    //region Open Url

    /**
     * Opens ads url in internet browser
     */
    private void openUrl() {
        if (refContext == null || refContext.get() == null) {
            return;
        }

        ModelAdsFullScreen model = mHelperAdsFullScreen.getData();
        if (model == null) {
            return;
        }

        // The click string is parsed unchanged, and the system chooses the app that handles the
        // view intent.
        Uri uri = Uri.parse(model.getClick());
        refContext.get().startActivity(new Intent(Intent.ACTION_VIEW, uri));

        trackWatchedVideoPercent();
    }

    /**
     * Closes the gate, cancels any running timer and counts down showTime + 1 seconds. For
     * example, showTime 5 gives a 6000 ms timer with a tick every 1000 ms. Each tick sends whole
     * remaining seconds, with millisUntilFinished divided by 1000 and truncated.
     */
    private void runSkipTimer(ModelAdsFullScreen model) {
        mIsOpenUrlAvailable = false;

        if (mSkipTimer != null) {
            mSkipTimer.cancel();
        }

        mSkipTimer = new CountDownTimer(
                (model.getShowTime() + 1) * SKIP_INTERVAL, SKIP_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (refListener == null || refListener.get() == null) {
                    return;
                }
                refListener.get().updateTimerDuration(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Set before the listener check, so clicks and back are enabled even when the
                // listener is already gone.
                mIsOpenUrlAvailable = true;
                if (refListener == null || refListener.get() == null) {
                    return;
                }
                refListener.get().onTimeComplete();
            }
        }.start();
    }

    private void trackWatchedVideoPercent() {
        ModelAdsFullScreen model = mHelperAdsFullScreen.getData();
        // Only video ads are tracked. The percentage comes from the listener, so nothing is sent
        // once the listener is gone.
        if (model == null || !model.isVideo()) {
            return;
        }
        if (refListener == null || refListener.get() == null) {
            return;
        }
        StatTracker.trackEvent(R.string.ads_full_screen_video, R.string.event_full_screen_video,
                R.string.event_full_screen_video_percent, refListener.get().getWatchedVideoPercent());
    }

    /**
     * Returns back press enable flag
     *
     * @return back press enable
     */
    @Override
    public boolean isBackPressEnable() {
        // Back is allowed exactly when ad clicks are, which means after the countdown has
        // finished.
        return mIsOpenUrlAvailable;
    }

    //endregion
}
