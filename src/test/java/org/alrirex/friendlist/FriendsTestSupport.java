package org.alrirex.friendlist;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * For the friends-area tests: the stand-in server's actions called directly (to make the users,
 * friendships and events a test starts from), waiting for the app's answers, and a host activity.
 */
public final class FriendsTestSupport {

    private FriendsTestSupport() {
    }

    /** POSTs the form (field, value, field, value, …) to the stand-in server; its JSON answer. */
    public static JsonObject post(String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder()
                .url(System.getProperty("babyru.server") + "/v298/").post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** A new user of the stand-in server (name, unique e-mail): {token, data: user}. */
    public static JsonObject signUp(String name, String... profile) throws Exception {
        String[] fields = new String[8 + profile.length];
        String[] base = {"action", "user_signup", "name", name,
                "email", "u" + System.nanoTime() + "@example.com", "password", "secret"};
        System.arraycopy(base, 0, fields, 0, 8);
        System.arraycopy(profile, 0, fields, 8, profile.length);
        return post(fields);
    }

    public static String token(JsonObject user) {
        return user.get("token").getAsString();
    }

    public static long id(JsonObject user) {
        return user.getAsJsonObject("data").get("id").getAsLong();
    }

    /** a asks b to be friends and b accepts. */
    public static void befriend(JsonObject a, JsonObject b) throws Exception {
        post("action", "friends_add", "token", token(a), "friend_id", String.valueOf(id(b)));
        post("action", "friends_add", "token", token(b), "friend_id", String.valueOf(id(a)));
    }

    /** Runs the main looper until the condition holds (the app's network answers come there). */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Lets the answers still on their way arrive while this test's objects are alive (the
     * libraries hold their parts weakly, and the next test's looper would get them).
     */
    public static void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A started activity whose content is one empty container, for a library to open into. */
    public static FragmentActivity hostActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        return activity;
    }

    public static int containerId(FragmentActivity activity) {
        return ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getId();
    }
}
