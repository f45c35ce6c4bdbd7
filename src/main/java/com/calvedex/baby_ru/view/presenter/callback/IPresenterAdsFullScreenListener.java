package com.calvedex.baby_ru.view.presenter.callback;

import com.calvedex.baby_ru.model.ModelAdsFullScreen;

/**
 * Callbacks for a full-screen ad: timer ticks and completion, state updates, and a query for how
 * much of the video was watched, as a percent.
 */
public interface IPresenterAdsFullScreenListener {

    void onTimeComplete();
    void updateTimerDuration(long millisUntilFinished);
    void updateState(ModelAdsFullScreen modelAdsFullScreen);
    int getWatchedVideoPercent();
}
