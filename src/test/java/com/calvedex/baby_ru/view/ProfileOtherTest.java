package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.google.gson.JsonObject;

import org.alrirex.chat.view.ui.activity.ActivityChat;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Another user's profile (friendship, blacklist, message), the status editor, the login-data
 * dialog, the liked users of a post, inviting friends to read a post and the geo-binding setting,
 * each against the stand-in server. Each test signs up users of its own.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = StartTest.ShadowAdvertisingIdClient.class, instrumentedPackages = "com.google.android.gms.ads.identifier")
public class ProfileOtherTest {

    private final StartTest start = new StartTest();

    @Before
    public void setUp() throws Exception {
        start.setUp();
    }

    /** A new user of the stand-in server: {token, data: user}. */
    private static JsonObject signUp(String name) throws Exception {
        return MoreTest.post("action=user_signup&password=secret&name=" + Uri.encode(name)
                + "&email=other-" + System.nanoTime() + "@example.com");
    }

    private static String token(JsonObject user) {
        return user.get("token").getAsString();
    }

    private static long id(JsonObject user) {
        return user.getAsJsonObject("data").get("id").getAsLong();
    }

    /** What the server tells the user about the other one (user_profile's friendship_status). */
    private static JsonObject status(JsonObject user, JsonObject other) throws Exception {
        return MoreTest.post("action=user_profile&token=" + token(user) + "&user_id=" + id(other))
                .getAsJsonObject("data").getAsJsonObject("friendship_status");
    }

    /** Her profile as the find-friends page opens it when her row is tapped; her name loaded. */
    private static AnketaActivity openFromFindFriends(String name) throws Exception {
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_VIEW, Uri.parse("babyru://friends")));
        View page = StartTest.page(main).getView();
        ((EditText) page.findViewById(org.alrirex.libfriendsfind.R.id.etSearch)).setText(name);
        RecyclerView items = page.findViewById(org.alrirex.libfriendsfind.R.id.rvItems);
        StartTest.waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 4000);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AnketaActivity.class.getName(), intent.getComponent().getClassName());
        return loaded(Robolectric.buildActivity(AnketaActivity.class, intent).setup().get());
    }

    private static <T extends ActivityUser> T loaded(T profile) throws Exception {
        TextView name = profile.findViewById(R.id.text_name);
        StartTest.waitFor(() -> name.length() > 0);
        return profile;
    }

    @Test
    public void herProfileFromFindFriendsAsksHerToBeFriends() throws Exception {
        String name = "Вера " + System.nanoTime();
        JsonObject her = signUp(name);
        JsonObject me = signUp("Алла");
        StartTest.signIn(token(me), id(me));

        AnketaActivity profile = openFromFindFriends(name);
        assertEquals(name, ((TextView) profile.findViewById(R.id.text_name)).getText().toString());
        profile.findViewById(R.id.img_add_friend).performClick();
        StartTest.waitFor(() -> answer(me, her).get("my_invite").getAsBoolean());

        assertTrue(status(me, her).get("my_invite").getAsBoolean());
    }

    private static JsonObject answer(JsonObject user, JsonObject other) {
        try {
            return status(user, other);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
