/*
 * Drives the friends, find-friends, map and notifications pages of the main screen, and the push
 * service, against the server reached through MoreTest.post form requests. Most tests create fresh
 * accounts with signUp and set up their links by direct requests before signing in and starting
 * ActivityPageMain, so they don't rely on each other's data. receivedPushesRaiseTheirBadges
 * instead uses a preset account. Pages are reached through the More list, deep-link URIs or an
 * intent extra, and StartTest.page names the current fragment. count returns -1 while a page view
 * or adapter is missing, which keeps waitFor polling, and row lays out a list anew before taking a
 * row from it.
 */
package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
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
import com.calvedex.baby_ru.services.FirebaseNotificationService;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.fragment.FragmentPageFindFriends;
import com.calvedex.baby_ru.view.fragment.FragmentPageFriends;
import com.calvedex.baby_ru.view.fragment.FragmentPageMap;
import com.calvedex.baby_ru.view.fragment.FragmentPageNotifications;
import com.google.android.gms.maps.internal.CreatorImpl;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.alrirex.chat.view.ui.activity.ActivityChat;
import org.alrirex.post.view.ui.activity.ActivityPost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * The friends, find-friends, map and notifications pages of the main screen with the app's
 * listeners of their libraries, and a received push's badge.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = StartTest.ShadowAdvertisingIdClient.class, instrumentedPackages = "com.google.android.gms.ads.identifier")
public class FriendsHostTest {

    /**
     * One StartTest instance per test object, whose setUp runs before each test.
     */
    private final StartTest start = new StartTest();

    @Before
    public void setUp() throws Exception {
        start.setUp();
    }

    /** A new user of the stand-in server: {token, data: user}. */
    private static JsonObject signUp(String name) throws Exception {
        // The nanoTime email makes each signup unique. Uri.encode escapes the Cyrillic name for
        // the form body.
        return MoreTest.post("action=user_signup&password=secret&name=" + Uri.encode(name)
                + "&email=friends-" + System.nanoTime() + "@example.com");
    }

    private static String token(JsonObject user) {
        return user.get("token").getAsString();
    }

    /**
     * The user's id is read from data.id of the signup answer.
     */
    private static long id(JsonObject user) {
        return user.getAsJsonObject("data").get("id").getAsLong();
    }

    private static void signIn(JsonObject user) {
        StartTest.signIn(token(user), id(user));
    }

    private static RecyclerView list(ActivityPageMain main, int id) {
        View page = StartTest.page(main).getView();
        // The page's view is null before the fragment has created it, so this returns null rather
        // than throwing.
        return page == null ? null : page.findViewById(id);
    }

    private static int count(ActivityPageMain main, int id) {
        RecyclerView list = list(main, id);
        // -1 marks a list that isn't there yet, which keeps it apart from an empty list with 0
        // rows.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row at the position, the list laid out anew (its rows change between frames). */
    private static View row(ActivityPageMain main, int id, int position) {
        RecyclerView list = list(main, id);
        // The list is laid out again at 1080 by 4000 px on every call, so holders reflect the
        // latest data; a null list throws here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void friendsPageListsFriendsWhoseMenuWritesToAndRemovesOne() throws Exception {
        JsonObject me = signUp("Алла");
        JsonObject friend = signUp("Вера");
        // Both directions are added so that each account lists the other as a friend.
        MoreTest.post("action=friends_add&token=" + token(me) + "&friend_id=" + id(friend));
        MoreTest.post("action=friends_add&token=" + token(friend) + "&friend_id=" + id(me));
        // The friend's week 12 profile is what the row shows as "12 неделя".
        MoreTest.post("action=user_profileupdatexl&token=" + token(friend) + "&pregnant=true&current_week=12&current_day=6");
        signIn(me);
        ActivityPageMain main = MoreTest.openMore();

        // the More list's "my friends" row, under the user's header
        MoreTest.list(main, R.id.rvItems).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(StartTest.page(main) instanceof FragmentPageFriends);
        int items = org.alrirex.friendlist.R.id.rvItems;
        // Waits until exactly the one friend is listed.
        StartTest.waitFor(() -> count(main, items) == 1);
        assertEquals("12 неделя", ((TextView) row(main, items, 0).findViewById(org.alrirex.postshared.R.id.tvState)).getText().toString());
        // Taken once and clicked twice below, first to write to the friend and then to remove her.
        View ivMore = row(main, items, 0).findViewById(org.alrirex.postshared.R.id.ivMore);

        ivMore.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage).performClick();
        // Reads the start recorded on the activity's own shadow.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityChat.class.getName(), chat.getComponent().getClassName());

        ivMore.performClick();
        // tvRemove opens an AlertDialog, and its positive button confirms the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRemove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Counts the friends on the server, not in the list.
        StartTest.waitFor(() -> friends(me) == 0);
        assertEquals(0, friends(me));
    }


    @Test
    public void findFriendsFilterOfTheAppNarrowsTheSearchToAStatus() throws Exception {
        // The unique word makes the search match only the two accounts created below.
        String word = "Ф" + System.nanoTime();
        // One account is flagged pregnant and the other, below, mother, so the status filter can
        // tell them apart.
        MoreTest.post("action=user_signup&password=secret&pregnant=true&name=" + Uri.encode("Ира " + word)
                + "&email=friends-" + System.nanoTime() + "@example.com");
        MoreTest.post("action=user_signup&password=secret&mother=true&name=" + Uri.encode("Лена " + word)
                + "&email=friends-" + System.nanoTime() + "@example.com");
        signIn(signUp("Алла"));
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_VIEW, Uri.parse("babyru://friends")));
        int items = org.alrirex.libfriendsfind.R.id.rvItems;
        ((EditText) StartTest.page(main).getView().findViewById(org.alrirex.libfriendsfind.R.id.etSearch)).setText(word);
        // Both new accounts must appear before the filter is applied.
        StartTest.waitFor(() -> count(main, items) == 2);

        main.findViewById(org.alrirex.libfriendsfind.R.id.ivFilter).performClick();
        // Opens the status choice, picks pregnant, waits for the filter dialog to show again with
        // tvStatusSelect, and then confirms with ivCheck.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvStatusSelect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvStatusPregnant).performClick();
        StartTest.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvStatusSelect) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ivCheck).performClick();
        StartTest.waitFor(() -> count(main, items) == 1);

        // Only the pregnant account is left.
        assertEquals("Ира " + word, ((TextView) row(main, items, 0).findViewById(org.alrirex.postshared.R.id.tvName)).getText().toString());
    }

    /** The newest event of the user's history (the invitation) is read on the server. */
    private static boolean invitationRead(JsonObject user) {
        // Takes history[0] as the newest event and reads its is_read flag.
        return answer("action=user_getevents&last_id=0&token=" + token(user)).getAsJsonObject("data")
                .getAsJsonArray("history").get(0).getAsJsonObject().get("is_read").getAsBoolean();
    }

    private static int friends(JsonObject user) {
        // Counts only the friends array of page 0.
        return answer("action=friends_fulllist&page=0&online=-1&token=" + token(user)).getAsJsonArray("friends").size();
    }

    /**
     * Wraps checked exceptions in AssertionError, so the helpers can be called from waitFor
     * lambdas without a try block.
     */
    private static JsonObject answer(String form) {
        try {
            return MoreTest.post(form);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The index of the map's marker at that place, or -1. */
    private static int marker(double latitude, double longitude) {
        // Compares against the markers recorded by CreatorImpl within 1e-4 degrees, far below the
        // 0.01 and 0.1 offsets used here.
        for (int i = 0; i < CreatorImpl.markers().size(); i++) {
            if (Math.abs(CreatorImpl.markers().get(i).latitude - latitude) < 1e-4 && Math.abs(CreatorImpl.markers().get(i).longitude - longitude) < 1e-4) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void mapShowsTheUsersAroundAndOneOpensHerProfile() throws Exception {
        // A random home in latitude 40 to 60 and longitude 0 to 100 keeps this run's users from
        // sharing a location with users from earlier runs.
        double latitude = 40 + Math.random() * 20, longitude = Math.random() * 100;
        JsonObject me = signUp("Алла");
        JsonObject near = signUp("Вера");
        MoreTest.post("action=user_sethomelocation&token=" + token(me) + "&latitude=" + latitude + "&longitude=" + longitude);
        // The near user is 0.01 degrees north of the own home and the far one 0.1, and only the
        // near user is expected to get a marker.
        MoreTest.post("action=user_sethomelocation&token=" + token(near) + "&latitude=" + (latitude + 0.01) + "&longitude=" + longitude);
        JsonObject far = signUp("Галя");
        MoreTest.post("action=user_sethomelocation&token=" + token(far) + "&latitude=" + (latitude + 0.1) + "&longitude=" + longitude);
        signIn(me);

        // The campaigns deep link opens the map page.
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_VIEW, Uri.parse("babyru://campaigns/CAMPAIGN_SERVICE_MOMS_AROUND")));
        assertTrue(StartTest.page(main) instanceof FragmentPageMap);
        // the campaign of the server's data brings the map's button
        TextView campaign = main.findViewById(org.alrirex.mapusers.R.id.tvButtonCampaign);
        // Waits for both the near marker and the visible campaign button, since they may arrive
        // separately.
        StartTest.waitFor(() -> marker(latitude + 0.01, longitude) >= 0 && campaign.getVisibility() == View.VISIBLE);
        assertEquals("Сдать анализы", campaign.getText().toString());
        assertEquals(-1, marker(latitude + 0.1, longitude));
        assertEquals(-1, marker(latitude, longitude));

        // clickMarker reports whether a marker at that index was clicked.
        assertTrue(CreatorImpl.clickMarker(marker(latitude + 0.01, longitude)));
        StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(org.alrirex.mapusers.R.id.tvUsername) != null);
        TextView name = ShadowDialog.getLatestDialog().findViewById(org.alrirex.mapusers.R.id.tvUsername);
        assertEquals("Вера", name.getText().toString());
        // Uses the same format call, so the decimal separator follows the default locale on both
        // sides.
        assertEquals(String.format("%.1f км от вас", 1.1f),
                ((TextView) name.getRootView().findViewById(org.alrirex.mapusers.R.id.tvDistance)).getText().toString());
        name.getRootView().findViewById(org.alrirex.mapusers.R.id.ivAvatar).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(AnketaActivity.class.getName(), profile.getComponent().getClassName());
        // MoreTest.backToMore moves the main screen back to the More page.
        MoreTest.backToMore(main);
    }

    @Test
    public void notificationsPageListsTheEventsAndOneOpensItsPostAndIsRead() throws Exception {
        JsonObject me = signUp("Алла");
        JsonObject friend = signUp("Галя");
        MoreTest.post("action=friends_add&token=" + token(me) + "&friend_id=" + id(friend));
        MoreTest.post("action=friends_add&token=" + token(friend) + "&friend_id=" + id(me));
        // The friend shares post 1 with the new user, which puts the invitation event into her
        // notifications.
        MoreTest.post("action=posts_share&token=" + token(friend) + "&user_ids[]=" + id(me) + "&post_id=1&owner_id=1&message=");
        signIn(me);

        // The extra type "friends" opens the main screen on the notifications page.
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN).putExtra("type", "friends"));
        assertTrue(StartTest.page(main) instanceof FragmentPageNotifications);
        int data = org.alrirex.notifications.R.id.rvData;
        StartTest.waitFor(() -> count(main, data) >= 2);
        View invitation = null;
        // Keeps the last row whose message matches. If none matches, invitation stays null and the
        // click below throws.
        for (int i = 0; i < count(main, data); i++) {
            TextView message = row(main, data, i).findViewById(org.alrirex.notifications.R.id.tvMessage);
            if (message != null && message.getText().toString().equals("Галя приглашает вас прочитать запись")) {
                invitation = row(main, data, i);
            }
        }

        invitation.performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPost.class.getName(), post.getComponent().getClassName());
        // Marking the event read happens on the server after the click, so the check polls.
        StartTest.waitFor(() -> invitationRead(me));
        assertTrue(invitationRead(me));
    }

    @Test
    public void receivedPushesRaiseTheirBadges() throws Exception {
        StartTest.signIn("token-olga", 2);
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        // The badge texts are read after the ivMenuMore click.
        main.findViewById(R.id.ivMenuMore).performClick();
        TextView chat = main.findViewById(R.id.tvNotificationChat);
        TextView feed = main.findViewById(R.id.tvNotificationFeed);
        // The badge texts are parsed as integers later, so text that isn't a number would throw
        // NumberFormatException.
        String chatBefore = chat.getText().toString();
        String feedBefore = feed.getText().toString();
        // setupService creates the service and runs its onCreate before messages are fed in.
        FirebaseNotificationService service = Robolectric.setupService(FirebaseNotificationService.class);

        // A "message" push is expected to raise the chat badge and a "friends" push the feed
        // badge, each by one.
        service.onMessageReceived(new RemoteMessage.Builder("stand-in").addData("type", "message").build());
        service.onMessageReceived(new RemoteMessage.Builder("stand-in").addData("type", "friends").build());
        // Waits only for the feed badge, which the second push changes; the chat badge is checked
        // without waiting.
        StartTest.waitFor(() -> false == feed.getText().toString().equals(feedBefore));

        assertEquals(Integer.parseInt(chatBefore) + 1, Integer.parseInt(chat.getText().toString()));
        assertEquals(Integer.parseInt(feedBefore) + 1, Integer.parseInt(feed.getText().toString()));
    }
}
