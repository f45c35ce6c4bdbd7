/*
 * Acts as the host app for LibAuth in tests by implementing both callback interfaces as a
 * recorder. Each callback stores its arguments, or a fixed label, in public fields that tests poll
 * and assert on, and the tracking methods do nothing. start resets the cached auth data and
 * creates the library with this object as both callback and listener, so it must run before any
 * auth screen is built.
 */
package org.alrirex.auth;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import org.alrirex.auth.model.ModelAuth;
import org.alrirex.auth.view.ui.activity.ActivityBase;
import org.alrirex.auth.view.util.callback.IPhotoSelectListener;
import org.alrirex.model.UserObject;
import org.alrirex.storage.FileEnum;
import org.alrirex.storage.LibStorage;

/**
 * The host app's side of LibAuth in tests: records what the library hands back.
 */
public class TestAuthCallback implements ILibAuthCallback, ILibAuthListenerAnalytics {

    /**
     * Set only by onFinishAuth and never cleared, so each test needs its own instance.
     */
    public boolean finished;
    /**
     * Written by both onFinishAuth and onRegister; the later call wins, and the same holds for
     * user.
     */
    public String token;
    public UserObject user;
    /**
     * Set only by onRegister.
     */
    public boolean registered;
    /**
     * Holds the URL from openUrl or the fixed label of the last navigate callback; each call
     * overwrites the one before.
     */
    public String navigatedTo;
    /**
     * Kept so a test can answer a photo request; nothing is done with it here.
     */
    public IPhotoSelectListener photoListener;

    /**
     * Starts the library as the app's AppModule.libAuth does, with no registration data left
     * from an earlier test (the storage is process-wide).
     */
    public LibAuth start(Context context) {
        // Writes an empty ModelAuth over FileEnum.CACHE_AUTH, so the status, term and children
        // start empty.
        LibStorage.getCacheStorage(context).writeData(new ModelAuth(), FileEnum.CACHE_AUTH);
        // ActivityLoginTest and RegistrationTest ignore the returned instance and rely on the
        // library being set up as a side effect.
        return new LibAuth(context, this).setListener(this).setParams("device-test");
    }

    @Override
    public void onFinishAuth(AppCompatActivity activity, String token, UserObject userObject) {
        finished = true;
        this.token = token;
        this.user = userObject;
    }

    @Override
    public void requestPhotoSelect(AppCompatActivity activity, IPhotoSelectListener listener) {
        photoListener = listener;
    }

    @Override
    public void trackEvent(int category, int action, String value) {
    }

    @Override
    public void openUrl(Context context, String url) {
        navigatedTo = url;
    }

    @Override
    public void navigateLogin(ActivityBase activity) {
        navigatedTo = "login";
    }

    @Override
    public void navigateLivebroadcast(ActivityBase activity) {
        navigatedTo = "livebroadcast";
    }

    @Override
    public void navigateCalendar(ActivityBase activity) {
        navigatedTo = "calendar";
    }

    @Override
    public void navigatePostCreate(ActivityBase activity) {
        navigatedTo = "postcreate";
    }

    @Override
    public void navigateFriends(ActivityBase activity) {
        navigatedTo = "friends";
    }

    @Override
    public void onRegister(UserObject user, String token) {
        registered = true;
        this.user = user;
        this.token = token;
    }

    @Override public void trackSocial() { }
    @Override public void trackCarousel() { }
    @Override public void trackPassword() { }
    @Override public void trackPromo() { }
    @Override public void trackPregnant() { }
    @Override public void trackPregnantCalc() { }
    @Override public void trackCity() { }
    @Override public void trackChilds() { }
    @Override public void trackChildAdd() { }
}
