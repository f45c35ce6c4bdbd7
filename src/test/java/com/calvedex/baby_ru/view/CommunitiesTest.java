package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.fragment.FragmentPageCommunities;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The communities page of the More tab: the server's communities by group, joined from the list or
 * from a community's own page (a guest is sent to the login first: AuthHostTest).
 */
@RunWith(RobolectricTestRunner.class)
public class CommunitiesTest {

    private final StartTest start = new StartTest();

    @Before
    public void setUp() throws Exception {
        start.setUp();
        Config.setAppAccessToken(null);
        Config.setCurrentUser(null);
    }

    /** The communities row of the More list (position by whether a user is signed in); its list once loaded. */
    static RecyclerView openCommunities(ActivityPageMain main, int row) throws Exception {
        MoreTest.list(main, R.id.rvItems).findViewHolderForAdapterPosition(row).itemView.performClick();
        assertTrue(StartTest.page(main) instanceof FragmentPageCommunities);
        RecyclerView list = MoreTest.list(main, R.id.list_communities);
        // two groups: a title row and the community of each
        StartTest.waitFor(() -> list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void signedInUserJoinsACommunityFromTheList() throws Exception {
        MoreTest.signUpAndIn("Лиза");
        RecyclerView list = openCommunities(MoreTest.openMore(), 3);
        TextView name = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_name);
        assertEquals("Мамы Москвы", name.getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_joinstatus).performClick();
        StartTest.waitFor(() -> joined(0));

        assertTrue(joined(0));
    }

    @Test
    public void communityOpensFromTheListWithItsPostsAndIsJoinedThere() throws Exception {
        MoreTest.signUpAndIn("Майя");
        ActivityPageMain main = MoreTest.openMore();
        openCommunities(main, 3).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = MoreTest.next(main);
        assertEquals(CommunityDetailsActivity.class.getName(), intent.getComponent().getClassName());
        CommunityDetailsActivity community = Robolectric.buildActivity(CommunityDetailsActivity.class, intent).setup().get();
        RecyclerView posts = community.findViewById(R.id.list_posts);
        // the community's header, then its posts
        StartTest.waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 1);
        posts.measure(0, 0);
        posts.layout(0, 0, 480, 1600);
        assertEquals("Мамы Москвы", ((TextView) posts.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.text_name)).getText().toString());
        assertEquals(1 + MoreTest.post("action=community_posts&community_id=1").getAsJsonArray("posts").size(),
                posts.getAdapter().getItemCount());

        shadowOf(community).clickMenuItem(R.id.action_join);
        StartTest.waitFor(() -> joined(0));

        assertTrue(joined(0));
    }

    /** Whether the signed-in user is a member of the first community of the server's first group. */
    private static boolean joined(int index) {
        try {
            JsonObject reply = MoreTest.post("action=community_getfulllist&token=" + Config.getAppAccessToken());
            return reply.getAsJsonArray("communities").get(0).getAsJsonObject().getAsJsonArray("items")
                    .get(index).getAsJsonObject().get("joined").getAsBoolean();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
