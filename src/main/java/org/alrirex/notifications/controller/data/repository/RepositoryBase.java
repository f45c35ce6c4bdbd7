/*
 * Abstract base for the repositories that holds weak references to the token cache, the API and an
 * optional result callback. Subclasses read the token and API when they build a call, and they
 * report results through notifyError and notifySuccess. Both of these do nothing when no callback
 * was set or it has been collected.
 */
package org.alrirex.notifications.controller.data.repository;

import java.lang.ref.WeakReference;

import org.alrirex.notifications.controller.data.memorycache.CacheToken;
import org.alrirex.notifications.controller.data.network.ApiNotifications;
import org.alrirex.notifications.controller.data.repository.callback.IRepositoryCallback;

public abstract class RepositoryBase implements IRepositoryBase {
    /**
     * Package-private so subclasses can read them; because they are weak, the caller must keep the
     * cache and API strongly reachable.
     */
    final WeakReference<CacheToken> refCacheToken;
    final WeakReference<ApiNotifications> refApiNotifications;
    private WeakReference<IRepositoryCallback> refCallback;

    RepositoryBase(CacheToken cacheToken, ApiNotifications api){
        refCacheToken = new WeakReference<>(cacheToken);
        refApiNotifications = new WeakReference<>(api);
    }

    /**
     * Replaces any earlier callback and holds it only weakly, so the listener must be kept alive
     * elsewhere.
     */
    public void setCallback(IRepositoryCallback repositoryCallback){
        refCallback = new WeakReference<>(repositoryCallback);
    }

    void notifyError(String errorMessage){
        if (refCallback == null || refCallback.get() == null){
            return;
        }
        refCallback.get().onResultError(errorMessage);
    }

    void notifySuccess(){
        if (refCallback == null || refCallback.get() == null){
            return;
        }
        refCallback.get().onSuccess();
    }
}
