/*
 * Contract for a full-screen ad presenter: set supplies a Context, then the view shows ad data,
 * forwards clicks, asks about back presses and calls onDestroy.
 */
package com.calvedex.baby_ru.view.presenter;

import android.content.Context;

import com.calvedex.baby_ru.view.presenter.callback.IPresenterAdsFullScreenListener;

public interface IPresenterAdsFullScreen {

    void set(Context context);

    void setListener(IPresenterAdsFullScreenListener listener);

    void showAdsData();

    void onButtonClick();

    void onImageClick();

    boolean isBackPressEnable();

    void onDestroy();

}
