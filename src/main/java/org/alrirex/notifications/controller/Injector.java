/*
 * Hand-built dependency container for the library: each getter creates its object on first call
 * and then returns that same instance, so caches, repositories, the navigator and the presenter
 * are shared within one Injector. The wiring decides the shared state: the token cache goes to
 * every repository, the selected-item cache to the presenter and both friend-request repositories,
 * and the notifications cache to the presenter, the list repository and the mark-all repository.
 * Callbacks must be set before getNavigator or the presenter and mark-all getters run, since these
 * read the weak references directly.
 */
package org.alrirex.notifications.controller;

import android.content.Context;

import java.lang.ref.WeakReference;

import org.alrirex.notifications.INotificationsLibAnalyticsCallback;
import org.alrirex.notifications.INotificationsLibCallback;
import org.alrirex.notifications.controller.data.memorycache.CacheNotificationMarkAsRead;
import org.alrirex.notifications.controller.data.memorycache.CacheNotifications;
import org.alrirex.notifications.controller.data.memorycache.CacheResources;
import org.alrirex.notifications.controller.data.memorycache.CacheSelectedItem;
import org.alrirex.notifications.controller.data.memorycache.CacheToken;
import org.alrirex.notifications.controller.data.memorycache.ICacheNotificationMarkAsRead;
import org.alrirex.notifications.controller.data.memorycache.ICacheNotifications;
import org.alrirex.notifications.controller.data.memorycache.ICacheResources;
import org.alrirex.notifications.controller.data.memorycache.ICacheSelectedItem;
import org.alrirex.notifications.controller.data.network.ApiNotifications;
import org.alrirex.notifications.controller.data.network.ServiceNotifications;
import org.alrirex.notifications.controller.data.repository.IRepositoryBase;
import org.alrirex.notifications.controller.data.repository.RepositoryBase;
import org.alrirex.notifications.controller.data.repository.RepositoryFriendRequestAccept;
import org.alrirex.notifications.controller.data.repository.RepositoryFriendRequestDecline;
import org.alrirex.notifications.controller.data.repository.RepositoryNotificationMarkAsRead;
import org.alrirex.notifications.controller.data.repository.RepositoryNotifications;
import org.alrirex.notifications.controller.data.repository.RepositoryNotificationsMarkReadAll;
import org.alrirex.notifications.view.Navigator;
import org.alrirex.notifications.view.presenter.IPresenterPageNotifications;
import org.alrirex.notifications.view.presenter.PresenterPageNotifications;
import org.alrirex.notifications.view.utils.DateHelper;

public class Injector {
    /**
     * Static and overwritten by every constructor, so getInstance sees only the most recently
     * built Injector, and only while something holds it strongly, as NotificationsLib does through
     * its field.
     */
    private static WeakReference<Injector> refInstance;
    private Navigator navigator;
    private CacheToken cacheToken;
    private DateHelper dateHelper;
    private ServiceNotifications serviceNotifications;

    /**
     * Held weakly, so the host must keep its own references; otherwise get() may return null, and
     * that null is what the navigator, presenter and mark-all repository receive.
     */
    private WeakReference<INotificationsLibCallback> refLibCallback;
    private WeakReference<INotificationsLibAnalyticsCallback> refLibTrackingCallback;
    private ICacheNotificationMarkAsRead cacheNotificationMarkAsRead;
    private ICacheResources cacheResources;
    private ICacheNotifications cacheNotifications;
    private ICacheSelectedItem cacheSelectedItem;

    /**
     * Typed as RepositoryBase, unlike the other repositories; this same instance is also handed to
     * the mark-all repository.
     */
    private RepositoryBase repositoryNotifications;
    private IRepositoryBase repositoryFriendRequestAccept;
    private IRepositoryBase repositoryFriendRequestDecline;
    private IRepositoryBase repositoryNotificationMarkAsRead;
    private IRepositoryBase repositoryNotificationsMarkReadAll;

    private IPresenterPageNotifications presenterPageNotifications;

    public Injector() {
        refInstance = new WeakReference<>(this);
    }

    /**
     * Throws NullPointerException if no Injector was ever constructed, and returns null once the
     * last one built has been garbage collected.
     */
    public static Injector getInstance() {
        return refInstance.get();
    }

    public CacheToken getCacheToken() {
        // This single CacheToken object goes to every repository, so the token set through
        // NotificationsLib.with lands in the object they were all given.
        if (cacheToken == null) {
            cacheToken = new CacheToken();
        }
        return cacheToken;
    }

    public void setContext(Context context) {
        // The navigator gets the context as passed, while the resource cache keeps only the
        // application context; a null context still reaches the navigator before
        // getApplicationContext throws.
        getNavigator().setContext(context);
        getCacheResources().setContext(context.getApplicationContext());
    }

    public void setLibAnalyticsCallback(INotificationsLibAnalyticsCallback trackingCallback) {
        refLibTrackingCallback = new WeakReference<>(trackingCallback);
    }

    public void setLibCallback(INotificationsLibCallback callback) {
        // Objects already built keep the callback they received at creation, so replacing it later
        // does not reach them.
        refLibCallback = new WeakReference<>(callback);
    }

    public Navigator getNavigator() {
        if (navigator == null) {
            // Captures whatever the callback reference holds right now; throws
            // NullPointerException if setLibCallback was never called.
            navigator = new Navigator(refLibCallback.get());
        }
        return navigator;
    }

    private ApiNotifications getApiNotifications() {
        // Only the service object is cached; getApi is called on it again each time a repository
        // is built.
        if (serviceNotifications == null) {
            serviceNotifications = new ServiceNotifications();
        }
        return serviceNotifications.getApi();
    }

    private DateHelper getDateHelper() {
        if (dateHelper == null) {
            // Shares the resource cache, which receives the application context in setContext.
            dateHelper = new DateHelper(getCacheResources());
        }
        return dateHelper;
    }

    public IPresenterPageNotifications getPresenterPageNotifications() {
        if (presenterPageNotifications == null) {
            // The first call wires the whole graph: each argument getter builds its dependency if
            // absent, so the presenter and the repositories share cache instances. Both callback
            // referents are read once, here.
            presenterPageNotifications = new PresenterPageNotifications(
                    getCacheNotifications(),
                    getCacheResources(),
                    getCacheSelectedItem(),
                    getCacheNotificationMarkAsRead(),
                    getRepositoryNotifications(),
                    getRepositoryFriendRequestAccept(),
                    getRepositoryFriendRequestDecline(),
                    getRepositoryNotificationMarkAsRead(),
                    getRepositoryNotificationsMarkReadAll(),
                    getDateHelper(),
                    getNavigator(),
                    refLibCallback.get(),
                    refLibTrackingCallback.get()
            );
        }
        return presenterPageNotifications;
    }

    private IRepositoryBase getRepositoryNotificationsMarkReadAll() {
        if (repositoryNotificationsMarkReadAll == null) {
            // Receives the notifications cache and the same list repository the presenter uses,
            // plus the library callback as it is at this moment.
            repositoryNotificationsMarkReadAll = new RepositoryNotificationsMarkReadAll(
                    getCacheToken(),
                    getApiNotifications(),
                    getCacheNotifications(),
                    getRepositoryNotifications(),
                    refLibCallback.get());
        }
        return repositoryNotificationsMarkReadAll;
    }

    private IRepositoryBase getRepositoryNotificationMarkAsRead() {
        if (repositoryNotificationMarkAsRead == null) {
            // Shares the mark-as-read cache with the presenter.
            repositoryNotificationMarkAsRead = new RepositoryNotificationMarkAsRead(
                    getCacheToken(),
                    getApiNotifications(),
                    getCacheNotificationMarkAsRead());
        }
        return repositoryNotificationMarkAsRead;
    }

    private IRepositoryBase getRepositoryFriendRequestAccept() {
        if (repositoryFriendRequestAccept == null) {
            // Accept and decline both read the same selected-item cache as the presenter.
            repositoryFriendRequestAccept = new RepositoryFriendRequestAccept(
                    getCacheToken(),
                    getApiNotifications(),
                    getCacheSelectedItem()
            );
        }
        return repositoryFriendRequestAccept;
    }

    private IRepositoryBase getRepositoryFriendRequestDecline() {
        if (repositoryFriendRequestDecline == null) {
            repositoryFriendRequestDecline = new RepositoryFriendRequestDecline(
                    getCacheToken(),
                    getApiNotifications(),
                    getCacheSelectedItem()
            );
        }
        return repositoryFriendRequestDecline;
    }

    private RepositoryBase getRepositoryNotifications() {
        if (repositoryNotifications == null) {
            repositoryNotifications = new RepositoryNotifications(
                    getCacheToken(),
                    getApiNotifications(),
                    getCacheNotifications()
            );
        }
        return repositoryNotifications;
    }

    private ICacheNotifications getCacheNotifications() {
        if (cacheNotifications == null) {
            // Built on the resource cache, so both point at the same CacheResources.
            cacheNotifications = new CacheNotifications(getCacheResources());
        }
        return cacheNotifications;
    }

    private ICacheResources getCacheResources() {
        if (cacheResources == null) {
            // Created without a context; setContext fills it in, though getters such as
            // getDateHelper may create it earlier.
            cacheResources = new CacheResources();
        }
        return cacheResources;
    }

    private ICacheSelectedItem getCacheSelectedItem() {
        if (cacheSelectedItem == null) {
            cacheSelectedItem = new CacheSelectedItem();
        }
        return cacheSelectedItem;
    }

    private ICacheNotificationMarkAsRead getCacheNotificationMarkAsRead() {
        if (cacheNotificationMarkAsRead == null) {
            cacheNotificationMarkAsRead = new CacheNotificationMarkAsRead();
        }
        return cacheNotificationMarkAsRead;
    }

}
