/*
 * Drives the NotificationsLib screen in a Robolectric host activity, against the server that the
 * friend-list test helpers call. Each test creates users and links them through post calls, then
 * opens the library with one user's token. It taps rows and checks both the list and the event
 * data the server returns. open sets activity, lib and list, so it must run before row or any
 * check on the list.
 */
package org.alrirex.notifications;

import static org.alrirex.friendlist.FriendsTestSupport.await;
import static org.alrirex.friendlist.FriendsTestSupport.befriend;
import static org.alrirex.friendlist.FriendsTestSupport.containerId;
import static org.alrirex.friendlist.FriendsTestSupport.hostActivity;
import static org.alrirex.friendlist.FriendsTestSupport.id;
import static org.alrirex.friendlist.FriendsTestSupport.post;
import static org.alrirex.friendlist.FriendsTestSupport.settle;
import static org.alrirex.friendlist.FriendsTestSupport.signUp;
import static org.alrirex.friendlist.FriendsTestSupport.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The notifications page against the stand-in server, with the test as the host's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsLibTest {

    /**
     * Filled by the callback below; the tests look only for the "all read" entry.
     */
    private final List<String> opened = new ArrayList<>();
    private final INotificationsLibCallback callback = new INotificationsLibCallback() {
        public void onNotificationMarkAsReadAll(int notificationType) { opened.add("all read"); }
        public void onNotificationMarkAsRead() { }
        public void onClickBack() { }
        public void openPhoto(Context context, long ownerId, long photoId) { }
        public void openPost(Context context, long ownerId, long postId, long fromUserId, long toUserId) {
            opened.add("post " + ownerId + "/" + postId);
        }
        public void openProfile(Context context, int userId) { }
        public void openCalendar(Context context) { }
        public void onClickUserChat(Context context, int userInterlocutorId) { }
    };
    private final INotificationsLibAnalyticsCallback tracking = new INotificationsLibAnalyticsCallback() {
        public void trackEvent(int eventStringId) { }
        public void trackEventFriendRequest(int eventStringId) { }
    };
    private NotificationsLib lib;
    private FragmentActivity activity;
    private RecyclerView list;

    /**
     * Each call builds a new activity and library and replaces all three fields, so a second open
     * in one test starts a fresh screen. The list is kept only after the wait finds rvData in the
     * activity.
     */
    private void open(String token) throws Exception {
        activity = hostActivity();
        lib = new NotificationsLib(callback, tracking);
        lib.with(activity, token).open(activity.getSupportFragmentManager(), containerId(activity));
        await(() -> activity.findViewById(R.id.rvData) != null);
        list = activity.findViewById(R.id.rvData);
    }

    /**
     * RecyclerView creates view holders only during layout, so the list is measured and laid out
     * at 1080 by 4000 pixels before the lookup. A position outside the laid-out rows gives a null
     * holder, and reading itemView then throws a NullPointerException.
     */
    private View row(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the user's event data from the server with last_id 0, whatever the screen currently
     * shows.
     */
    private JsonObject events(JsonObject user) throws Exception {
        return post("action", "user_getevents", "token", token(user), "last_id", "0").getAsJsonObject("data");
    }

    /**
     * Runs settle after every test, including failed ones, before the next test opens a new
     * screen.
     */
    @After
    public void letAnswersArrive() throws Exception {
        settle();
    }

    @Test
    public void acceptAndDeclineFriendRequests_thenMarkAllRead() throws Exception {
        JsonObject me = signUp("Алла");
        JsonObject first = signUp("Вера");
        JsonObject second = signUp("Дина");
        // Two other users send friend requests to the first user, so that user's screen should
        // list both requests.
        post("action", "friends_add", "token", token(first), "friend_id", String.valueOf(id(me)));
        post("action", "friends_add", "token", token(second), "friend_id", String.valueOf(id(me)));

        open(token(me));
        // Three items means the two requests plus one more row. The single-request test below
        // shows that row is a title: with one request the count is 2, and after accepting it the
        // count drops to 0.
        await(() -> list.getAdapter().getItemCount() == 3);
        // Row 1 is the first request under the title. Accepting it must leave the title plus one
        // request, which is 2 items.
        row(1).findViewById(R.id.tvAccept).performClick();
        await(() -> list.getAdapter().getItemCount() == 2);
        // Declining the remaining request must leave the server with no pending friend requests
        // for this user.
        row(1).findViewById(R.id.tvDecline).performClick();
        await(() -> events(me).getAsJsonArray("friend_requests").size() == 0);

        // After one accept and one decline, the only friend must be the user whose request was
        // accepted.
        JsonArray friends = post("action", "friends_fulllist", "token", token(me), "page", "0", "online", "-1").getAsJsonArray("friends");
        assertEquals(1, friends.size());
        assertEquals(id(first), friends.get(0).getAsJsonObject().get("id").getAsLong());
        // Vera is told her request was accepted.
        assertEquals(30, events(first).getAsJsonArray("history").get(0).getAsJsonObject().get("type").getAsInt());

        // This share by the accepted friend adds to the first user's events before the screen is
        // reopened and must show 2 items again.
        post("action", "posts_share", "token", token(first), "user_ids[]", String.valueOf(id(me)),
                "post_id", "1", "owner_id", "1", "message", "");
        open(token(me));
        await(() -> list.getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.tvMarkRead).performClick();
        await(() -> opened.contains("all read"));
        // Tapping mark-read must reach the callback, and on the server the newest history entry
        // must be marked read.
        assertTrue(events(me).getAsJsonArray("history").get(0).getAsJsonObject().get("is_read").getAsBoolean());
    }

    @Test
    public void acceptingTheOnlyFriendRequestLeavesNoTitle() throws Exception {
        JsonObject me = signUp("Алла");
        post("action", "friends_add", "token", token(signUp("Вера")), "friend_id", String.valueOf(id(me)));

        // With a single request the list holds a title and that request. Accepting it must clear
        // both rows, not leave the title behind.
        open(token(me));
        await(() -> list.getAdapter().getItemCount() == 2);
        row(1).findViewById(R.id.tvAccept).performClick();
        await(() -> events(me).getAsJsonArray("friend_requests").size() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aRefusedRequestShowsTheServersMessage() throws Exception {
        // The server refuses the unknown token. The toast must join a fixed first line and the
        // server's message with a newline, and the progress bar must be hidden after the failure.
        open("no-such-token");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Не удалось выполнить запрос\nНеобходимо авторизоваться", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.pbNotifications).getVisibility());
    }
}
