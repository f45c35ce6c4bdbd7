/*
 * Opens LibFriendsFind in a host activity and drives its mutual-friend suggestions, name search,
 * paging and filter against the server, with users made through FriendsTestSupport. The listener
 * plays the host app: it sends the library's requests through SearchApi with the token and action
 * set here, records navigation, popups and friend requests into host in call order, and answers
 * the filter at once with fixed choices. Search words get a System.nanoTime suffix so that users
 * made by other tests or runs do not match. After each test, settle lets late answers arrive.
 */
package org.alrirex.libfriendsfind;

import static org.alrirex.friendlist.FriendsTestSupport.await;
import static org.alrirex.friendlist.FriendsTestSupport.befriend;
import static org.alrirex.friendlist.FriendsTestSupport.containerId;
import static org.alrirex.friendlist.FriendsTestSupport.hostActivity;
import static org.alrirex.friendlist.FriendsTestSupport.id;
import static org.alrirex.friendlist.FriendsTestSupport.settle;
import static org.alrirex.friendlist.FriendsTestSupport.signUp;
import static org.alrirex.friendlist.FriendsTestSupport.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.alrirex.appshareddata.network.factory.RetrofitBuilderFactory;
import org.alrirex.libfriendsfind.data.network.response.ResponseFriendList;
import org.alrirex.libfriendsfind.data.network.response.ResponseFriendListMutual;
import org.alrirex.libfriendsfind.model.FindFilter;
import org.alrirex.libfriendsfind.view.util.listener.IFindFilterListener;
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
 * Find friends against the stand-in server. The test is the library's host: its requests go out
 * as ApiHappymama's search calls do (same action and fields), and it answers the filter itself.
 */
@RunWith(RobolectricTestRunner.class)
public class LibFriendsFindTest {

    /** ApiHappymama's search calls, as LibFriendsFindListener makes them. */
    interface SearchApi {
        /**
         * Both calls post to the same path and the action field selects the operation. The search
         * sends the page, name and each filter choice as its own form field.
         */
        @POST("/v298/")
        @FormUrlEncoded
        Call<ResponseFriendList> requestUserSearch(@Field("token") String token, @Field("action") String action,
                                                   @Field("next_page") long page, @Field("city") String cityId,
                                                   @Field("user_age") String userAge, @Field("planning") boolean planning,
                                                   @Field("pregnant") boolean pregnant, @Field("mother") boolean mother,
                                                   @Field("name") String name);

        @POST("/v298/")
        @FormUrlEncoded
        Call<ResponseFriendListMutual> requestUsersFriendsMutual(@Field("token") String token, @Field("action") String action);
    }

    private final List<String> host = new ArrayList<>();
    private final SearchApi api = RetrofitBuilderFactory.create().build().create(SearchApi.class);
    /**
     * Set before the library opens, because every request reads it.
     */
    private String token;
    private FragmentActivity activity;

    private final ILibFriendsFindListener listener = new ILibFriendsFindListener() {
        public void navigateUser(long userId) { host.add("user " + userId); }
        public void navigateMore() { }
        // Answers synchronously with city id 3 and boolean choices that the filter test expects to
        // leave only the user made with cityId 3 and pregnant true.
        public void navigateFindFilter(FindFilter filter, IFindFilterListener callback) {
            host.add("filter");
            callback.onDataSelect("3", "Новосибирск", null, false, true, false);
        }
        // Records the text of the resource instead of its id, so tests compare the message a user
        // would see.
        public void showPopup(int resource) { host.add(activity.getString(resource)); }
        public Call<ResponseFriendList> requestUserSearch(long page, String cityId, String age, boolean planning,
                                                          boolean pregnant, boolean mother, String query) {
            return api.requestUserSearch(token, "user_newsearch", page, cityId, age, planning, pregnant, mother, query);
        }
        public Call<ResponseFriendListMutual> requestUsersFriendsMutual() {
            return api.requestUsersFriendsMutual(token, "friends_mutual");
        }
        public void requestFriendAdd(long userId) { host.add("add " + userId); }
        public void track(int category, int label, int event) { }
        public Context getContext() { return activity.getApplicationContext(); }
    };

    private LibFriendsFind lib;
    private RecyclerView list;

    /**
     * Opens the library the same way as the friends-list test: the list is looked up only once the
     * fragment's view exists.
     */
    private void open(JsonObject user) throws Exception {
        token = token(user);
        activity = hostActivity();
        lib = new LibFriendsFind(listener);
        lib.open(activity.getSupportFragmentManager(), containerId(activity));
        await(() -> activity.findViewById(R.id.rvItems) != null);
        list = activity.findViewById(R.id.rvItems);
    }

    /**
     * Lays out every row, so the last bound row can ask for the next page, and returns the count
     * for use inside await.
     */
    private int rows() {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return list.getAdapter().getItemCount();
    }

    /**
     * Layout comes first, because only bound holders can be found.
     */
    private View row(int position) {
        rows();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /**
     * Setting the text on its own starts the search: no key or button press is sent.
     */
    private void search(String query) {
        ((EditText) activity.findViewById(R.id.etSearch)).setText(query);
    }

    @After
    public void letAnswersArrive() throws Exception {
        settle();
    }

    @Test
    public void opensWithTheInviteLinkAndPeopleWithMutualFriends() throws Exception {
        // A chain of friendships. The friend's friend is not yet a friend of the opening user, has
        // one mutual friend, and is the expected suggestion.
        JsonObject me = signUp("Алла");
        JsonObject friend = signUp("Вера");
        JsonObject friendsFriend = signUp("Галя");
        befriend(me, friend);
        befriend(friend, friendsFriend);

        open(me);
        // Two rows are expected: row 0 holds the invite link and row 1 the suggestion.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Галя", text(1, org.alrirex.postshared.R.id.tvName));
        // The row shows its mutual-friend count in the city field.
        assertEquals("Общих друзей: 1", text(1, org.alrirex.postshared.R.id.tvCity));

        // Copying puts the app's share link on the clipboard and asks the host for a confirmation
        // popup, which becomes the first host entry.
        row(0).findViewById(R.id.tvLinkCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.getString(org.alrirex.appshareddata.R.string.app_link_share),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Ссылка скопирована", host.get(0));

        // The add button asks the host to send a friend request with the suggested user's id.
        row(1).findViewById(R.id.ivAdd).performClick();
        assertEquals("add " + id(friendsFriend), host.get(1));
    }

    @Test
    public void searchesByName_pagesThroughMatches_andShowsWhenNoOneMatches() throws Exception {
        // A unique word makes these 22 users the only matches. That is more than the page of 20,
        // so a second page is needed.
        String word = "Ш" + System.nanoTime();
        for (int i = 1; i <= 22; i++) {
            signUp(String.format("Кира %s %02d", word, i));
        }
        open(signUp("Алла"));
        search(word);
        // The first page holds 20 matches, led by number 01.
        await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("Кира " + word + " 01", text(0, org.alrirex.postshared.R.id.tvName));
        // Layout binds row 19, which asks for the remaining 2 matches.
        await(() -> rows() == 22);

        // A word nobody has leaves a single row, a plain TextView whose message takes the place of
        // the results.
        search(word + "нет");
        await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(((TextView) row(0)).getText().toString().startsWith("Никого"));
    }

    @Test
    public void aSearchTypedWhileMutualFriendsLoadKeepsItsResults() throws Exception {
        String word = "Э" + System.nanoTime();
        signUp("Оля " + word);
        JsonObject me = signUp("Алла");
        JsonObject friend = signUp("Вера");
        befriend(me, friend);
        befriend(friend, signUp("Галя"));

        // Opened by hand instead of with open. executePendingTransactions creates the list at
        // once, so the search is typed before the answer for the mutual-friend suggestions has
        // come back.
        token = token(me);
        activity = hostActivity();
        lib = new LibFriendsFind(listener);
        lib.open(activity.getSupportFragmentManager(), containerId(activity));
        activity.getSupportFragmentManager().executePendingTransactions();
        list = activity.findViewById(R.id.rvItems);
        search(word);
        await(() -> list.getAdapter().getItemCount() > 0);
        // settle lets the later mutual-friend answer arrive; the search result must still be the
        // only row afterwards.
        settle();
        assertEquals(1, rows());
        assertEquals("Оля " + word, text(0, org.alrirex.postshared.R.id.tvName));
    }

    @Test
    public void theFilterNarrowsTheSearchToCityAndStatus() throws Exception {
        String word = "Щ" + System.nanoTime();
        // Extra sign-up fields set each user's city and status. Two users share city 3 with
        // different statuses, and the third is pregnant in city 1.
        signUp("Ира " + word, "cityId", "3", "pregnant", "true");
        signUp("Лена " + word, "cityId", "3", "mother", "true");
        signUp("Нина " + word, "cityId", "1", "pregnant", "true");
        open(signUp("Алла"));
        search(word);
        await(() -> list.getAdapter().getItemCount() == 3);

        // The filter stub answers within the click, so the options hint is already hidden when it
        // is checked.
        activity.findViewById(R.id.ivFilter).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.tvOptionsHint).getVisibility());
        // Only the user in city 3 who is pregnant is expected to remain.
        await(() -> list.getAdapter().getItemCount() == 1 && rows() == 1);
        assertEquals("Ира " + word, text(0, org.alrirex.postshared.R.id.tvName));
    }
}
