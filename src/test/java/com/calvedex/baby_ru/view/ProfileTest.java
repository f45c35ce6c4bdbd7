/*
 * Drives the app under Robolectric from the More tab of the main page to the signed-in user's
 * profile, then to its editor, and checks the result against the server. Each test signs in
 * through a StartTest or MoreTest helper and opens the profile with openProfile. It then polls
 * until the name view has text, because the profile fills in only after its data arrives. Saving
 * is verified by asking the server directly, not by reading the screen.
 */
package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The own profile as the More tab's header opens it, and its editor saving on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Only its setUp is used here; the other StartTest helpers are called statically.
     */
    private final StartTest start = new StartTest();

    @Before
    public void setUp() throws Exception {
        start.setUp();
    }

    /** The More tab's header: the signed-in user's own profile. */
    static ProfileActivity openProfile() {
        ActivityPageMain main = MoreTest.openMore();
        // Position 0 of the More list is the header row, and clicking it should start
        // ProfileActivity.
        MoreTest.list(main, R.id.rvItems).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records a started activity without launching it, so the captured intent is
        // checked and then replayed into an activity built with setup().
        Intent intent = MoreTest.next(main);
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
    }

    @Test
    public void ownProfileShowsTheServersUser() throws Exception {
        StartTest.signIn("token-anna", 1);

        ProfileActivity profile = openProfile();
        TextView name = profile.findViewById(R.id.text_name);
        // The name starts empty, so this polling is what keeps the assertions from reading a
        // profile that has not loaded yet.
        StartTest.waitFor(() -> name.length() > 0);

        assertEquals("Анна Смирнова", name.getText().toString());
        assertEquals("Москва", ((TextView) profile.findViewById(R.id.text_geo)).getText().toString());
    }

    @Test
    public void editedProfileIsSavedOnTheServer() throws Exception {
        // The new user's id is kept so the stored profile can be queried afterwards.
        long id = MoreTest.signUpAndIn("Зоя");
        ProfileActivity profile = openProfile();
        StartTest.waitFor(() -> ((TextView) profile.findViewById(R.id.text_name)).length() > 0);
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        // The edit menu item is expected to start the editor, which is built from that recorded
        // intent.
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();

        ((EditText) edit.findViewById(R.id.edit_first_name)).setText("Зоя");
        ((EditText) edit.findViewById(R.id.edit_second_name)).setText("Иванова");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // The editor finishing is the only sign that the save completed.
        StartTest.waitFor(edit::isFinishing);

        assertTrue(edit.isFinishing());
        // Reads the profile back through a direct server request, so this checks what was stored;
        // the server joins the first and second names with a space.
        assertEquals("Зоя Иванова", MoreTest.post("action=user_profile&user_id=" + id)
                .getAsJsonObject("data").get("name").getAsString());
    }

    @Test
    public void emptyNameIsNotSaved() throws Exception {
        MoreTest.signUpAndIn("Ева");
        ProfileActivity profile = openProfile();
        StartTest.waitFor(() -> ((TextView) profile.findViewById(R.id.text_name)).length() > 0);
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();

        ((EditText) edit.findViewById(R.id.edit_first_name)).setText("");
        // There is no waitFor here, because the empty first name should be rejected at once and
        // leave the editor open.
        shadowOf(edit).clickMenuItem(R.id.action_save);

        assertFalse(edit.isFinishing());
    }
}
