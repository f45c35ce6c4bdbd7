/*
 * Connects the auth library's callbacks to the app. On login or registration it saves the access
 * token and user in Config and clears the unauthenticated status. It forwards each navigation
 * request to a listener given through setListenerNavigate. That listener is held weakly, so every
 * forwarding call first checks that it was set and still exists, and does nothing otherwise. The
 * push helper is injected in the constructor, before any callback can run.
 */
package com.calvedex.baby_ru.controllers.listeners;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.controllers.data.device.IHelperFirebasePush;
import com.calvedex.baby_ru.view.utils.callback.ListenerAuthNavigateListener;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.auth.ILibAuthCallback;
import org.alrirex.auth.view.ui.activity.ActivityBase;
import org.alrirex.auth.view.util.callback.IPhotoSelectListener;
import org.alrirex.model.UserObject;

/**
 * Auth implementation class.
 */
public class ListenerAuth implements ILibAuthCallback {

    @Inject
    IHelperFirebasePush helperFirebasePush;

    public ListenerAuth() {
        // Fills helperFirebasePush from the application component; the auth callbacks below use it
        // without a null check.
        BabyApplication.getComponent().inject(this);
    }

    /**
     * Weak so this callback does not keep the navigation listener reachable; null until
     * setListenerNavigate is called.
     */
    private WeakReference<ListenerAuthNavigateListener> refListenerNavigate;

    @Override
    public void onFinishAuth(AppCompatActivity activityBase, String accessToken, UserObject userObject) {
        // A push token refresh is requested only for a non-empty token, but an empty or null token
        // is still stored below.
        if (!TextUtils.isEmpty(accessToken)) {
            helperFirebasePush.updateToken();
        }

        Config.setAppAccessToken(accessToken);
        Config.setCurrentUser(userObject);
        // After a successful login the user is no longer unauthenticated, so the stored status is
        // cleared.
        Config.setUnAuthUserStatus(null);

        if (refListenerNavigate != null && refListenerNavigate.get() != null) {
            // Login completion lands on the live broadcast screen; onRegister does the same
            // bookkeeping without navigating.
            refListenerNavigate.get().navigateLivebroadcast(activityBase);
        }
    }

    @Override
    public void openUrl(Context context, String url) {
        if (refListenerNavigate != null && refListenerNavigate.get() != null) {
            // The context argument is not used; the listener opens the URL on its own.
            refListenerNavigate.get().openUrl(url);
        }
    }

    @Override
    public void onRegister(UserObject userObject, String accessToken) {
        if (!TextUtils.isEmpty(accessToken)) {
            helperFirebasePush.updateToken();
        }

        Config.setAppAccessToken(accessToken);
        Config.setCurrentUser(userObject);
        Config.setUnAuthUserStatus(null);
    }

    @Override
    public void navigateLivebroadcast(ActivityBase activity) {
        if (refListenerNavigate != null && refListenerNavigate.get() != null) {
            refListenerNavigate.get().navigateLivebroadcast(activity);
        }
    }

    @Override
    public void navigatePostCreate(ActivityBase activity) {
        if (refListenerNavigate != null && refListenerNavigate.get() != null) {
            refListenerNavigate.get().navigatePostCreate(activity);
        }
    }

    @Override
    public void navigateCalendar(ActivityBase activity) {
        if (refListenerNavigate != null && refListenerNavigate.get() != null) {
            refListenerNavigate.get().navigateCalendar(activity);
        }
    }

    @Override
    public void navigateLogin(ActivityBase activity) {
        if (refListenerNavigate != null && refListenerNavigate.get() != null) {
            refListenerNavigate.get().navigateLogin(activity);
        }
    }

    @Override
    public void navigateFriends(ActivityBase activity) {
        if (refListenerNavigate != null && refListenerNavigate.get() != null) {
            refListenerNavigate.get().navigateFriends(activity);
        }
    }

    @Override
    public void requestPhotoSelect(AppCompatActivity activity, IPhotoSelectListener photoSelectListener) {
        if (refListenerNavigate != null && refListenerNavigate.get() != null) {
            // Photo picking is handed to the listener together with the library's selection
            // callback.
            refListenerNavigate.get().navigatePhotoSelect(activity, photoSelectListener);
        }
    }

    @Override
    public void trackEvent(int category, int action, String label) {
        // Every analytics event from the auth flow goes to the welcome tracker.
        StatTracker.trackEventWelcome(category, action, label);
    }

    /**
     * Set navigate listener.
     *
     * @param listenerNavigate listener navigation events
     */
    public void setListenerNavigate(ListenerAuthNavigateListener listenerNavigate) {
        // Replaces any earlier listener; passing null gives an empty reference, which the
        // forwarding methods treat as unset.
        this.refListenerNavigate = new WeakReference<>(listenerNavigate);
    }
}
