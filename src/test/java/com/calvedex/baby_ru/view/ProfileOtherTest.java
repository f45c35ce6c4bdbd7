/*
 * Robolectric tests of another user's profile and of the own profile's editors and settings. Each
 * is driven through clicks and checked against the server with MoreTest.post. Most tests create
 * fresh accounts with signUp and link them on the server (friend requests, posts, likes). They
 * sign one account in with StartTest.signIn, open a screen the way the app starts it, and build
 * the started activity from its intent. The class configuration shadows the advertising-id client
 * and LocationDetector so code that needs device services runs on the JVM, and one test adds a
 * Geocoder shadow. Helpers such as status, pregnant and invitations turn server replies into a
 * boolean or a count and rethrow failures as AssertionError, so they can be called from the wait
 * lambdas.
 */
package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.components.profile.edit.geobinding.GeoBindingSettingsActivity;
import com.calvedex.baby_ru.controllers.data.repository.RepositoryPasswordSend;
import com.calvedex.baby_ru.model.PostObject;
import com.calvedex.baby_ru.util.DialogUtils;
import com.calvedex.baby_ru.util.LocationDetector;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.presenter.callback.IPresenterUserDataDialogEmailSendListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.alrirex.auth.view.ui.activity.ActivityLogin;
import org.alrirex.chat.view.ui.activity.ActivityChat;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Another user's profile (friendship, blacklist, message), the status editor, the login-data
 * dialog, the liked users of a post, inviting friends to read a post and the geo-binding setting,
 * each against the stand-in server. Each test signs up users of its own.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {StartTest.ShadowAdvertisingIdClient.class, ProfileOtherTest.ShadowLocationDetector.class},
        instrumentedPackages = "com.google.android.gms.ads.identifier")
public class ProfileOtherTest {

    /**
     * The device's place, which Play services' fused location gives on a phone (the JVM has no
     * Play services): LocationDetector tells its callback of the last known place at once.
     */
    @Implements(LocationDetector.class)
    public static class ShadowLocationDetector {
        /**
         * Fixed coordinates the shadow reports; detectedPlaceIsSharedOnTheServer compares the
         * stored latitude with LATITUDE.
         */
        static final double LATITUDE = 59.94, LONGITUDE = 30.31;

        /**
         * Robolectric injects the real LocationDetector here, giving the shadow its private
         * mCallback field.
         */
        @RealObject
        private LocationDetector detector;

        /**
         * Replaces bind with one synchronous report of the fixed place to the detector's callback,
         * passing false as the callback's second argument; trackLocation is ignored.
         */
        @Implementation
        protected void bind(boolean trackLocation) {
            // The provider name only labels the Location object.
            Location location = new Location("fused");
            location.setLatitude(LATITUDE);
            location.setLongitude(LONGITUDE);
            ((LocationDetector.OnLocationCallback) ReflectionHelpers.getField(detector, "mCallback"))
                    .onLocationDetected(location, false);
        }
    }

    /** The phone's geocoding service (the JVM has none): every place lies at one address. */
    @Implements(Geocoder.class)
    public static class ShadowAddressGeocoder {
        /**
         * The one address line every lookup returns; sharedPlaceShowsItsAddress expects exactly
         * this text.
         */
        static final String ADDRESS = "Тверская улица, 1";

        /**
         * The coordinates and maxResults are ignored: every call returns a one-element list.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, ADDRESS);
            return Collections.singletonList(address);
        }
    }

    // the statuses of R.array.pregnancy_text
    private static final int PREGNANT = 1, MOTHER = 2;
    // whom to invite to read, of R.array.type_invite_friends_to_read
    private static final int BEST = 1;
    // the stand-in server's community the tests' posts go to
    private static final long COMMUNITY = 2;

    // One per test instance, which JUnit creates anew for each test.
    private final StartTest start = new StartTest();

    @Before
    public void setUp() throws Exception {
        // Runs before each test.
        start.setUp();
    }

    /** A new user of the stand-in server: {token, data: user}. */
    private static JsonObject signUp(String name) throws Exception {
        // System.nanoTime in the email keeps every sign-up unique on a server the tests share. The
        // name is Uri-encoded because it may hold Cyrillic letters and spaces.
        return MoreTest.post("action=user_signup&password=secret&name=" + Uri.encode(name)
                + "&email=other-" + System.nanoTime() + "@example.com");
    }

    private static String token(JsonObject user) {
        return user.get("token").getAsString();
    }

    private static long id(JsonObject user) {
        // The user's id sits in the reply's data object, next to the token.
        return user.getAsJsonObject("data").get("id").getAsLong();
    }

    /** What the server tells the user of the other one: user_profile's friendship_status field. */
    private static boolean status(JsonObject user, JsonObject other, String field) {
        // The failure is wrapped in AssertionError so the method needs no throws clause and can be
        // called inside the waitFor lambdas below.
        try {
            return MoreTest.post("action=user_profile&token=" + token(user) + "&user_id=" + id(other))
                    .getAsJsonObject("data").getAsJsonObject("friendship_status").get(field).getAsBoolean();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Her profile as the program opens a user's (ActivityUser.start, e.g. Navigator.navigateUser). */
    private static AnketaActivity openProfile(JsonObject her) throws Exception {
        // Starts the main screen first because ActivityUser.start needs an activity to start from.
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        ActivityUser.start(main, id(her));
        // The started intent is built as AnketaActivity without asserting its class, unlike
        // openFromFindFriends.
        return loaded(Robolectric.buildActivity(AnketaActivity.class, shadowOf(main).getNextStartedActivity()).setup().get());
    }

    /** Her profile as the find-friends page opens it when her row is tapped; her name loaded. */
    private static AnketaActivity openFromFindFriends(String name) throws Exception {
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_VIEW, Uri.parse("babyru://friends")));
        View page = StartTest.page(main).getView();
        ((EditText) page.findViewById(org.alrirex.libfriendsfind.R.id.etSearch)).setText(name);
        RecyclerView items = page.findViewById(org.alrirex.libfriendsfind.R.id.rvItems);
        // The timestamped name gives exactly one search hit.
        StartTest.waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);
        // The list is laid out at 1080x4000 so the first holder exists before it is clicked.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 4000);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AnketaActivity.class.getName(), intent.getComponent().getClassName());
        return loaded(Robolectric.buildActivity(AnketaActivity.class, intent).setup().get());
    }

    private static <T extends ActivityUser> T loaded(T profile) throws Exception {
        TextView name = profile.findViewById(R.id.text_name);
        // An empty name means the profile request has not returned yet.
        StartTest.waitFor(() -> name.length() > 0);
        return profile;
    }

    @Test
    public void herProfileFromFindFriendsAsksHerToBeFriends() throws Exception {
        // The nanoTime suffix keeps the name unique, so the search finds only her.
        String name = "Вера " + System.nanoTime();
        JsonObject her = signUp(name);
        JsonObject me = signUp("Алла");
        StartTest.signIn(token(me), id(me));

        AnketaActivity profile = openFromFindFriends(name);
        assertEquals(name, ((TextView) profile.findViewById(R.id.text_name)).getText().toString());
        profile.findViewById(R.id.img_add_friend).performClick();
        // my_invite turns true once the request from this user to her is stored on the server.
        StartTest.waitFor(() -> status(me, her, "my_invite"));

        assertTrue(status(me, her, "my_invite"));
    }

    @Test
    public void herRequestIsAcceptedFromHerProfile() throws Exception {
        JsonObject her = signUp("Вера");
        JsonObject me = signUp("Алла");
        // Her request to this user is made first, so tapping the same add-friend button accepts it
        // rather than sending a new request.
        MoreTest.post("action=friends_add&token=" + token(her) + "&friend_id=" + id(me));
        StartTest.signIn(token(me), id(me));
        AnketaActivity profile = openProfile(her);

        profile.findViewById(R.id.img_add_friend).performClick();
        StartTest.waitFor(() -> status(me, her, "is_friend"));

        assertTrue(status(me, her, "is_friend"));
    }

    @Test
    public void guestIsSentToTheLoginInsteadOfAskingHer() throws Exception {
        JsonObject her = signUp("Вера");
        // No one is signed in, so the profile is seen as a guest.
        AnketaActivity profile = openProfile(her);

        profile.findViewById(R.id.img_add_friend).performClick();

        // The login screen starts instead of a friend request.
        assertEquals(ActivityLogin.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sheIsBlockedAfterTheConfirmationAndUnblocked() throws Exception {
        JsonObject her = signUp("Вера");
        JsonObject me = signUp("Алла");
        StartTest.signIn(token(me), id(me));
        AnketaActivity profile = openProfile(her);
        View block = profile.findViewById(R.id.img_blacklist_action);

        block.performClick();
        // The first tap only asks for confirmation; confirm presses its OK button and idles.
        confirm();
        StartTest.waitFor(() -> status(me, her, "is_enemy"));
        assertTrue(status(me, her, "is_enemy"));
        // the friend button goes while she is blocked
        StartTest.waitFor(() -> profile.findViewById(R.id.img_add_friend).getVisibility() == View.GONE);
        assertEquals(View.GONE, profile.findViewById(R.id.img_add_friend).getVisibility());

        // The second tap unblocks with no confirmation pressed.
        block.performClick();
        StartTest.waitFor(() -> !status(me, her, "is_enemy"));
        assertFalse(status(me, her, "is_enemy"));
    }

    @Test
    public void blockingHerLeavesAnotherOpenProfileAsItWas() throws Exception {
        JsonObject other = signUp("Зоя");
        JsonObject her = signUp("Вера");
        JsonObject me = signUp("Алла");
        StartTest.signIn(token(me), id(me));
        // Two profiles are open at once; only the blocked user's friend button may change.
        AnketaActivity otherProfile = openProfile(other);
        AnketaActivity profile = openProfile(her);

        profile.findViewById(R.id.img_blacklist_action).performClick();
        confirm();
        StartTest.waitFor(() -> profile.findViewById(R.id.img_add_friend).getVisibility() == View.GONE);

        // The other profile's friend button is still VISIBLE.
        assertEquals(View.VISIBLE, otherProfile.findViewById(R.id.img_add_friend).getVisibility());
    }

    @Test
    public void herFriendsTabListsHerFriends() throws Exception {
        // irina's one friend is anna, who looks at her profile
        StartTest.signIn("token-anna", 1);
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        // User id 3 is the seeded user whose only friend is user 1, the one signed in.
        ActivityUser.start(main, 3);
        AnketaActivity profile = loaded(Robolectric.buildActivity(AnketaActivity.class, shadowOf(main).getNextStartedActivity()).setup().get());
        RecyclerView friends = profile.findViewById(R.id.list_friends);
        StartTest.waitFor(() -> friends.getAdapter().getItemCount() == 1);

        // Laid out 1080x2000 so row 0 has a holder to read.
        friends.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        friends.layout(0, 0, 1080, 2000);
        View row = friends.findViewHolderForAdapterPosition(0).itemView;
        // The friend's name and city as seeded on the server.
        assertEquals("Анна Смирнова", ((TextView) row.findViewById(org.alrirex.postshared.R.id.tvName)).getText().toString());
        assertEquals("Москва", ((TextView) row.findViewById(org.alrirex.postshared.R.id.tvCity)).getText().toString());
    }

    @Test
    public void writeOpensTheChatWithHer() throws Exception {
        JsonObject her = signUp("Вера Чатова");
        JsonObject me = signUp("Алла");
        StartTest.signIn(token(me), id(me));
        AnketaActivity profile = openProfile(her);

        profile.findViewById(R.id.img_send_msg).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(ActivityChat.class.getName(), intent.getComponent().getClassName());
        ActivityChat chat = Robolectric.buildActivity(ActivityChat.class, intent).setup().get();
        TextView title = chat.findViewById(org.alrirex.chat.R.id.tvTitle);
        // The chat title fills in once the chat partner has loaded.
        StartTest.waitFor(() -> title.length() > 0);
        // trim allows for whitespace around the title.
        assertEquals("Вера Чатова", title.getText().toString().trim());
    }

    /** The status editor as the own profile's editor opens it from the pregnancy row. */
    private static StatusEditActivity openStatusEdit(ProfileEditActivity edit) {
        edit.findViewById(R.id.text_pregnancy).performClick();
        // peek keeps the for-result intent queued; the tests later take it with
        // getNextStartedActivityForResult to answer it through receiveResult.
        Intent intent = shadowOf(edit).peekNextStartedActivityForResult().intent;
        assertEquals(StatusEditActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StatusEditActivity.class, intent).setup().get();
    }

    private static ProfileEditActivity openProfileEdit() throws Exception {
        ProfileActivity profile = loaded(ProfileTest.openProfile());
        // The edit menu item of the own profile starts the profile editor.
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        return Robolectric.buildActivity(ProfileEditActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    /** Picks a value of the open string picker (Alerts.showStringSelectDialog). */
    private static void pick(int position) {
        // Goes from the picker up to its window's root so the OK button in the same dialog can be
        // found.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.picker_string).getRootView();
        ((NumberPicker) dialog.findViewById(R.id.picker_string)).setValue(position);
        // OK applies the picked value and closes the picker.
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void statusChosenInTheEditorIsSavedOnTheServer() throws Exception {
        // A fresh user, so the status starts unset on the server.
        long id = MoreTest.signUpAndIn("Зоя");
        ProfileEditActivity edit = openProfileEdit();
        StatusEditActivity status = openStatusEdit(edit);

        status.findViewById(R.id.text_pregnancy).performClick();
        pick(PREGNANT);
        // Picking PREGNANT (1) shows the pregnancy date row.
        assertEquals(View.VISIBLE, status.findViewById(R.id.text_pregnancy_date).getVisibility());
        shadowOf(status).clickMenuItem(R.id.action_save);
        // isFinishing is checked without waiting, so saving ends the status editor at once; the
        // server changes only after its result reaches the profile editor.
        assertTrue(status.isFinishing());
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(started.intent, shadowOf(status).getResultCode(), shadowOf(status).getResultIntent());
        // Forwarding the result is what makes the profile editor send the status.
        StartTest.waitFor(() -> pregnant(id));

        assertTrue(pregnant(id));
    }

    @Test
    public void statusEditorLeftWithBackKeepsTheEditorOpen() throws Exception {
        MoreTest.signUpAndIn("Ада");
        ProfileEditActivity edit = openProfileEdit();
        StatusEditActivity status = openStatusEdit(edit);

        status.onBackPressed();
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        // Whatever result the back press left is forwarded to the profile editor, which must stay
        // open.
        shadowOf(edit).receiveResult(started.intent, shadowOf(status).getResultCode(), shadowOf(status).getResultIntent());

        assertFalse(edit.isFinishing());
    }

    @Test
    public void motherWithoutChildrenIsAskedToAddOneFirst() throws Exception {
        // A fresh user has no children, which is the case the test checks.
        MoreTest.signUpAndIn("Ева");
        StatusEditActivity status = openStatusEdit(openProfileEdit());
        TextView text = status.findViewById(R.id.text_pregnancy);
        // The text before the pick, to show later that it did not change.
        String before = text.getText().toString();

        text.performClick();
        pick(MOTHER);

        // the add-child prompt, and the status stays as it was
        assertEquals(status.getString(R.string.alert_add_children),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog)).getText().toString());
        // The status text is unchanged after the prompt.
        assertEquals(before, text.getText().toString());
    }

    private static boolean pregnant(long id) {
        try {
            JsonObject user = MoreTest.post("action=user_profile&user_id=" + id).getAsJsonObject("data");
            // A reply without the pregnant field counts as false instead of throwing.
            return user.has("pregnant") && user.get("pregnant").getAsBoolean();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // Set by openUserData and read by changePassword and the login-data test, so it is valid only
    // after openUserData ran in the same test.
    private ProfileActivity profile;

    /** The login-data dialog of the own profile's menu, for a new user signed in; its view. */
    private View openUserData(JsonObject me) throws Exception {
        StartTest.signIn(token(me), id(me));
        profile = loaded(ProfileTest.openProfile());
        // The menu item shows the login data as a dialog fragment.
        shadowOf(profile).clickMenuItem(R.id.action_show_user_data);
        // The fragment is committed asynchronously; idling lets the fragment manager add it before
        // it is looked up by its class's simple name.
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) profile.getSupportFragmentManager()
                .findFragmentByTag(ShowUserDataDialogFragment.class.getSimpleName())).getView();
    }

    /** The password screen the dialog's button started, filled in and sent. */
    private ChangePasswordActivity changePassword(String old, String password) {
        // The dialog's button started the password screen for result from the profile, so the
        // intent is taken from there.
        Intent intent = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(ChangePasswordActivity.class.getName(), intent.getComponent().getClassName());
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        ((EditText) change.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) change.findViewById(R.id.et_new_password)).setText(password);
        ((EditText) change.findViewById(R.id.et_repeat_password)).setText(password);
        // The new password is typed twice, so the repeat always matches.
        change.findViewById(R.id.btn_change_password).performClick();
        return change;
    }

    private static String email(JsonObject user) {
        return user.getAsJsonObject("data").get("email").getAsString();
    }

    /** The text of the snackbar shown over the view, once it is there. */
    private static String snackbar(View view) throws Exception {
        // Snackbars attach to the window's content, so the text is searched for from the root of
        // the given view.
        int text = com.google.android.material.R.id.snackbar_text;
        StartTest.waitFor(() -> view.getRootView().findViewById(text) != null);
        return ((TextView) view.getRootView().findViewById(text)).getText().toString();
    }

    // Returns the server's error code for a login with this password; the tests treat 0 as
    // success.
    private static int login(JsonObject user, String password) throws Exception {
        return MoreTest.post("action=user_auth&email=" + Uri.encode(email(user)) + "&password=" + password)
                .get("error").getAsInt();
    }

    @Test
    public void loginDataAreShownCopiedAndThePasswordIsSent() throws Exception {
        JsonObject me = signUp("Алла");
        View dialog = openUserData(me);
        String login = email(me).substring(0, email(me).indexOf('@'));
        assertEquals(email(me), ((TextView) dialog.findViewById(R.id.text_email)).getText().toString());
        assertEquals(login, ((TextView) dialog.findViewById(R.id.text_login)).getText().toString());

        dialog.findViewById(R.id.btn_send_password).performClick();
        // Sending the password reports success with this string in a snackbar over the dialog.
        assertEquals(profile.getString(R.string.dialog_show_user_data_send_password_to_email_success), snackbar(dialog));

        dialog.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied clip is the email and the login joined by a newline.
        assertEquals(email(me) + "\n" + login, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void passwordSendToAnUnknownEmailIsNotReportedAsSent() throws Exception {
        // A one-element array lets the anonymous listener, which can only capture effectively
        // final variables, record which callback ran.
        String[] answer = new String[1];
        IPresenterUserDataDialogEmailSendListener listener = new IPresenterUserDataDialogEmailSendListener() {
            @Override public void onSuccess() { answer[0] = "success"; }
            @Override public void onError(String error) { answer[0] = "error"; }
        };
        // Calls the repository directly, without the dialog, with an email no account has.
        new RepositoryPasswordSend(BabyApplication.getInstance().provideApiHappymama()).request("nobody@example.com", listener);
        StartTest.waitFor(() -> answer[0] != null);

        assertEquals("error", answer[0]);
    }

    @Test
    public void passwordIsChangedFromTheLoginDataDialog() throws Exception {
        JsonObject me = signUp("Алла");
        openUserData(me).findViewById(R.id.btn_change_password).performClick();

        // signUp used the password secret, so it is the correct old password here.
        ChangePasswordActivity change = changePassword("secret", "secret2");
        StartTest.waitFor(change::isFinishing);

        assertTrue(change.isFinishing());
        // Logging in with the new password gives error 0.
        assertEquals(0, login(me, "secret2"));
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        JsonObject me = signUp("Алла");
        openUserData(me).findViewById(R.id.btn_change_password).performClick();

        ChangePasswordActivity change = changePassword("wrong", "secret2");

        // The refusal must appear as a snackbar over the screen's content with exactly this text.
        assertEquals("Неверный текущий пароль", snackbar(change.findViewById(android.R.id.content)));
        assertFalse(change.isFinishing());
        // The old password still logs in with error 0, so nothing changed on the server.
        assertEquals(0, login(me, "secret"));
    }

    /** A post of the user's in the second community of the stand-in server; its id and author. */
    private static PostObject post(JsonObject author) throws Exception {
        // The nanoTime in the title makes it unique, so the community list row can be found by its
        // title.
        JsonObject data = MoreTest.post("action=posts_addpost&token=" + token(author) + "&community=" + COMMUNITY
                + "&title=" + Uri.encode("Зуб " + System.nanoTime()) + "&text=" + Uri.encode("Сегодня!")).getAsJsonObject("data");
        PostObject post = new PostObject();
        // Only the fields the screens below read are copied from the reply: id, author id and
        // title.
        post.setId(data.get("id").getAsInt());
        post.setUser_id((int) id(author));
        post.setTitle(data.get("title").getAsString());
        return post;
    }

    /**
     * The users who liked a post, as the post's liked avatars start the screen
     * (LikedUsersActivity.start; the post screen that calls it, legacy PostActivity, is the post
     * library's ActivityPost in this program).
     */
    @Test
    public void likedUsersOfAPostAreListed() throws Exception {
        JsonObject me = signUp("Алла");
        JsonObject fan = signUp("Вера Лайкова");
        PostObject post = post(me);
        // The like from the second account is the only one the post has.
        MoreTest.post("action=posts_dolike&token=" + token(fan) + "&post_id=" + post.getId() + "&owner_id=" + id(me));
        StartTest.signIn(token(me), id(me));
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));

        // Called directly with the post built from the server reply.
        LikedUsersActivity.start(main, post);
        Intent intent = shadowOf(main).getNextStartedActivity();
        LikedUsersActivity liked = Robolectric.buildActivity(LikedUsersActivity.class, intent).setup().get();
        RecyclerView users = liked.findViewById(R.id.list_users);
        // One liked user, the second account.
        StartTest.waitFor(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 1);

        assertEquals(1, users.getAdapter().getItemCount());
        users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        users.layout(0, 0, 1080, 2000);
        // Row 0 shows that user's name.
        assertEquals("Вера Лайкова", ((TextView) users.findViewHolderForAdapterPosition(0).itemView
                .findViewById(org.alrirex.postshared.R.id.tvName)).getText().toString());
    }

    /**
     * The invite screen as the menu of the user's post in its community's list opens it, her
     * friends loaded.
     */
    private static InviteFriendsToReadActivity openInvite(PostObject post, int friends) throws Exception {
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        // Opens the community the test posts went to.
        CommunityDetailsActivity.start(main, COMMUNITY);
        CommunityDetailsActivity community = Robolectric.buildActivity(CommunityDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView posts = community.findViewById(R.id.list_posts);
        // row returns null until the post is in the list, so it also serves as the wait condition.
        StartTest.waitFor(() -> row(posts, post.getTitle()) != null);
        row(posts, post.getTitle()).findViewById(R.id.image_more).performClick();
        // The post's menu is a dialog; its invite entry starts the invite screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_invite).performClick();
        Intent intent = shadowOf(community).getNextStartedActivity();
        assertEquals(InviteFriendsToReadActivity.class.getName(), intent.getComponent().getClassName());
        InviteFriendsToReadActivity invite = Robolectric.buildActivity(InviteFriendsToReadActivity.class, intent).setup().get();
        RecyclerView list = invite.findViewById(R.id.list_friends);
        // Waits until the number of friends the caller passed has loaded.
        StartTest.waitFor(() -> list.getAdapter().getItemCount() == friends);
        return invite;
    }

    /** The list's row of the post with the title, the list laid out whole. */
    private static View row(RecyclerView list, String title) {
        // A 40000-pixel height makes the list create views for many rows, so the post is found
        // even when it is not near the top; a post further down still gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.textView_postTitle);
            // Rows without a title view are skipped.
            if (text != null && title.equals(text.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private static JsonObject friends(JsonObject me, String name) throws Exception {
        JsonObject friend = signUp(name);
        // A request each way makes the two friends, the same as the acceptance in
        // herRequestIsAcceptedFromHerProfile.
        MoreTest.post("action=friends_add&token=" + token(me) + "&friend_id=" + id(friend));
        MoreTest.post("action=friends_add&token=" + token(friend) + "&friend_id=" + id(me));
        return friend;
    }

    @Test
    public void friendsAreInvitedToReadAPost() throws Exception {
        JsonObject me = signUp("Алла");
        JsonObject friend = friends(me, "Вера");
        PostObject post = post(me);
        StartTest.signIn(token(me), id(me));
        InviteFriendsToReadActivity invite = openInvite(post, 1);

        // Saves with the invite type left as the screen opened.
        shadowOf(invite).clickMenuItem(R.id.action_save);
        // The friend's events gain one invitation once the server handles the save.
        StartTest.waitFor(() -> invitations(friend) == 1);

        assertEquals(1, invitations(friend));
    }

    @Test
    public void noBestFriendsToInviteIsTold() throws Exception {
        JsonObject me = signUp("Алла");
        friends(me, "Вера");
        StartTest.signIn(token(me), id(me));
        InviteFriendsToReadActivity invite = openInvite(post(me), 1);

        invite.findViewById(R.id.text_type).performClick();
        // BEST (1) is the second entry of the type picker; the one friend here is not among the
        // best, so a toast tells of it.
        pick(BEST);
        shadowOf(invite).clickMenuItem(R.id.action_save);

        String none = invite.getString(R.string.invite_friend_not_found_best_type);
        StartTest.waitFor(() -> none.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(none, ShadowToast.getTextOfLatestToast());
    }

    /** The invitations to read a post among the user's notifications. */
    private static int invitations(JsonObject user) {
        int count = 0;
        try {
            for (JsonElement event : MoreTest.post("action=user_getevents&last_id=0&token=" + token(user))
                    .getAsJsonObject("data").getAsJsonArray("history")) {
                // Only events of type 21 are counted, the type the invitations carry.
                if (event.getAsJsonObject().get("type").getAsInt() == 21) count++;
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return count;
    }

    /** The geo-binding setting as its starter opens it, once it shows the server's state. */
    private static GeoBindingSettingsActivity openGeoBinding() throws Exception {
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        GeoBindingSettingsActivity.start(main);
        GeoBindingSettingsActivity geo = Robolectric.buildActivity(GeoBindingSettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The explanation turns visible once the screen shows the server's geo state.
        StartTest.waitFor(() -> geo.findViewById(R.id.textView_explanation).getVisibility() == View.VISIBLE);
        return geo;
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sharedPlaceIsShownAndCleared() throws Exception {
        JsonObject me = signUp("Алла");
        // A home place and geo turned on at the server first, so the screen opens in the shared
        // state: clear shown, detect hidden.
        MoreTest.post("action=user_sethomelocation&token=" + token(me) + "&latitude=55.75&longitude=37.62");
        MoreTest.post("action=user_enablegeo&token=" + token(me));
        StartTest.signIn(token(me), id(me));
        GeoBindingSettingsActivity geo = openGeoBinding();
        assertEquals(View.VISIBLE, geo.findViewById(R.id.button_clearLocation).getVisibility());
        assertEquals(View.GONE, geo.findViewById(R.id.button_detectLocation).getVisibility());

        geo.findViewById(R.id.button_clearLocation).performClick();
        confirm();
        StartTest.waitFor(() -> geo.findViewById(R.id.button_detectLocation).getVisibility() == View.VISIBLE);

        // The server now reports geo 0, and the clear button is hidden again.
        assertEquals(0, MoreTest.post("action=user_getgeostatus&token=" + token(me)).get("geo").getAsInt());
        assertEquals(View.GONE, geo.findViewById(R.id.button_clearLocation).getVisibility());
    }

    // The method-level Config adds the Geocoder shadow for this test only, on top of the class's
    // shadows.
    @Test
    @org.robolectric.annotation.Config(shadows = ShadowAddressGeocoder.class)
    public void sharedPlaceShowsItsAddress() throws Exception {
        JsonObject me = signUp("Алла");
        MoreTest.post("action=user_sethomelocation&token=" + token(me) + "&latitude=55.75&longitude=37.62");
        MoreTest.post("action=user_enablegeo&token=" + token(me));
        StartTest.signIn(token(me), id(me));
        TextView place = openGeoBinding().findViewById(R.id.textView_currentLocation);
        // The address is filled in once the lookup has run.
        StartTest.waitFor(() -> place.length() > 0);

        assertEquals(ShadowAddressGeocoder.ADDRESS, place.getText().toString());
    }

    @Test
    public void detectedPlaceIsSharedOnTheServer() throws Exception {
        JsonObject me = signUp("Алла");
        StartTest.signIn(token(me), id(me));
        GeoBindingSettingsActivity geo = openGeoBinding();
        assertEquals(View.VISIBLE, geo.findViewById(R.id.button_detectLocation).getVisibility());

        geo.findViewById(R.id.button_detectLocation).performClick();
        // After the confirmation the shadowed LocationDetector reports its fixed place at once,
        // and the screen sends it to the server.
        confirm();
        StartTest.waitFor(() -> geo.findViewById(R.id.button_clearLocation).getVisibility() == View.VISIBLE);

        assertEquals(1, MoreTest.post("action=user_getgeostatus&token=" + token(me)).get("geo").getAsInt());
        JsonObject city = MoreTest.post("action=user_gethomelocation&token=" + token(me)).getAsJsonObject("city");
        // The stored latitude must match the shadow's within 1e-6.
        assertEquals(ShadowLocationDetector.LATITUDE, city.get("latitude").getAsDouble(), 1e-6);
        assertEquals(View.GONE, geo.findViewById(R.id.button_detectLocation).getVisibility());
    }

    @Test
    public void detectingWithLocationOffAsksToTurnItOn() throws Exception {
        JsonObject me = signUp("Алла");
        StartTest.signIn(token(me), id(me));
        // Location is turned off on Robolectric's LocationManager before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(false);
        GeoBindingSettingsActivity geo = openGeoBinding();

        geo.findViewById(R.id.button_detectLocation).performClick();
        confirm();

        // Instead of detecting, the screen shows the dialog that asks to turn location on, and the
        // server keeps geo 0.
        assertEquals(geo.getString(R.string.spotting_dialog_text), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, MoreTest.post("action=user_getgeostatus&token=" + token(me)).get("geo").getAsInt());
    }

    @Test
    public void spottingDialogWithATitleShowsTheCallersMessage() {
        // A bare Activity is enough to host the dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog gets null as its second argument, then two string resources.
        new DialogUtils.EnableSpottingDialog(activity, null).showWithTitle(R.string.service_location_detect, R.string.less_than_a_minute_ago);

        // Only the message is checked: it must be the second resource passed.
        assertEquals(activity.getString(R.string.less_than_a_minute_ago), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
    }
}
