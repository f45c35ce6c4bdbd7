package com.calvedex.baby_ru.app;

import com.android.volley.RequestQueue;
import com.calvedex.baby_ru.server.MyVolley;

import de.greenrobot.event.EventBus;

import org.alrirex.chat.ChatLib;
import org.alrirex.storage.LibStorage;
import org.robolectric.util.ReflectionHelpers;

/**
 * BabyApplication as the tests run it (robolectric.properties). Robolectric makes a new Application
 * for each test in one JVM and ends it with onTerminate, where a phone would end the process; what
 * the process end stops must stop here, or the app of an earlier test keeps working in the later
 * ones: the JVM-wide EventBus starts anew (else each later test's app coming to the foreground makes
 * the earlier apps reconnect their chats, whose callbacks are gone, and main screens that never
 * reached onStop take the later tests' events), its chat socket closes as when the app goes to the
 * background, the answers still on their way to its Volley queue are dropped and the queue goes
 * (MyVolley keeps one for the JVM, and an own profile's late answer set a later test's current user),
 * its user is signed out (Config and Preference keep the user for the JVM, not for one test's data),
 * LibStorage lets go of its files (it keeps the first app's context, weakly, for good; the next
 * test's app gets a storage of its own files) and the snackbar queue starts empty (a snackbar an
 * earlier test left showing never times out, so a later one waited behind it, held weakly, and a GC
 * meanwhile dropped it unshown).
 */
public class TestBabyApplication extends BabyApplication {

    @Override
    public void onTerminate() {
        onEvent(new EventAppVisibilityChanged(false));
        RequestQueue volley = ReflectionHelpers.getStaticField(MyVolley.class, "mRequestQueue");
        if (volley != null) {
            volley.cancelAll(request -> true);
            volley.stop();
            ReflectionHelpers.setStaticField(MyVolley.class, "mRequestQueue", null);
        }
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        Config.setCurrentUser(null);
        Config.setAppAccessToken(null);
        ReflectionHelpers.setStaticField(LibStorage.class, "cacheStorage", null);
        // ChatLib.getInstance() no longer hands this app's library to a later test
        ReflectionHelpers.setStaticField(ChatLib.class, "instance", null);
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        super.onTerminate();
    }
}
