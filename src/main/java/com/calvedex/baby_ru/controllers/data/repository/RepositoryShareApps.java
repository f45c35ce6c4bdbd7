/*
 * Builds the list of installed apps that can receive plain-text shares and stores it in a
 * share-apps cache. request asks the package manager for the activities that handle a text/plain
 * send intent and records each one's package name and icon. It does nothing if the application has
 * been garbage-collected.
 */
package com.calvedex.baby_ru.controllers.data.repository;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.calvedex.baby_ru.controllers.data.memorycache.ICacheShareApps;
import com.calvedex.baby_ru.model.ModelAppShare;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RepositoryShareApps implements IRepositoryShareApps {

    private final ICacheShareApps cacheShareApps;
    private final WeakReference<Application> refContext;

    public RepositoryShareApps(ICacheShareApps cacheShareApps, WeakReference<Application> refContext) {
        this.cacheShareApps = cacheShareApps;
        this.refContext = refContext;
    }

    @Override
    public void request() {
        // Returning early leaves the cache holding whatever it held before.
        if (refContext == null || refContext.get() == null) {
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        PackageManager pm = refContext.get().getPackageManager();

        List<ModelAppShare> listApps = new ArrayList<>();

        // A flags value of 0 adds no extra filtering. An app with several matching activities
        // appears once per activity, so package names may repeat.
        for (ResolveInfo resolveInfo : pm.queryIntentActivities(shareIntent, 0)) {
            listApps.add(new ModelAppShare(
                            resolveInfo.activityInfo.packageName,
                            resolveInfo.loadIcon(pm)
                    )
            );
        }

        // The cache gets a new list on each call, and the list is empty when no app matches.
        cacheShareApps.setData(listApps);
    }
}
