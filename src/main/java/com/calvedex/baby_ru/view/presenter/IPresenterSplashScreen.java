/*
 * Contract for splash screen startup, told through init whether the build number changed.
 */
package com.calvedex.baby_ru.view.presenter;

public interface IPresenterSplashScreen {

    void init(boolean buildNumberChanged);

    void updateToken();
}
