/*
 * Carries out navigation by replacing a container layout with a new FragmentMap and by passing
 * URL, chat and profile requests to an ILibMapCallback. The fragment manager and the listener are
 * both held weakly, so set and setListenerLib must be called first. Once either target has been
 * collected, the matching calls quietly do nothing.
 */
package org.alrirex.mapusers.view;

import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

import org.alrirex.mapusers.ILibMapCallback;
import org.alrirex.mapusers.view.ui.fragment.FragmentMap;

public class Navigator implements INavigator {
    /**
     * Held weakly so this navigator does not keep a host's fragment manager alive; it stays null
     * until set is called.
     */
    private WeakReference<FragmentManager> refFragmentManager;
    private int layoutId;
    private WeakReference<ILibMapCallback> refLibCallback;

    @Override
    public void set(FragmentManager fragmentManager, int layoutId) {
        refFragmentManager = new WeakReference<>(fragmentManager);
        this.layoutId = layoutId;
    }

    @Override
    public void openMap() {
        if(refFragmentManager != null && refFragmentManager.get() != null) {
            // Each call builds a fresh FragmentMap and replaces whatever currently sits in the
            // layoutId container.
            refFragmentManager.get().beginTransaction().replace(layoutId, new FragmentMap()).commit();
        }
    }

    @Override
    public void openUrl(String url) {
        if(refLibCallback != null && refLibCallback.get() != null) {
            refLibCallback.get().openUrl(url);
        }
    }

    @Override
    public void setListenerLib(ILibMapCallback listener) {
        refLibCallback = new WeakReference<>(listener);
    }

    @Override
    public void openChat(int accountId) {
        if(refLibCallback != null && refLibCallback.get() != null) {
            refLibCallback.get().openChat(accountId);
        }
    }

    @Override
    public void openProfile(int accountId) {
        if(refLibCallback != null && refLibCallback.get() != null) {
            refLibCallback.get().openProfile(accountId);
        }
    }
}
