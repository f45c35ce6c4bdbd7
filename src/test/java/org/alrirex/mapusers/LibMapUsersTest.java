package org.alrirex.mapusers;

import static org.alrirex.friendlist.FriendsTestSupport.await;
import static org.alrirex.friendlist.FriendsTestSupport.containerId;
import static org.alrirex.friendlist.FriendsTestSupport.hostActivity;
import static org.alrirex.friendlist.FriendsTestSupport.id;
import static org.alrirex.friendlist.FriendsTestSupport.post;
import static org.alrirex.friendlist.FriendsTestSupport.settle;
import static org.alrirex.friendlist.FriendsTestSupport.signUp;
import static org.alrirex.friendlist.FriendsTestSupport.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.internal.CreatorImpl;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The map of users around against the stand-in server; the device's Google Maps is the
 * CreatorImpl stand-in, the host's callbacks are the test's.
 */
@RunWith(RobolectricTestRunner.class)
public class LibMapUsersTest {

    private String openedProfile;
    private final ILibMapCallback callback = new ILibMapCallback() {
        public void openProfile(int userId) { openedProfile = "profile " + userId; }
        public void openChat(int userId) { openedProfile = "chat " + userId; }
        public void openUrl(String url) { }
    };
    private LibMapUsers lib;

    @Before
    public void installMaps() throws Exception {
        CreatorImpl.install();
    }

    /** Somewhere no other test puts anyone. */
    private final double latitude = 40 + Math.random() * 20;
    private final double longitude = Math.random() * 100;

    /** A user whose home is north and east of that place by the degrees given. */
    private JsonObject userAt(String name, double north, double east) throws Exception {
        JsonObject user = signUp(name);
        post("action", "user_sethomelocation", "token", token(user),
                "latitude", String.valueOf(latitude + north), "longitude", String.valueOf(longitude + east));
        return user;
    }

    private FragmentActivity openMap(JsonObject user) {
        FragmentActivity activity = hostActivity();
        lib = new LibMapUsers();
        lib.listener(callback).openMap(activity.getSupportFragmentManager(), containerId(activity), token(user));
        return activity;
    }

    @After
    public void letAnswersArrive() throws Exception {
        settle();
    }

    @Test
    public void showsTheUsersAround_tappingOneOpensHerCardAndProfile() throws Exception {
        JsonObject me = userAt("Алла", 0, 0);
        JsonObject near = userAt("Вера", 0.01, 0);
        userAt("Галя", 0.1, 0);

        openMap(me);
        await(() -> !CreatorImpl.markers().isEmpty());

        assertEquals(1, CreatorImpl.markers().size());
        LatLng marker = CreatorImpl.markers().get(0);
        assertEquals(latitude + 0.01, marker.latitude, 1e-4);
        assertTrue(CreatorImpl.clickMarker(0));
        await(() -> ShadowDialog.getLatestDialog() != null);
        View card = ShadowDialog.getLatestDialog().findViewById(R.id.tvUsername).getRootView();
        assertEquals("Вера", ((TextView) card.findViewById(R.id.tvUsername)).getText().toString());
        assertEquals(String.format("%.1f км от вас", 1.1f), ((TextView) card.findViewById(R.id.tvDistance)).getText().toString());

        card.findViewById(R.id.ivAvatar).performClick();
        assertEquals("profile " + id(near), openedProfile);
    }

    @Test
    public void noOneIsAroundAUserWithoutAPlace() throws Exception {
        userAt("Вера", 0, 0);
        JsonObject nowhere = signUp("Дина");
        JsonObject answer = post("action", "campaign_radiussearch", "token", token(nowhere), "radius", "6200");
        assertEquals(0, answer.getAsJsonArray("participants").size());
    }
}
