/*
 * Decides when to prompt for an app rating. checkRate runs on init and again on every cache data
 * update, through the listener the constructor registers. It prompts only while the feature is
 * enabled and the user has not already gone to the market, and stores the show time only when the
 * popup helper reports the dialog was shown.
 */
package com.calvedex.baby_ru.view.utils;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheRateDialog;
import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheRateDialogListener;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogRateListener;

public class HelperDialogRate implements IHelperDialogRate {
    private final ICacheRateDialog cacheRateDialog;
    private final IHelperPopup helperPopup;
    private IDialogRateListener listenerDialogRate;
    private ListenerCacheRate listenerCacheRate;

    public HelperDialogRate(IHelperPopup helperPopup, ICacheRateDialog cacheRateDialog) {
        this.helperPopup = helperPopup;
        this.cacheRateDialog = cacheRateDialog;
        listenerCacheRate = new ListenerCacheRate();
        cacheRateDialog.addListener(listenerCacheRate);
        listenerDialogRate = new ListenerDialogRate();
    }

    private void checkRate() {
        if (!cacheRateDialog.isEnabled()) {
            return;
        }
        if (cacheRateDialog.isUserOpenRateAlready()) {
            return;
        }
        long firstStartMillis = cacheRateDialog.getAppTimeFirstStartMillis();
        long lastShowTimeMillis = cacheRateDialog.getLastShowTimeMillis();
        long currentMillis = System.currentTimeMillis();
        boolean result = false;

        // Zero means never shown, so the first prompt waits offset after first start; e.g. first
        // start 1000, offset 500, now 1600 shows because 1500 < 1600. Later prompts wait interval
        // after the last show, and a negative stored time matches neither branch.
        if (lastShowTimeMillis == 0) {
            if (firstStartMillis + cacheRateDialog.getOffset() < currentMillis) {
                result = showDialogRate();
            }
        } else if (lastShowTimeMillis > 0){
            if (lastShowTimeMillis + cacheRateDialog.getInterval() < currentMillis) {
                result = showDialogRate();
            }
        }
        
        if (result) {
            cacheRateDialog.setLastTimeShowMillis(currentMillis);
        }
    }

    private boolean showDialogRate() {
        return helperPopup.showDialogRate(listenerDialogRate);
    }

    @Override
    public void init() {
        checkRate();
    }

    private class ListenerCacheRate implements ICacheRateDialogListener {

        @Override
        public void onDataUpdate() {
            checkRate();
        }
    }

    private class ListenerDialogRate implements IDialogRateListener {

        @Override
        public void onNavigateMarket() {
            // With this flag set, every later checkRate returns early, so the prompt stops for
            // good.
            cacheRateDialog.setUserOpenRateAlready();
        }
    }
}
