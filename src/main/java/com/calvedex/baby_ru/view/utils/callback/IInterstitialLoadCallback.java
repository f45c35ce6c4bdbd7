/*
 * Supplies the Activity to work in and a callback for closing the screen.
 */
package com.calvedex.baby_ru.view.utils.callback;

import android.app.Activity;

public interface IInterstitialLoadCallback {
    Activity getActivity();

    void onCloseScreen();
}
