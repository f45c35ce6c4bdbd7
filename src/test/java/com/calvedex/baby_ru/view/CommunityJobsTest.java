/*
 * Robolectric tests of a community's page and what hangs off it, plus the history tab and the
 * profile editor's city search. Most tests open the page through a babyru link given to
 * ActivityPageMain, build CommunityDetailsActivity from the recorded intent, and lay out its posts
 * list by hand so that rows exist. Rows are then found by the text they show. Changes are checked
 * against the server's own replies through MoreTest.post, so data added here, such as a poll from
 * addPoll or a join, are read back rather than assumed. The type helper moves the main looper
 * clock 800 ms forward after each text change, so delayed searches run.
 */
package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.fragment.FragmentPageHistory;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.alrirex.post.view.ui.activity.ActivityPost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;

/**
 * A community's own page (opened from a link): its posts, a poll, a post, its members, the filter
 * and the search of its posts; leaving a community; the "what's new" tab; the city search of the
 * profile editor. Against the stand-in server (Anna, seeded, is a member of "Мамы Москвы").
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    private final StartTest start = new StartTest();

    @Before
    public void setUp() throws Exception {
        start.setUp();
        // Every test starts as a guest, and those that need a member sign in themselves.
        Config.setAppAccessToken(null);
        Config.setCurrentUser(null);
    }

    /** The community page a babyru link opens from the app's start; its posts once loaded (the header row first). */
    private static CommunityDetailsActivity openByLink(String link) throws Exception {
        // The link goes in as ACTION_VIEW on the app's start; the main screen routes it and
        // records the community screen as the next activity.
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        Intent intent = MoreTest.next(main);
        assertEquals(CommunityDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The screen is built from that intent, so the community id it carries reaches the page.
        CommunityDetailsActivity community = Robolectric.buildActivity(CommunityDetailsActivity.class, intent).setup().get();
        RecyclerView posts = posts(community);
        // More than one item means the header row and at least one post have loaded.
        StartTest.waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 1);
        return community;
    }

    /** The page's list laid out; the next page it then asks for (none: the seed's posts fit one) has come. */
    private static RecyclerView posts(Activity community) throws InterruptedException {
        RecyclerView posts = community.findViewById(R.id.list_posts);
        View progress = community.findViewById(R.id.my_progress);
        // Two passes: laying out the list can make it ask for another page, shown by my_progress.
        // The second pass lays out whatever that request added and waits for it to end too.
        for (int layout = 0; layout < 2; layout++) {
            posts.measure(0, 0);
            // The tall height lets all the seeded posts be bound as children, which rowWith relies
            // on.
            posts.layout(0, 0, 480, 4000);
            shadowOf(Looper.getMainLooper()).idle();
            StartTest.waitFor(() -> progress.getVisibility() != View.VISIBLE);
        }
        return posts;
    }

    /** Anna's poll in "Мамы Москвы": one question, single choice, two answers. */
    private static void addPoll() throws Exception {
        // The poll list as JSON: a question name, its type (1 here, 2 in the second poll of the
        // rebind test) and the answer texts.
        String opros = "[{\"name\":\"Когда пошли?\",\"type\":1,\"questions\":[\"До года\",\"После года\"]}]";
        // The JSON is URL-encoded because it travels as one form field; the post is made straight
        // against the server, with no UI.
        MoreTest.post("action=posts_addpost&token=token-anna&title=Опрос&text=Когда&community=1&opros="
                + URLEncoder.encode(opros, "UTF-8"));
    }

    /** The row of the list whose views show the text. */
    private static View rowWith(RecyclerView list, String text) {
        // findViewsWithText matches any view containing the text, ignoring case, so the first
        // attached row holding it wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        // Failing here with the text gives a clearer message than a null pointer later.
        throw new AssertionError("no row shows " + text);
    }

    private static void type(EditText edit, String text) {
        edit.setText(text);
        // Idling for 800 ms of looper time at once lets a delayed search started by the text
        // change come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    @Test
    public void memberLeavesACommunityFromTheList() throws Exception {
        StartTest.signIn("token-anna", 1);
        // Position 3 is the communities row of the More list when a user is signed in; the first
        // community row, at position 1, is one the seed member already belongs to, so its button
        // leaves.
        RecyclerView list = CommunitiesTest.openCommunities(MoreTest.openMore(), 3);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_joinstatus).performClick();
        // member asks the server, so the wait ends only when the leave is recorded there.
        StartTest.waitFor(() -> !member(1, 1));

        assertFalse(member(1, 1));
    }

    @Test
    public void memberLeavesOnTheCommunitysPageAndCanNoLongerPost() throws Exception {
        StartTest.signIn("token-anna", 1);
        CommunityDetailsActivity community = openByLink("babyru://community/1");
        // A member sees the add-post view; its hiding after the leave is the visible effect.
        assertEquals(View.VISIBLE, community.findViewById(R.id.text_add_post).getVisibility());

        // For a user who is already a member, the join menu item leaves the community.
        shadowOf(community).clickMenuItem(R.id.action_join);
        StartTest.waitFor(() -> community.findViewById(R.id.text_add_post).getVisibility() == View.GONE);

        assertEquals(View.GONE, community.findViewById(R.id.text_add_post).getVisibility());
        assertFalse(member(1, 1));
    }

    @Test
    public void communityOpensFromALink() throws Exception {
        StartTest.signIn("token-anna", 1);
        CommunityDetailsActivity community = openByLink("babyru://community/2");

        // Row 0 is the community's header, which holds its name.
        assertEquals("Беременность", ((TextView) posts(community).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.text_name)).getText().toString());
        // anna is no member here: she can't post to it
        assertEquals(View.GONE, community.findViewById(R.id.text_add_post).getVisibility());
    }

    @Test
    public void pollInACommunityIsVotedOnce() throws Exception {
        addPoll();
        StartTest.signIn("token-anna", 1);
        RecyclerView posts = posts(openByLink("babyru://community/1"));
        View poll = rowWith(posts, "Когда пошли?");

        ArrayList<View> answers = new ArrayList<>();
        // The click goes to the text's parent, the answer's own view, before the vote button is
        // pressed.
        poll.findViewsWithText(answers, "После года", View.FIND_VIEWS_WITH_TEXT);
        ((View) answers.get(0).getParent()).performClick();
        poll.findViewById(R.id.btn_vote).performClick();
        // text_vote exists only once the row shows results, so its appearance marks the vote as
        // done.
        StartTest.waitFor(() -> poll.findViewById(R.id.text_vote) != null);

        assertEquals(poll.getContext().getString(R.string.votes) + " 1",
                ((TextView) poll.findViewById(R.id.text_vote)).getText().toString());
        // the server counts the vote and takes no second one from Anna
        assertEquals(110, MoreTest.post("action=posts_voteopros&token=token-anna&post_id=" + pollId()
                + "&result=" + URLEncoder.encode("[{\"question\":1,\"answer\":1}]", "UTF-8")).get("error").getAsInt());
    }

    @Test
    public void pollRowReboundToAnotherPollSendsOnlyItsOwnAnswers() throws Exception {
        addPoll();
        MoreTest.post("action=posts_addpost&token=token-anna&title=Опрос&text=Слова&community=1&opros=" + URLEncoder.encode(
                "[{\"name\":\"Когда заговорили?\",\"type\":2,\"questions\":[\"До года\",\"После года\"]}]", "UTF-8"));
        StartTest.signIn("token-anna", 1);
        RecyclerView posts = posts(openByLink("babyru://community/1"));
        // The second poll's adapter position is taken while its row is attached; the first poll's
        // holder is then reused for it.
        int second = posts.getChildAdapterPosition(rowWith(posts, "Когда заговорили?"));
        RecyclerView.ViewHolder row = posts.getChildViewHolder(rowWith(posts, "Когда пошли?"));
        ArrayList<View> answers = new ArrayList<>();
        row.itemView.findViewsWithText(answers, "До года", View.FIND_VIEWS_WITH_TEXT);
        ((View) answers.get(0).getParent()).performClick();

        // the row is reused for the second poll before any vote is sent
        posts.getAdapter().onViewRecycled(row);
        // Recycling and then binding by hand does to the holder what scrolling would do, without
        // any layout.
        posts.getAdapter().onBindViewHolder(row, second);
        answers.clear();
        row.itemView.findViewsWithText(answers, "После года", View.FIND_VIEWS_WITH_TEXT);
        ((View) answers.get(0).getParent()).performClick();
        row.itemView.findViewById(R.id.btn_vote).performClick();
        StartTest.waitFor(() -> row.itemView.findViewById(R.id.text_vote) != null);

        // "До года", ticked on the first poll only, is counted in neither
        for (JsonElement post : MoreTest.post("action=community_posts&community_id=1&filter=vote").getAsJsonArray("posts")) {
            // Answer 0 of question 0 in each poll is the "До года" answer; its count must be 0 in
            // both, so the choice made before rebinding did not travel with the reused row.
            assertEquals(0, post.getAsJsonObject().getAsJsonArray("opros").get(0).getAsJsonObject()
                    .getAsJsonArray("answers").get(0).getAsJsonObject().get("user_results_qty").getAsInt());
        }
    }

    @Test
    public void pollWithNoAnswerChosenIsNotSent() throws Exception {
        addPoll();
        StartTest.signIn("token-anna", 1);
        RecyclerView posts = posts(openByLink("babyru://community/1"));
        View poll = rowWith(posts, "Когда пошли?");

        // The vote is pressed with nothing chosen; idling lets the warning toast post.
        poll.findViewById(R.id.btn_vote).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(poll.getContext().getString(R.string.please_select_at_least_one_option), ShadowToast.getTextOfLatestToast());
        // The poll's result count on the server stays at 0, so nothing was sent.
        assertEquals(0, MoreTest.post("action=community_posts&community_id=1&filter=vote")
                .getAsJsonArray("posts").get(0).getAsJsonObject().getAsJsonArray("opros").get(0)
                .getAsJsonObject().get("user_results_qty").getAsInt());
    }

    @Test
    public void guestsVoteIsRefusedByTheServer() throws Exception {
        // There is no sign-in: the guest session from setUp is used.
        addPoll();
        View poll = rowWith(posts(openByLink("babyru://community/1")), "Когда пошли?");
        ArrayList<View> answers = new ArrayList<>();
        poll.findViewsWithText(answers, "До года", View.FIND_VIEWS_WITH_TEXT);

        ((View) answers.get(0).getParent()).performClick();
        poll.findViewById(R.id.btn_vote).performClick();
        // The toast carries the server's refusal, so the wait is for any toast at all.
        StartTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Требуется авторизация", ShadowToast.getTextOfLatestToast());

        // The vote button still shows, so the row did not switch to results.
        assertTrue(poll.findViewById(R.id.btn_vote).isShown());
        assertEquals(0, MoreTest.post("action=community_posts&community_id=1&filter=vote")
                .getAsJsonArray("posts").get(0).getAsJsonObject().getAsJsonArray("opros").get(0)
                .getAsJsonObject().get("user_results_qty").getAsInt());
    }

    @Test
    public void linkToAForumPostOpensThePostNotTheCommunity() throws Exception {
        // A web link to a forum post inside a community must open the post screen with post id 1,
        // not the community page.
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.kidsportal.example/community/view/1/forum/post/1/")));

        Intent post = MoreTest.next(main);
        assertEquals(ActivityPost.class.getName(), post.getComponent().getClassName());
        assertEquals(1L, post.getLongExtra("post_id", 0));
    }

    @Test
    public void postOpensFromTheCommunity() throws Exception {
        StartTest.signIn("token-anna", 1);
        RecyclerView posts = posts(openByLink("babyru://community/1"));

        rowWith(posts, "Первые шаги").performClick();
        // FeedHostTest.started gives the intent started from the post row.
        Intent post = FeedHostTest.started();

        assertEquals(ActivityPost.class.getName(), post.getComponent().getClassName());
        assertEquals(1L, post.getLongExtra("post_id", 0));
        // user_id is the post's author, user 1.
        assertEquals(1L, post.getLongExtra("user_id", 0));
    }

    @Test
    public void membersOfTheCommunityAreListedAndSearched() throws Exception {
        StartTest.signIn("token-anna", 1);
        CommunityDetailsActivity community = openByLink("babyru://community/1");
        shadowOf(community).clickMenuItem(R.id.action_users);
        Intent intent = shadowOf(community).getNextStartedActivity();
        CommunityMembersActivity members = Robolectric.buildActivity(CommunityMembersActivity.class, intent).setup().get();
        RecyclerView list = members.findViewById(R.id.list_members);
        // The seeded community lists two members before any search.
        StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        // Typing the name narrows the list to the one member who matches.
        type(members.findViewById(R.id.edit_search), "Ирина");
        StartTest.waitFor(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void memberSearchWithNoMatchSaysSo() throws Exception {
        // No sign-in here: a guest can open the member list too.
        CommunityDetailsActivity community = openByLink("babyru://community/1");
        shadowOf(community).clickMenuItem(R.id.action_users);
        CommunityMembersActivity members = Robolectric.buildActivity(CommunityMembersActivity.class,
                shadowOf(community).getNextStartedActivity()).setup().get();
        RecyclerView list = members.findViewById(R.id.list_members);
        StartTest.waitFor(() -> list.getAdapter() != null);

        type(members.findViewById(R.id.edit_search), "Снежана");
        TextView noData = members.findViewById(R.id.text_no_data);
        // The empty-state text turns visible only after the search returns nothing.
        StartTest.waitFor(() -> noData.getVisibility() == View.VISIBLE);

        assertEquals(members.getString(R.string.nothing_filter_settings), noData.getText().toString());
    }

    @Test
    public void memberSearchCutBelowFourLettersWithinTheDelayKeepsTheList() throws Exception {
        StartTest.signIn("token-anna", 1);
        CommunityDetailsActivity community = openByLink("babyru://community/1");
        shadowOf(community).clickMenuItem(R.id.action_users);
        CommunityMembersActivity members = Robolectric.buildActivity(CommunityMembersActivity.class,
                shadowOf(community).getNextStartedActivity()).setup().get();
        RecyclerView list = members.findViewById(R.id.list_members);
        StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        EditText search = members.findViewById(R.id.edit_search);
        // The text is cut from four letters to three within the delay, so the four-letter search
        // never fires and the three-letter text leaves the full list of two.
        search.setText("Ирин");
        type(search, "Ири");

        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void filterShowsOnlyThePolls() throws Exception {
        addPoll();
        CommunityDetailsActivity community = openByLink("babyru://community/1");
        shadowOf(community).clickMenuItem(R.id.action_filter);
        Intent intent = shadowOf(community).getNextStartedActivity();
        CommunityFilterActivity filter = Robolectric.buildActivity(CommunityFilterActivity.class, intent).setup().get();

        // The type picker opens as a dialog; its NumberPicker is set to 3 and confirmed, after
        // which only polls are expected.
        filter.findViewById(R.id.text_type).performClick();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.picker_string)).setValue(3);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        filter.findViewById(R.id.text_apply).performClick();
        assertTrue(filter.isFinishing());
        // Robolectric passes no results between activities, so the filter's result intent is
        // handed to the community screen by hand, against the same request intent.
        shadowOf(community).receiveResult(intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        RecyclerView posts = posts(community);
        // Two items: the header and the one poll from addPoll.
        StartTest.waitFor(() -> posts.getAdapter().getItemCount() == 2);

        assertEquals(2, posts.getAdapter().getItemCount());
        // posts is called again so the refreshed list is laid out before its rows are searched.
        rowWith(posts(community), "Когда пошли?");
    }

    /** Types into the search field of the community's header row. */
    private static void search(RecyclerView posts, String text) {
        // The search field lives in header row 0, so that holder exists only once the list is laid
        // out.
        type(posts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_search), text);
    }

    @Test
    public void searchFindsTheCommunitysPosts() throws Exception {
        addPoll();
        CommunityDetailsActivity community = openByLink("babyru://community/1");
        RecyclerView posts = posts(community);

        search(posts, "шаги");
        // Two items: the header and the one post whose text holds the search word.
        StartTest.waitFor(() -> posts.getAdapter().getItemCount() == 2);

        assertEquals(2, posts.getAdapter().getItemCount());
        rowWith(posts(community), "Первые шаги");
    }

    @Test
    public void searchWithNoMatchShowsThereAreNone() throws Exception {
        CommunityDetailsActivity community = openByLink("babyru://community/1");
        RecyclerView posts = posts(community);

        search(posts, "вязание");
        // Only the header row is left, and the no-data image shows.
        StartTest.waitFor(() -> posts.getAdapter().getItemCount() == 1);

        assertEquals(1, posts.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, community.findViewById(R.id.img_no_data).getVisibility());
    }

    @Test
    public void historyTabShowsWhatTheUserDid() throws Exception {
        StartTest.signIn("token-anna", 1);
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));

        main.findViewById(R.id.ivMenuCommunity).performClick();
        assertTrue(StartTest.page(main) instanceof FragmentPageHistory);
        RecyclerView list = MoreTest.list(main, R.id.list_newsfeed);
        StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // Anna's posts
        assertEquals(MoreTest.post("action=user_friendfeed&user_id=1").getAsJsonArray("events").size(),
                list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        // The row count matches the server's friend feed for user 1, and row 0's title is the
        // first label of the newsfeed types array.
        assertEquals(main.getResources().getStringArray(R.array.newsfeed_types)[0],
                ((TextView) list.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
    }

    @Test
    public void historyShowsACommunityJoinedFirstAndOpensIt() throws Exception {
        StartTest.signIn("token-anna", 1);
        // The join is made through the server before the app starts, so it is the newest event in
        // the history.
        MoreTest.post("action=community_join&token=token-anna&community_id=2");
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));

        main.findViewById(R.id.ivMenuCommunity).performClick();
        RecyclerView list = MoreTest.list(main, R.id.list_newsfeed);
        StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        // assertSame requires the first child to be the very row holding the community's name.
        assertSame(list.getChildAt(0), rowWith(list, "Беременность"));
        // the entry opens the community
        list.getChildAt(0).performClick();
        Intent community = MoreTest.next(main);
        assertEquals(CommunityDetailsActivity.class.getName(), community.getComponent().getClassName());
        // The community id travels as a long extra named "community".
        assertEquals(2L, community.getLongExtra("community", 0));
    }

    /**
     * Set by openCitySearch and used by the tests that hand the chosen city back to the editor.
     */
    private ProfileEditActivity edit;

    /** The city search the profile editor (edit) opens from its city field. */
    private SearchCityActivity openCitySearch() throws Exception {
        // Signs up a new user and opens that user's profile, then the editor from its edit menu
        // item.
        MoreTest.signUpAndIn("Вера");
        ProfileActivity profile = ProfileTest.openProfile();
        // The profile's name appearing marks the profile as loaded before the editor is opened.
        StartTest.waitFor(() -> ((TextView) profile.findViewById(R.id.text_name)).length() > 0);
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        edit = Robolectric.buildActivity(ProfileEditActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.text_city).performClick();
        Intent intent = shadowOf(edit).getNextStartedActivity();
        assertEquals(SearchCityActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchCityActivity.class, intent).setup().get();
    }

    /** Types "Каз" in the city search and lays out the one city found. */
    private static RecyclerView findKazan(SearchCityActivity search) throws Exception {
        RecyclerView list = search.findViewById(R.id.list_locations);
        // Three letters; among the seeded cities, the list must show exactly one match.
        type(search.findViewById(R.id.text_city), "Каз");
        StartTest.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void cityIsFoundByNameAndChosen() throws Exception {
        SearchCityActivity search = openCitySearch();
        RecyclerView list = findKazan(search);
        MoreTest.tap(list, 0);

        assertTrue(search.isFinishing());
        // The search's result is delivered to the editor by hand, with the search's own intent as
        // the request.
        shadowOf(edit).receiveResult(search.getIntent(), Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("Казань", ((TextView) edit.findViewById(R.id.text_city)).getText().toString());
    }

    @Test
    public void shortenedCityTextClearsTheFoundCities() throws Exception {
        SearchCityActivity search = openCitySearch();
        RecyclerView list = findKazan(search);

        // Cut to one letter, the found list is emptied; after a fresh layout no child rows remain.
        type(search.findViewById(R.id.text_city), "К");
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        assertEquals(0, list.getChildCount());
    }

    @Test
    public void unknownCityFindsNothing() throws Exception {
        SearchCityActivity search = openCitySearch();
        RecyclerView list = search.findViewById(R.id.list_locations);

        type(search.findViewById(R.id.text_city), "Атлантида");
        // The wait is on the progress view, because an empty adapter alone would not tell a
        // finished search from one not yet run.
        StartTest.waitFor(() -> search.findViewById(R.id.my_progress).getVisibility() != View.VISIBLE);

        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * The id of the first post the server returns under the vote filter, which is the poll from
     * addPoll.
     */
    private static long pollId() throws Exception {
        return MoreTest.post("action=community_posts&community_id=1&filter=vote")
                .getAsJsonArray("posts").get(0).getAsJsonObject().get("id").getAsLong();
    }

    /** Whether the user is a member of the community, as the server's member search tells. */
    private static boolean member(long userId, long communityId) {
        try {
            // The member search for the community lists its members; the loop below scans them by
            // id.
            JsonObject reply = MoreTest.post("action=user_search&community_id=" + communityId);
            for (JsonElement user : reply.getAsJsonArray("users")) {
                if (user.getAsJsonObject().get("id").getAsLong() == userId) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            // Rethrowing as an AssertionError fails the test and lets the wait lambdas call this
            // without handling checked exceptions.
            throw new AssertionError(e);
        }
    }
}
