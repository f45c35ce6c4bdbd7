/*
 * Runs the work behind the splash screen. On init it can first ask for the menu services, and then
 * it always requests the current app version from the repository. When the repository answers, it
 * logs that version and saves it into Preference. updateToken only hands the push-token refresh to
 * the push helper.
 */
package com.calvedex.baby_ru.view.presenter;

import android.app.Application;
import android.util.Log;

import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.controllers.data.device.IHelperFirebasePush;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.interfaces.IIntegerObject;
import com.calvedex.baby_ru.util.RepositoryMenuServices;

import java.lang.ref.WeakReference;

public class PresenterSplashScreen implements IPresenterSplashScreen {

    private final WeakReference<Application> mRefApplication;
    private final IHelperFirebasePush mHelperFirebasePush;
    private final RepositoryMenuServices mRepositoryMenuServices;
    private final Repository mRepository;

    public PresenterSplashScreen(WeakReference<Application> refApplication, IHelperFirebasePush helperFirebasePush, RepositoryMenuServices repositoryMenuServices, Repository repository) {
        mRefApplication = refApplication;
        mHelperFirebasePush = helperFirebasePush;
        mRepositoryMenuServices = repositoryMenuServices;
        mRepository = repository;
    }

    /**
     * When buildNumberChanged is true, the menu services request is sent before the version lookup. The
     * version lookup runs on every call either way.
     */
    @Override
    public void init(boolean buildNumberChanged) {
        if (buildNumberChanged)
            mRepositoryMenuServices.request();

        // The answer arrives through this callback whenever the repository replies. A result is
        // logged and then saved. An error is only logged, so whatever version Preference held
        // before stays in place.
        mRepository.getActualVersionApp(new IIntegerObject() {
            @Override
            public void result(Integer response) {
                Log.i("VERSION", "ACTUAL = " + response);
                // This saves the latest value reported by the server, so other code that reads
                // Preference sees it only after this callback has run.
                Preference.saveActualVersionCode(response);
            }

            @Override
            public void error(String error) {
                Log.e("VERSION", error);
            }
        });
    }

    @Override
    public void updateToken() {
        mHelperFirebasePush.updateToken();
    }
}
