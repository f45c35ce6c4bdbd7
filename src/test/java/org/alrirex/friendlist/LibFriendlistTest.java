/*
 * Opens LibFriendlist in a host activity against the server, with users and friendships made
 * beforehand through FriendsTestSupport, and drives its list, search field and filter as a user
 * would. The listener below plays the host app: it builds the library's network calls through
 * FriendsApi, records each navigation into host in the order it comes, and answers the filter
 * dialog at once with chosenFilter. Each test waits for server answers on the main looper and lays
 * the list out to make rows bind. After each test, settle lets answers still on the way arrive
 * before the next test starts.
 */
package org.alrirex.friendlist;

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

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.alrirex.appshareddata.network.factory.RetrofitBuilderFactory;
import org.alrirex.friendlist.controller.data.network.response.ResponseFriendList;
import org.alrirex.friendlist.controller.data.network.response.ResponseFriendsStatus;
import org.alrirex.friendlist.model.FriendListFilter;
import org.alrirex.friendlist.view.ui.dialog.listener.IDialogFilterListener;
import org.alrirex.friendlist.view.ui.dialog.listener.IDialogUserListener;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The friends list against the stand-in server. The test is the library's host: its requests go
 * out as ApiHappymama's friend calls do (same action and fields), and it answers the filter
 * dialog itself.
 */
@RunWith(RobolectricTestRunner.class)
public class LibFriendlistTest {

    /** ApiHappymama's two friends-list calls, as LibFriendsListener makes them. */
    interface FriendsApi {
        /**
         * Both calls post a form to the same path, and the action field selects what the server
         * does with it.
         */
        @POST("/v298/")
        @FormUrlEncoded
        Call<ResponseFriendList> requestFriends(@Field("action") String action, @Field("token") String token,
                                                @Field("page") long page, @Field("online") int online,
                                                @Field("name") String name);

        @POST("/v298/")
        @FormUrlEncoded
        Call<ResponseFriendsStatus> requestFriendsStatus(@Field("action") String action, @Field("token") String token);
    }

    /**
     * The host actions the library asked for, as short strings in call order, which the tests
     * compare directly.
     */
    private final List<String> host = new ArrayList<>();
    private final FriendsApi api = RetrofitBuilderFactory.create().build().create(FriendsApi.class);
    private String token;
    /**
     * A test sets this before it opens the filter, because the dialog stub hands it straight back
     * to the library.
     */
    private FriendListFilter chosenFilter;
    private IDialogUserListener userMenu;

    private final ILibFriendlistListener listener = new ILibFriendlistListener() {
        public void navigateFriends() { host.add("find friends"); }
        public void navigateUser(long userId) { host.add("user " + userId); }
        public void navigateMore() { }
        public void showChat(long userId) { host.add("chat " + userId); }
        public Call<ResponseFriendList> requestFriends(String action, String token, long page, int online, String name) {
            return api.requestFriends(action, token, page, online, name);
        }
        public String FRIENDS_STATUS() { return "friends_online"; }
        public Call<ResponseFriendsStatus> requestFriendsStatus(String action, String token) {
            return api.requestFriendsStatus(action, token);
        }
        public void removeFriend(long friendId) { host.add("remove " + friendId); }
        public String getAppAccessToken() { return token; }
        public String POST_SHARE_FRIEND_LIST() { return "friends_fulllist"; }
        // No dialog is shown. The stub records the online and offline counts the library passed
        // and selects chosenFilter synchronously, so the list reloads inside the click with no UI
        // step.
        public void showDialogFriendsFilter(int online, int offline, FriendListFilter current, IDialogFilterListener dialog) {
            host.add("filter " + online + "/" + offline);
            dialog.onFilterSelect(chosenFilter);
        }
        public void track(int action, int label, int category) { }
        // Records the request and keeps the dialog's listener in userMenu instead of answering it.
        public void showDialogUser(long userId, IDialogUserListener dialog) {
            host.add("menu " + userId);
            userMenu = dialog;
        }
    };

    private LibFriendlist lib;
    private FragmentActivity activity;
    private RecyclerView list;

    /**
     * Opening commits the library's fragment into the host's container. The list exists only after
     * the fragment's view is made, so the looper is run until rvItems can be found before it is
     * kept.
     */
    private void open(JsonObject user) throws Exception {
        token = token(user);
        activity = hostActivity();
        lib = new LibFriendlist(listener);
        lib.open(activity.getSupportFragmentManager(), containerId(activity));
        await(() -> activity.findViewById(R.id.rvItems) != null);
        list = activity.findViewById(R.id.rvItems);
    }

    /** Lays the list out tall enough to bind every row it holds (and so to ask for the next page). */
    private int rows() {
        // Measure and layout are called by hand at a fixed size. Returning the item count
        // afterwards lets one await both trigger loading of the next page and check how many rows
        // have arrived.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return list.getAdapter().getItemCount();
    }

    private String name(int position) {
        // The list is laid out first, because findViewHolderForAdapterPosition finds only holders
        // that are bound.
        rows();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(org.alrirex.postshared.R.id.tvName)).getText().toString();
    }

    @After
    public void letAnswersArrive() throws Exception {
        settle();
    }

    @Test
    public void pagesThroughAllFriends_andSearchesThemByName() throws Exception {
        // Twenty-four friends with zero-padded numbers plus one with a different name make 25
        // friends in all. Number 01 is expected first and the differently named friend last, at
        // position 24.
        JsonObject me = signUp("Алла");
        for (int i = 1; i <= 24; i++) {
            befriend(me, signUp(String.format("Белла %02d", i)));
        }
        befriend(me, signUp("Яна Иванова"));

        open(me);
        // The first page holds 20 rows. This await reads the count without any layout, so no
        // second page has been asked for yet.
        await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("Белла 01", name(0));
        // Each rows() call binds row 19, the last row of the first page, which asks for the next
        // page; 20 + 5 = 25 once that page arrives.
        await(() -> rows() == 25);
        assertEquals("Яна Иванова", name(24));

        ((EditText) activity.findViewById(R.id.etSearch)).setText("иван");
        // A lowercase part of the surname is expected to narrow the list to the one friend whose
        // name contains it, whatever the case. The await also checks that name, so a different
        // single row cannot pass.
        await(() -> rows() == 1 && name(0).equals("Яна Иванова"));
        // A non-empty query shows the clear button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivClear).getVisibility());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the row sends the host to that user's profile. Only the prefix is checked,
        // because the id comes from the server.
        assertTrue(host.get(0).startsWith("user "));
    }

    @Test
    public void withNoFriendsTheOnlyRowLeadsToFindingSome() throws Exception {
        // A new user with no friends. The list is expected to hold a single row, and that row is
        // not a friend.
        open(signUp("Алла"));
        await(() -> list.getAdapter().getItemCount() == 1);
        // The row has to be bound before its holder at position 0 can be found.
        rows();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("find friends", host.get(0));
    }

    @Test
    public void theTitleOffersTheOnlineFilter_whichKeepsOnlyFriendsOnline() throws Exception {
        JsonObject me = signUp("Алла");
        befriend(me, signUp("Вера"));
        // A user object built by hand with a fixed token and id 2 instead of signing up, so
        // befriend posts with these values. The assertions below expect this friend to count as
        // offline and the signed-up friend as online.
        JsonObject olga = new JsonObject();
        olga.addProperty("token", "token-olga");
        JsonObject olgaData = new JsonObject();
        olgaData.addProperty("id", 2);
        olga.add("data", olgaData);
        befriend(me, olga);

        open(me);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The filter is chosen before the tap, because the dialog stub returns it within the
        // click.
        chosenFilter = FriendListFilter.ONLINE;
        activity.findViewById(R.id.tvTitle).performClick();
        // The string 1/1 holds the online and offline counts the library passed to the dialog.
        // After the online filter only one row remains.
        await(() -> host.contains("filter 1/1") && rows() == 1);
        assertEquals("Вера", name(0));
    }

}
