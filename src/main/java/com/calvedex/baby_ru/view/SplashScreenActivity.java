package com.calvedex.baby_ru.view;

import android.content.Context;
import android.os.Bundle;

import com.calvedex.baby_ru.BuildConfig;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.model.NotificationInfo;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.presenter.IPresenterSplashScreen;
import com.calvedex.baby_ru.view.utils.IHelperAdsFullScreen;
import com.calvedex.baby_ru.view.utils.IHelperInterstitial;

import javax.inject.Inject;

/**
 * Launcher. Starts the version check (and, after an update, the menu services request) and the
 * push token update, loads the interstitial, then opens the main screen: at the tapped push, at
 * the deep link, or at the feed. A full-screen ad due is opened over the main screen.
 */
public class SplashScreenActivity extends ActivityBase {

    @Inject
    IPresenterSplashScreen presenter;
    @Inject
    IHelperInterstitial helperInterstitial;
    @Inject
    IHelperAdsFullScreen helperAdsFullScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BabyApplication.getComponent().inject(this);
        setContentView(R.layout.activity_splash);

        boolean buildNumberChanged = Preference.takeBuildNumber() != BuildConfig.VERSION_CODE;
        Preference.saveBuildNumber(BuildConfig.VERSION_CODE);
        presenter.init(buildNumberChanged);
        presenter.updateToken();
        helperInterstitial.load();

        // The main screen clears the task, so the full-screen ad is opened after it.
        NotificationInfo notificationInfo = NotificationInfo.parse(getIntent());
        if (notificationInfo != null) {
            ActivityPageMain.start(this, notificationInfo);
        } else if (getIntent().getData() != null) {
            ActivityPageMain.start(this, getIntent().getData());
        } else {
            ActivityPageMain.start(this);
        }

        if (helperAdsFullScreen.isNeedToShow()) {
            navigator.navigateAdsFullScreen();
        }

        finish();
    }

    /**
     * The session measurement the older link screens (PostActivityDeepLinking) ask for when they
     * come to the front. It belonged to the MobileAppTracker SDK, which the program no longer
     * carries (no registry serves it); links are counted where they are resolved
     * (DeepLinkHelper), so there is nothing more to send here.
     */
    public static void startMobileAppTracking(Context context) {
    }
}
