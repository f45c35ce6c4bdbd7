/*
 * Starts the app process. onCreate stores the singleton, builds and injects the Dagger component,
 * queues third-party setup on a single background thread, registers for EventBus events and
 * installs CallbackLifecycle. The order matters: initServices reads injected fields such as
 * mChatLib, so injection has to finish before the task is queued. The static getters return null
 * until onCreate has run. Visibility changes arrive as EventAppVisibilityChanged, which updates
 * applicationVisible and connects the chat socket only while the app is visible and a user is
 * stored.
 */
package com.calvedex.baby_ru.app;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.multidex.MultiDexApplication;

import com.alexbbb.uploadservice.UploadService;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.android.gms.ads.MobileAds;
import com.calvedex.baby_ru.AppModule;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.api.ApiHappymama;
import com.calvedex.baby_ru.controllers.ControllerFirebaseAnalytics;
import com.calvedex.baby_ru.controllers.ControllerYandexAnalytics;
import com.calvedex.baby_ru.util.Log;
import com.calvedex.baby_ru.util.UpdateUserStatusManager;

import de.greenrobot.event.EventBus;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.push.AppMetricaPush;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.alrirex.appshareddata.view.util.NotificationChannelHelper;
import org.alrirex.chat.ChatLib;
import org.alrirex.libfriendsfind.LibFriendsFind;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.mapusers.LibMapUsers;
import org.alrirex.post.LibPost;
import org.alrirex.postcreate.LibPostCreate;
import org.alrirex.storage.ICacheStorage;

public class BabyApplication extends MultiDexApplication implements DependenciesProvider {


    /**
     * Set in onCreate. getRootFolderName dereferences it, so calling that method before onCreate
     * throws NullPointerException.
     */
    private static BabyApplication instance;
    private static AppComponent component;
    /**
     * It has one thread, so the steps of initServices run in order off the main thread and never
     * overlap with another queued task.
     */
    private static final ExecutorService singleExecutor = Executors.newSingleThreadExecutor();

    private boolean wasBackgroundState;
    private boolean applicationVisible;
    /**
     * volatile, so a value written on one thread is seen by reads on another thread without
     * locking.
     */
    private volatile Activity visibleActivity;

    public static String getRootFolderName() {
        return instance.getString(R.string.app_name);
    }

    /**
     * The result always ends with a slash: the external storage root, then "/", then the app_name
     * string, then "/".
     */
    public static String getRootFolderPath() {
        return Environment.getExternalStorageDirectory() + "/" + getRootFolderName() + "/";
    }

    /**
     * A null file gives null instead of a URI. Otherwise FileProvider maps the file under this
     * authority, and it throws IllegalArgumentException when the file lies outside its configured
     * paths.
     */
    public static Uri getFileUri(File file) {
        if (file == null) {
            return null;
        }
        return FileProvider.getUriForFile(getInstance(), "ru.babyk.android.provider", file);
    }

    /**
     * These fields are null until component.inject runs in onCreate. The two LibFriendsFind fields
     * are both filled from one provider.
     */
    @Inject
    ChatLib mChatLib;
    @Inject
    LibMapUsers mLibMapUsers;
    @Inject
    LibLivebroadcast mLibLivebroadcast;
    @Inject
    LibFriendsFind mLibFriendsFind;
    @Inject
    LibFriendsFind mLibFriendFind;
    @Inject
    LibPost mLibPost;
    @Inject
    LibPostCreate mLibPostCreate;
    @Inject
    ICacheStorage mStorage;
    @Inject
    UpdateUserStatusManager mUpdateUserStatusManager;
    @Inject
    ApiHappymama apiHappymama;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        component = buildAppComponent();
        // Must come before the executor task below, because initServices uses mChatLib.
        component.inject(this);
        singleExecutor.execute(this::initServices);
        // greenrobot EventBus finds handlers by the method name onEvent, so this registration is
        // what routes EventAppVisibilityChanged to onEvent.
        EventBus.getDefault().register(this);
        registerActivityLifecycleCallbacks(new CallbackLifecycle());
    }


    private AppComponent buildAppComponent() {
        return DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }



    /**
     * Runs on singleExecutor. Only the AppMetricaPush call is guarded, so an exception from any
     * other step ends the task and skips every step after it.
     */
    private void initServices() {
        ControllerFirebaseAnalytics.init(this);
        ControllerYandexAnalytics.init(this);

        try {
            // Catching Throwable also absorbs Errors such as a missing class, so a failure in push
            // setup is only logged.
            AppMetricaPush.activate(this);
        } catch (Throwable e) {
            Log.i("BabyApplication", "AppMetricaPush.init, error[" + e.getLocalizedMessage() + "]");
        }

        initChatLib(this);
        checkFirstLaunch(this);
        initGlide();
        initUploadService(this);
        // Since Android 9, several processes cannot share one WebView data directory. Any process
        // whose name differs from the package name therefore gets its own suffix.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = ApiLevelCalls.getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        MobileAds.initialize(this, status -> Log.i("BabyApplication", "initServices, MobileAds.initialize[" + status.getAdapterStatusMap() + "]"));
        NotificationChannelHelper.initChannels(getApplicationContext());
    }

    /**
     * Without a stored access token the chat library stays uninitialised. Config loads the token
     * from preferences on the first read.
     */
    private void initChatLib(Application application) {
        String accessToken = Config.getAppAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            mChatLib.with(application, accessToken);
        }
    }

    private void initGlide() {
        // Glide keeps its request in a view tag. A fixed resource id stops that tag from clashing
        // with the view's own setTag value.
        ViewTarget.setTagId(com.calvedex.baby_ru.R.id.glide_request);
    }

    private void initUploadService(Application application) {
        UploadService.NAMESPACE = application.getBaseContext().getPackageName();
    }

    private void initYandexMetrica(Application application) {
        AppMetricaConfig config = AppMetricaConfig
                .newConfigBuilder(application.getString(R.string.yandex_metric_api_key))
                .build();
        AppMetrica.activate(application, config);
        AppMetrica.enableActivityAutoTracking(application);
    }

    /**
     * The stored flag is false on a fresh install, so it is set to true and the first-launch event
     * is tracked once. On later launches the flag is true and nothing happens.
     */
    private void checkFirstLaunch(final Application application) {
        boolean isFirstLaunch = Preference.takeFlagFirstAppLaunch();
        if (!isFirstLaunch) {
            Preference.saveFlagFirstAppLaunch(true);
            // Log first launch event
            StatTracker.trackEvent(null, application.getString(R.string.event_first_app_launch));
        }
    }

    /**
     * Runs on the thread that posted the event. Example: the app is visible but no user is stored,
     * so shouldConnectSocket is false and the socket is disconnected. Only visible plus logged in
     * connects.
     */
    @SuppressWarnings("unused")
    public void onEvent(EventAppVisibilityChanged e) {
        applicationVisible = e.isVisible();
        boolean isUserLoggedIn = Config.getCurrentUser() != null;
        boolean shouldConnectSocket = e.isVisible() && isUserLoggedIn;
        if (shouldConnectSocket) {
            mChatLib.connectSocket();
        } else {
            mChatLib.disconnectSocket();
        }
    }

    public boolean getWasBackgroundState() {
        return wasBackgroundState;
    }

    public void saveWasBackgroundState(boolean wasBackgroundState) {
        this.wasBackgroundState = wasBackgroundState;
    }

    /** True once the last started activity has stopped (CallbackLifecycle posts EventAppVisibilityChanged). */
    public boolean isApplicationBroughtToBackground() {
        return !applicationVisible;
    }

    /** The activity in front (resumed), or null while none is; CallbackLifecycle keeps it. */
    public Activity getVisibleActivity() {
        return visibleActivity;
    }

    void setVisibleActivity(Activity activity) {
        visibleActivity = activity;
    }

    /**
     * Null until onCreate builds it.
     */
    public static AppComponent getComponent() {
        return component;
    }

    public static BabyApplication getInstance() {
        return instance;
    }

    @Deprecated
    public ICacheStorage getStorage() {
        return mStorage;
    }

    public UpdateUserStatusManager getUpdateUserStatusManager() {
        return mUpdateUserStatusManager;
    }

    /**
     * Returns the injected instance, which stays null until onCreate has injected the fields.
     */
    @Override
    public ApiHappymama provideApiHappymama() {
        return apiHappymama;
    }

}
