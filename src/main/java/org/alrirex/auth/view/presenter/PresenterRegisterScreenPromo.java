/*
 * Drives the promo screen shown after registration. It puts the user name held in the auth cache
 * into the title and routes each of four buttons to a different destination. Every button first
 * resets the auth cache and then asks the navigator for its screen.
 */
package org.alrirex.auth.view.presenter;

import android.text.TextUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.LibAuth;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.presenter.callback.IPresenterRegisterScreenPromoListener;

public class PresenterRegisterScreenPromo implements IPresenterRegisterScreenPromo {
    @Inject
    ICacheAuth cacheAuth;
    @Inject
    INavigator navigator;
    @Inject
    WeakReference<ILibAuthListenerAnalytics> refLibListener;

    private WeakReference<IPresenterRegisterScreenPromoListener> refListener;

    public PresenterRegisterScreenPromo() {
        LibAuth.getComponent().inject(this);
    }

    @Override
    public void setListener(IPresenterRegisterScreenPromoListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void onCreateView() {
        setViewState();
    }

    private void setViewState() {
        if (refListener == null || refListener.get() == null) {
            return;
        }

        String name = cacheAuth.getUserName();

        // With no name stored, the title is left as the view already set it.
        if (TextUtils.isEmpty(name)) {
            return;
        }

        refListener.get().setTitle(name);
    }

    @Override
    public void onClickConfirm() {
        // Each handler resets the cache before navigating, so the next screen opens with the cache
        // already reset.
        cacheAuth.resetCache();
        navigator.navigateLivebroadcast();
    }

    @Override
    public void onClickPost() {
        cacheAuth.resetCache();
        navigator.navigatePostCreate();
    }

    @Override
    public void onClickCalendar() {
        cacheAuth.resetCache();
        navigator.navigateCalendar();
    }

    @Override
    public void onClickFriends() {
        cacheAuth.resetCache();
        navigator.navigateFriends();
    }

    @Override
    public void onResume() {
        // Sends the promo-screen analytics event each time the view resumes.
        refLibListener.get().trackPromo();
    }
}
