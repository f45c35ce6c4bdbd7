/*
 * Presenter for the social registration screen. Its constructor injects itself through the library
 * component, and onCreateView sets the attached view's title to the cached user name. onResume
 * reports the screen to the analytics listener. setListener has to be called before onCreateView,
 * or no title is set.
 */
package org.alrirex.auth.view.presenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.alrirex.auth.ILibAuthListenerAnalytics;
import org.alrirex.auth.LibAuth;
import org.alrirex.auth.view.presenter.callback.IPresenterRegisterSocialListener;

public class PresenterRegisterSocial extends PresenterRegisterBase implements IPresenterRegisterSocial {

    @Inject
    WeakReference<ILibAuthListenerAnalytics> refLibListener;

    private WeakReference<IPresenterRegisterSocialListener> refListener;

    public PresenterRegisterSocial(){
        LibAuth.getComponent().inject(this);
    }

    @Override
    public void onCreateView() {
        setViewState();
    }

    private void setViewState(){
        // The view is held weakly and may already have been collected.
        if(refListener == null || refListener.get() == null) return;

        refListener.get().setTitle( cacheAuth.getUserName() );
    }

    @Override
    public void setListener(IPresenterRegisterSocialListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public void onResume() {
        refLibListener.get().trackSocial();
    }
}
