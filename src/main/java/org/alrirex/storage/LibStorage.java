package org.alrirex.storage;

import android.content.Context;

@SuppressWarnings("unused")
public class LibStorage {

    private static ICacheStorage cacheStorage;

    public static ICacheStorage getCacheStorage(Context context) {
        // Built from the application context of the first context passed; later contexts are ignored.
        if (cacheStorage == null) {
            cacheStorage = new CacheStorage(context.getApplicationContext());
        }
        return cacheStorage;
    }
}
