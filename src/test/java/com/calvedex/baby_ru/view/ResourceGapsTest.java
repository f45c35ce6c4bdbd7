package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.fragment.FragmentPageCommunities;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens that show resources no res file defined before: a post's menus and the community's
 * description on a community's page, the error dialog of a community the server doesn't know, and
 * the recommended communities' "more" row of the own profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceGapsTest {

    private final StartTest start = new StartTest();

    @Before
    public void setUp() throws Exception {
        start.setUp();
        // The token and current user are cleared so that tests which never sign in run as a guest.
        Config.setAppAccessToken(null);
        Config.setCurrentUser(null);
    }

    /** The community page a babyru link opens from the app's start. */
    private static CommunityDetailsActivity community(long id) {
        // The link is passed as the start intent, and MoreTest.next returns the activity intent
        // the main page started for it.
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_VIEW, Uri.parse("babyru://community/" + id)));
        return Robolectric.buildActivity(CommunityDetailsActivity.class, MoreTest.next(main)).setup().get();
    }

    /** The page's row at position (0 the header, then the posts), once the posts have come. */
    private static View row(CommunityDetailsActivity community, int position) throws InterruptedException {
        RecyclerView posts = community.findViewById(R.id.list_posts);
        // More than one item means the header plus at least one post has arrived.
        StartTest.waitFor(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 1);
        // A RecyclerView under Robolectric has no size until measured and laid out, and before
        // that it binds no rows, so findViewHolderForAdapterPosition would return null.
        posts.measure(0, 0);
        posts.layout(0, 0, 480, 4000);
        return posts.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void anotherMembersPostIsReportedFromItsMenu() throws Exception {
        StartTest.signIn("token-anna", 1);
        // Olga's post in "Беременность"
        row(community(2), 1).findViewById(R.id.image_more).performClick();
        // This is the post menu the click above just opened.
        Dialog menu = ShadowDialog.getLatestDialog();

        menu.findViewById(R.id.text_complain).performClick();
        // Tapping complain shows a reason section inside the same dialog instead of opening a new
        // one.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.container_complain).getVisibility());
        menu.findViewById(R.id.text_send).performClick();
        // The toast appears only after the complaint request returns, so the test waits for it.
        StartTest.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertFalse(menu.isShowing());
        assertEquals("Спасибо, жалоба отправлена", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guestsPostMenuOnlyShares() throws Exception {
        row(community(2), 1).findViewById(R.id.image_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();

        // The guest's menu has no complain view at all, so findViewById returns null.
        assertEquals(null, menu.findViewById(R.id.text_complain));
        menu.findViewById(R.id.text_share).performClick();
        assertFalse(menu.isShowing());
    }

    @Test
    public void complaintWithAnEmptyOwnReasonIsNotSent() throws Exception {
        StartTest.signIn("token-anna", 1);
        row(community(2), 1).findViewById(R.id.image_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();

        menu.findViewById(R.id.text_complain).performClick();
        // Picking "other" while leaving its own reason empty should stop the send.
        menu.<RadioGroup>findViewById(R.id.radiogroup_reason).check(R.id.radio_btn_other);
        menu.findViewById(R.id.text_send).performClick();

        // The menu stays open and a toast asks for the reason.
        assertTrue(menu.isShowing());
        assertEquals("Укажите причину", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownPostIsDeletedFromItsMenu() throws Exception {
        StartTest.signIn("token-anna", 1);
        // Anna's post in "Мамы Москвы"
        row(community(1), 1).findViewById(R.id.image_more).performClick();

        ShadowDialog.getLatestDialog().findViewById(R.id.text_remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test polls the server until post 1 has gone from community 1.
        StartTest.waitFor(() -> !firstPostIsInTheCommunity());

        assertFalse(firstPostIsInTheCommunity());
    }

    private static boolean firstPostIsInTheCommunity() {
        // Checked exceptions from the request are rethrown as AssertionError, so the method can be
        // called inside a waitFor lambda and still fail the test.
        try {
            for (JsonElement post : MoreTest.post("action=community_posts&community_id=1").getAsJsonArray("posts")) {
                if (post.getAsJsonObject().get("id").getAsLong() == 1) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void communitysDescriptionOpensFromItsHeader() throws Exception {
        // Position 0 is the community header, which holds the info button.
        row(community(1), 0).findViewById(R.id.img_info).performClick();

        assertEquals("Мамы Москвы и области",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_content)).getText().toString());
    }

    @Test
    public void unknownCommunityShowsTheServersError() throws Exception {
        // The activity itself is not needed, because the server's error appears as a dialog.
        community(99);
        StartTest.waitFor(() -> ShadowDialog.getLatestDialog() != null);

        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        // android.R.id.message is the standard AlertDialog view that holds the message text.
        assertEquals("Сообщество не найдено", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void userWithNoCommunitiesIsSentFromHerProfileToTheCommunitiesPage() throws Exception {
        MoreTest.signUpAndIn("Вера");
        ActivityPageMain main = MoreTest.openMore();
        MoreTest.list(main, R.id.rvItems).findViewHolderForAdapterPosition(0).itemView.performClick();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, MoreTest.next(main)).setup().get();
        // journal, photos, communities, bookmarks: the own profile has no friends tab
        profile.<ViewPager>findViewById(R.id.pager).setCurrentItem(2);
        RecyclerView recommended = profile.findViewById(R.id.recycler_communities_recommended);
        StartTest.waitFor(() -> recommended.getAdapter() != null);
        // The layout is needed so the button row at position 2 gets bound.
        recommended.measure(0, 0);
        recommended.layout(0, 0, 480, 1600);

        // the server's two communities, then the button
        recommended.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_choose_communities).performClick();

        // The button closes the profile and switches the main activity to the communities page,
        // which StartTest.page reads back.
        assertTrue(profile.isFinishing());
        assertTrue(StartTest.page(main) instanceof FragmentPageCommunities);
    }
}
