/*
 * Drives the pregnancy-term step, writing week and day picks to the auth cache and showing them in
 * the view. The constructor injects dependencies and registers a cache listener; when pregnancy
 * data changes and a pregnant status is set, a dialog shows weeks, days and the birth date from
 * helperPregnancy, and the view is refreshed. Confirming the dialog opens city selection, while
 * the bottom button opens the date calculator instead. The view listener is weak and checked
 * before use.
 */
package org.alrirex.auth.view.presenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.LibAuth;
import org.alrirex.auth.controller.data.memorycache.ICacheAuth;
import org.alrirex.auth.controller.data.memorycache.callback.ICacheAuthListener;
import org.alrirex.auth.view.INavigator;
import org.alrirex.auth.view.presenter.callback.IPresenterFragmentRegisterPregnantListener;
import org.alrirex.auth.view.ui.dialog.callback.IDialogPregnancyListener;
import org.alrirex.auth.view.util.IHelperDialog;
import org.alrirex.auth.view.util.IHelperPregnancy;

public class PresenterFragmentRegisterPregnant implements IPresenterFragmentRegisterPregnant {

    @Inject ICacheAuth cacheAuth;
    @Inject INavigator navigator;
    @Inject IHelperDialog helperDialog;
    @Inject IHelperPregnancy helperPregnancy;
    @Inject WeakReference<ILibAuthListenerAnalytics> refLibListener;

    private final IDialogPregnancyListener listenerDialogPregnancy;
    /**
     * Registered with cacheAuth in the constructor; only its pregnancy callback does any work.
     */
    private final ListenerCacheAUth listenerCache;

    /**
     * Weak reference to the view; null until setListener, and any update is skipped when it is
     * empty.
     */
    private WeakReference<IPresenterFragmentRegisterPregnantListener> refListener;

    public PresenterFragmentRegisterPregnant() {
        LibAuth.getComponent().inject(this);
        listenerDialogPregnancy = new ListenerDialogPregnancy();
        listenerCache = new ListenerCacheAUth();
        cacheAuth.addListener(listenerCache);
    }

    @Override
    public void onSelectWeek(int weekValue) {
        // The value is passed to the cache unchanged; this presenter checks no range.
        cacheAuth.setUserPregnantWeek(weekValue);
    }

    @Override
    public void onSelectDay(int dayValue) {
        cacheAuth.setUserPregnantDay(dayValue);
    }

    /**
     * Runs only from onPregnancyUpdate, so the dialog appears when the cache reports new pregnancy
     * data.
     */
    private void checkUserStatus() {
        if (cacheAuth.isPregnantStatusSet()) {
            helperDialog.showPregnancy(
                    listenerDialogPregnancy,
                    cacheAuth.getUserPregnantWeeks(),
                    cacheAuth.getUserPregnantDays(),
                    helperPregnancy.getBirthDate());
            // The view is refreshed after the dialog opens, so its fields match the values the
            // dialog shows.
            setViewState();
        }
    }

    @Override
    public void onClickBottomButton() {
        // Opens the date calculator rather than moving on to the city step.
        navigator.navigatePregnantCalc();
    }

    @Override
    public void onCreateView() {
        // Fills the view from whatever weeks and days the cache already holds.
        setViewState();
    }

    @Override
    public void setListener(IPresenterFragmentRegisterPregnantListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void onResume() {
        refLibListener.get().trackPregnant();
    }

    private void setViewState() {
        if (refListener == null || refListener.get() == null) {
            return;
        }
        // Both values are read from the cache at call time, not from the last picks passed to this
        // presenter.
        refListener.get().setData(
                cacheAuth.getUserPregnantWeeks(),
                cacheAuth.getUserPregnantDays()
        );
    }

    private class ListenerDialogPregnancy implements IDialogPregnancyListener {

        @Override
        public void onClickConfirm() {
            // Confirming the term moves the flow on to city selection.
            navigator.navigateCitySelect();
        }

        @Override
        public void onClickCancel() {
        }
    }

    private class ListenerCacheAUth implements ICacheAuthListener {

        @Override
        public void onChildListUpdate() {}

        @Override
        public void onPregnancyUpdate() {
            checkUserStatus();
        }

        @Override
        public void onCityListUpdate() {}
    }
}
