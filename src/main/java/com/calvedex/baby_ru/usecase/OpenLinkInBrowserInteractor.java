/*
 * Opens a URL by passing it straight to the injected navigator. The constructor's context argument
 * is not stored; the constructor only triggers injection from the application component.
 */
package com.calvedex.baby_ru.usecase;

import android.content.Context;

import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.view.INavigator;

import javax.inject.Inject;

public class OpenLinkInBrowserInteractor {

    @Inject INavigator navigator;

    public OpenLinkInBrowserInteractor(Context context) {
        BabyApplication.getComponent().inject(this);
    }


    public void open(String url) {
        navigator.openUrl(url);
    }
}
