/*
 * Contract implemented by HelperInterstitial; setCallback must come before load, since loading
 * needs the callback's activity.
 */
package com.calvedex.baby_ru.view.utils;

import com.calvedex.baby_ru.view.utils.callback.IInterstitialLoadCallback;

public interface IHelperInterstitial {
    void load();

    void show();

    void setCallback(IInterstitialLoadCallback callback);
}
