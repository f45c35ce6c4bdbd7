/*
 * Drives the city step of registration, keeping the chosen city in the shared auth cache and
 * deciding where the flow goes next. The constructor injects dependencies and registers a cache
 * listener, so city-list updates can push a default city into the view. Typed text starts or
 * cancels city lookups, and the bottom button or skip writes the city and then either sends a user
 * update for social logins or opens the password screen. The view listener is held weakly and
 * checked before every push, so calls made before setListener or after the view is gone do
 * nothing.
 */
package org.alrirex.auth.view.presenter;

import android.text.TextUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.LibAuth;
import org.alrirex.auth.R;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.memorycache.callback.ICacheAuthListener;
import org.alrirex.auth.controller.data.repository.IRepositoryCity;
import org.alrirex.auth.controller.data.repository.IRepositoryUserUpdate;
import org.alrirex.auth.controller.data.repository.callback.IRepositoryUserUpdateListener;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.presenter.callback.IPresenterFragmentRegisterCityListener;
import org.alrirex.auth.view.util.IHelperAnalyticsWelcome;
import org.alrirex.model.UserObject;

public class PresenterFragmentRegisterCity implements IPresenterFragmentRegisterCity {

    /**
     * Shortest text that starts a lookup: "M" (length 1) cancels any pending request, while "Mo"
     * (length 2) sends one.
     */
    private static final int MIN_CITY_ERQUEST_LENGTH = 2;

    @Inject ICacheAuth cacheAuth;
    @Inject INavigator navigator;
    @Inject IRepositoryCity repositoryCity;
    @Inject IRepositoryUserUpdate repositoryUserUpdate;
    @Inject IHelperPopup helperPopup;
    @Inject IHelperAnalyticsWelcome helperAnalyticsWelcome;
    @Inject WeakReference<ILibAuthListenerAnalytics> refLibListener;

    /**
     * Registered with cacheAuth in the constructor, so this presenter hears about cache changes
     * from then on.
     */
    private final ICacheAuthListener lisenerCacheAuth;
    /**
     * One instance is shared by the bottom-button and skip paths, since both can submit the user
     * update.
     */
    private final IRepositoryUserUpdateListener listenerRepositoryUserUpdate;

    /**
     * Weak, so the presenter does not keep the view alive; it stays null until setListener is
     * called.
     */
    private WeakReference<IPresenterFragmentRegisterCityListener> refListener;

    public PresenterFragmentRegisterCity() {
        // cacheAuth is used on the next lines, so injection has to run first.
        LibAuth.getComponent().inject(this);
        lisenerCacheAuth = new ListenerCacheAuth();
        cacheAuth.addListener(lisenerCacheAuth);
        listenerRepositoryUserUpdate = new ListenerRepositoryUserUpdate();
    }

    @Override
    public void onClickBottomButton(String city) {
        // The text is stored before the check, so the selection state read below is taken after
        // this update.
        cacheAuth.setCity(city);
        // an empty input is allowed through; a typed but unknown city is rejected
        if (!cacheAuth.isCitySelected() && !TextUtils.isEmpty(city)) {
            helperPopup.showToast(R.string.error_city);
            return;
        }
        // Social logins submit the user update here and continue in ListenerRepositoryUserUpdate;
        // other logins go on to the password screen.
        if (cacheAuth.isLoginSocial()) {
            repositoryUserUpdate.request(listenerRepositoryUserUpdate);
        }
        else {
            navigator.navigateRegisterPassword();
        }
    }

    @Override
    public void setListener(IPresenterFragmentRegisterCityListener listener) {
        // Replaces any earlier listener; only the latest view receives updates.
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void onCreateView() {
        // With nothing selected, a lookup is started with no query text; otherwise the cached city
        // is shown at once.
        if (!cacheAuth.isCitySelected()) {
            repositoryCity.request(null);
        }
        else {
            setCityCurrent();
        }
    }

    /**
     * Shows the city already held in the cache, doing nothing when no view is attached.
     */
    private void setCityCurrent() {
        if (refListener == null || refListener.get() == null) {
            return;
        }
        refListener.get().setCity(cacheAuth.getUserCity());
    }

    @Override
    public void onCityTextChanged(String cityText) {
        if (cityText.length() < MIN_CITY_ERQUEST_LENGTH) {
            repositoryCity.cancel();
            return;
        }
        // Each change of at least two characters sends a new request with the full current text.
        repositoryCity.request(cityText);
    }

    @Override
    public void onClickCitySkip() {
        // Skip clears the city with null and takes the same branch as the bottom button, but
        // without the unknown-city check.
        cacheAuth.setCity(null);
        if (cacheAuth.isLoginSocial()) {
            repositoryUserUpdate.request(listenerRepositoryUserUpdate);
        }
        else {
            navigator.navigateRegisterPassword();
        }
    }

    @Override
    public void onResume() {
        // Reports the city screen to the analytics listener on every resume.
        refLibListener.get().trackCity();
    }

    /**
     * Only success is handled; the flow moves on only after the server returns the user and token.
     */
    private class ListenerRepositoryUserUpdate implements IRepositoryUserUpdateListener {

        @Override
        public void onSuccess(UserObject userObject, String token) {
            // The name is cached first, then the result is handed on, the social registration is
            // tracked with the site stored in the cache, and the promo screen opens last.
            cacheAuth.setUsername(userObject.getName());
            navigator.notifyResult(userObject, token);
            helperAnalyticsWelcome.trackRegSocial(cacheAuth.getSiteSocial());
            navigator.navigateScreenPromo();
        }
    }

    /**
     * Only city-list updates matter here; the other cache events are ignored.
     */
    private class ListenerCacheAuth implements ICacheAuthListener {

        @Override
        public void onChildListUpdate() {}

        @Override
        public void onPregnancyUpdate() {}

        @Override
        public void onCityListUpdate() {
            if (refListener == null || refListener.get() == null) {
                return;
            }
            String cityDefault = cacheAuth.getCityDefault();
            // A null or empty default leaves whatever the view already shows.
            if (TextUtils.isEmpty(cityDefault)) {
                return;
            }
            refListener.get().setCity(cityDefault);
        }
    }
}
