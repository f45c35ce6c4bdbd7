/*
 * Opens several older screens under Robolectric, each through the intent that launches it, and
 * checks what each one shows or returns. The shared StartTest helpers handle preparation, sign-in,
 * server requests and waiting. Every test begins signed out, and tests that need a user sign in
 * before opening the screen. Server answers arrive asynchronously, so assertions about list
 * adapters, finishing or page swaps wait with StartTest.waitFor first. The drawer test follows the
 * intent the drawer starts into a new main screen, and the filter test reads the result the dialog
 * hands back.
 */
package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.model.CommunityObject;
import com.calvedex.baby_ru.model.UserStatusModel;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.server.interfaces.IUserObject;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.fragment.FragmentPageDialogs;

import org.alrirex.model.UserObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The older-generation screens on the legacy base screen (AbstractActivity with the drawer), each
 * opened by the intent its caller sends, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {

    private final StartTest start = new StartTest();

    @Before
    public void setUp() throws Exception {
        // The reset below runs after this, so whatever user the fixture leaves in Config is
        // cleared as well.
        start.setUp();
        // a guest unless the test signs in (Config keeps the last test's user)
        Config.setAppAccessToken(null);
        Config.setCurrentUser(null);
    }

    /**
     * setup() takes the activity through create, start and resume, so its layout is inflated and
     * its first loads are under way when it is returned.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void blacklistListsTheBlockedUsers() throws Exception {
        // The token-anna user blocks user 3 on the server before signing in, so the screen's load
        // should hold exactly one user.
        StartTest.post("action=friends_addblacklist&token=token-anna&user_id=3");
        StartTest.signIn("token-anna", 1);

        BlacklistActivity screen = open(BlacklistActivity.class);
        RecyclerView list = screen.findViewById(R.id.list_users);
        // The adapter is set only when the asynchronous load answers, so reading it before this
        // wait could meet null.
        StartTest.waitFor(() -> list.getAdapter() != null);

        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void blacklistSecondPageHasNoneOfTheFirstPagesUsers() throws Exception {
        StartTest.post("action=friends_addblacklist&token=token-anna&user_id=3");
        StartTest.signIn("token-anna", 1);
        List<List<UserObject>> pages = new ArrayList<>();
        // Asks the repository directly for page 2, without any screen; only result() records
        // anything, and with one blocked user on page 1 the second page must come back empty.
        ServerRepoFactory.getInstance().getRepository().getBlackListUsers(2, new IUserObject() {
            @Override public void error(String error, int code) { }
            @Override public void result(List<UserObject> users) { pages.add(users); }
            @Override public void single_result(UserObject user) { }
        });
        StartTest.waitFor(() -> !pages.isEmpty());

        assertEquals(0, pages.get(0).size());
    }

    @Test
    public void drawerItemOpensTheMainScreensPage() {
        StartTest.signIn("token-anna", 1);
        BlacklistActivity screen = open(BlacklistActivity.class);
        ListView drawer = screen.findViewById(R.id.drawerList);
        // A ListView creates its row views only once laid out, so getChildAt(2) would be null
        // without this measure and layout; 2000 px leaves room for the third row.
        drawer.measure(0, 0);
        drawer.layout(0, 0, 600, 2000);

        // the signed-in drawer's third row: the chat
        drawer.getChildAt(2).findViewById(R.id.container_item).performClick();

        // The drawer starts a new activity instead of swapping a page, so the recorded intent is
        // replayed into a fresh ActivityPageMain to see which page it opens.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityPageMain.class.getName(), next.getComponent().getClassName());
        ActivityPageMain main = Robolectric.buildActivity(ActivityPageMain.class, next).setup().get();
        assertTrue(StartTest.page(main) instanceof FragmentPageDialogs);
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        StartTest.signIn("token-anna", 1);
        FeedbackActivity screen = open(FeedbackActivity.class);
        ((EditText) screen.findViewById(R.id.edit_problem_description)).setText("Не грузится лента");

        // Taps the toolbar's save item; the screen finishes only after the server accepts the
        // feedback, hence the wait before asserting.
        shadowOf(screen).clickMenuItem(R.id.action_save);
        StartTest.waitFor(screen::isFinishing);

        assertTrue(screen.isFinishing());
    }

    @Test
    public void guestFeedbackNeedsAnEmail() {
        // No signIn here, so the cleared Config makes this a guest, and with no email given the
        // save must leave the screen open.
        FeedbackActivity screen = open(FeedbackActivity.class);
        ((EditText) screen.findViewById(R.id.edit_problem_description)).setText("Не грузится лента");

        shadowOf(screen).clickMenuItem(R.id.action_save);

        assertFalse(screen.isFinishing());
    }

    @Test
    public void guestsFeedFilterReturnsTheTypeOfTheRowPicked() {
        // the guest's stage, as the welcome screens store it
        UserStatusModel stage = new UserStatusModel();
        stage.setStatus(1);
        // Stored before the dialog is built, so the guest's stage is in Config when the dialog
        // creates its rows.
        Config.setUnAuthUserStatus(stage);
        // the feed opens the filter with the communities it already has
        Intent intent = FeedsFilterDialog.getCallingIntent(RuntimeEnvironment.getApplication(), new ArrayList<CommunityObject>());
        FeedsFilterDialog dialog = Robolectric.buildActivity(FeedsFilterDialog.class, intent).setup().get();
        RecyclerView filters = dialog.findViewById(R.id.list_feeds);
        filters.measure(0, 0);
        // Without layout the RecyclerView binds no holders and findViewHolderForAdapterPosition(2)
        // would return null.
        filters.layout(0, 0, 600, 2000);

        // a guest has no "her friends" row: the third row is "my city", type 3
        filters.findViewHolderForAdapterPosition(2).itemView.performClick();

        // The dialog hands its choice back through setResult; the default of -1 makes a missing
        // extra fail the comparison with 3.
        ShadowActivity shadow = shadowOf(dialog);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(3, shadow.getResultIntent().getIntExtra(FeedsFilterDialog.EXTRA_FILTER_TYPE, -1));
    }
}
