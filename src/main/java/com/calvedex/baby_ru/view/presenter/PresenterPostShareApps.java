/*
 * Presents the share-app grid of the post-share dialog. It shows at most MAX_ITEMS_NUM apps plus
 * one extra "more" entry, takes icons and package names from the share-apps cache, and passes
 * clicks to the navigator together with the post URL from the dialog helper. The constructor
 * injects the fields and subscribes to the cache, and each cache update is forwarded to the weakly
 * held listener.
 */
package com.calvedex.baby_ru.view.presenter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheShareApps;
import com.calvedex.baby_ru.controllers.data.memorycache.listener.ICacheShareAppsListener;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.presenter.callback.IPresenterAdapterDialogPostShareAppsListener;
import com.calvedex.baby_ru.view.utils.IHelperDialogPostShare;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class PresenterPostShareApps implements IPresenterAdapterDialogPostShareApps {

    @Inject
    ICacheShareApps cacheShareApps;
    @Inject
    INavigator navigator;
    @Inject
    IHelperDialogPostShare helperDialogPostShare;

    private WeakReference<IPresenterAdapterDialogPostShareAppsListener> refListener;

    /**
     * Maximum number of app entries shown before the rest are folded into the "more" entry.
     */
    private int MAX_ITEMS_NUM = 6;
    private final ICacheShareAppsListener listenerCacheApps;

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_MORE = 2;

    //region Lifecycle
    public PresenterPostShareApps() {
        BabyApplication.getComponent().inject(this);

        listenerCacheApps = new ListenerCacheApps();
        cacheShareApps.addListener(listenerCacheApps);
    }
    //endregion

    //region List
    @Override
    public int getItemsNum() {
        int num = cacheShareApps.getItemsNum();
        // For example, 9 cached apps give 7 rows (6 apps plus "more"), while exactly 6 apps give 6
        // rows with no "more".
        return (num > MAX_ITEMS_NUM) ? MAX_ITEMS_NUM + 1 : num;
    }

    @Override
    public int getItemType(int position) {
        int num = cacheShareApps.getItemsNum();
        // Only position 6, the row just after the cap, becomes "more", and only when more than 6
        // apps are cached.
        if (position == MAX_ITEMS_NUM && num > MAX_ITEMS_NUM) {
            return TYPE_MORE;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void setListener(IPresenterAdapterDialogPostShareAppsListener listener) {
        refListener = new WeakReference<>(listener);
    }

    @Override
    public Drawable getAppIcon(int position) {
        return cacheShareApps.getAppIcon(position);
    }
    //endregion

    //region Buttons
    @Override
    public void onClickItem(int position) {
        String packageName = cacheShareApps.getAppPackageName(position);
        // A null or empty package name means there is no target app, so the click is ignored.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        navigator.shareData(packageName, helperDialogPostShare.getPostUrl());
    }

    @Override
    public void onClickMore() {
        // Without a package name, the navigator receives only the URL and no target app.
        navigator.shareData(helperDialogPostShare.getPostUrl());
    }
    //endregion

    @Override
    public boolean isTypeItem(int position) {
        return position == TYPE_ITEM;
    }

    private class ListenerCacheApps implements ICacheShareAppsListener {
        /**
         * Cache updates are forwarded so the adapter can redraw. They are dropped when no listener
         * is alive.
         */
        @Override
        public void onUpdate() {
            if (refListener == null || refListener.get() == null) {
                return;
            }

            refListener.get().onDataUpdated();
        }
    }
}
