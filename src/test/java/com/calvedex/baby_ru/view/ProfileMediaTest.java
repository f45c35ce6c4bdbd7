/*
 * Robolectric tests that drive the profile screens through clicks and then read the result back
 * from the server with MoreTest.post, so each test checks both what a screen shows and what was
 * stored. Each step builds the next screen from the intent the previous one started, through
 * helpers such as next, firstChild, edit, openOwnPhoto and openFolderPicker. Server replies arrive
 * off the main thread, so the tests wait with StartTest.waitFor or run queued main-looper work
 * with idle. Every test starts from StartTest.setUp and signs in a seeded account by token and id
 * with StartTest.signIn. The tests fall into three regions, children, photos and bookmarks, and
 * each region has its own helpers.
 */
package com.calvedex.baby_ru.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.events.PhotoUpdateItemEvent;
import com.calvedex.baby_ru.model.ImageObject;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;

import de.greenrobot.event.EventBus;

import org.alrirex.imageselectdialog.view.ui.activity.ActivitySourceSelect;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The own profile's children (view, add, edit, remove), photos (add, view, edit, delete from the
 * photos tab, the photo dialog) and bookmarks (add a post of the journal or of the calendar's
 * popular posts to a folder, list and sort them), against the stand-in server. Seed: anna (1) has the child Маша and the post 1; olga (2) has the photo 1.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileMediaTest {

    /**
     * Held per instance: JUnit builds a new test object for each test, so each test gets its own
     * StartTest.
     */
    private final StartTest start = new StartTest();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test body starts from the state StartTest.setUp
        // prepares.
        start.setUp();
    }

    /** The signed-in user's profile, loaded. */
    private static ProfileActivity profile() throws Exception {
        ProfileActivity profile = ProfileTest.openProfile();
        // The name text filling in shows that the profile request has returned, and callers read
        // the other views only after that.
        StartTest.waitFor(() -> ((TextView) profile.findViewById(R.id.text_name)).length() > 0);
        return profile;
    }

    /** The item view of the list's row, once the list has it. */
    private static View row(RecyclerView list, int position) throws Exception {
        // Waits until an adapter exists and holds more than position items (position 2 needs a
        // count of 3 or more), so MoreTest.row is never asked for a row that has not arrived.
        StartTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        return MoreTest.row(list, position);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the most recent started intent. If the click started nothing, this is null and
        // the next line fails with a NullPointerException rather than an assertion message.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() creates, starts and resumes the activity, so its views are ready to be clicked.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view of the profile's tab of that type (its pager keeps every tab). */
    private static View tab(ProfileActivity profile, Class<? extends BaseTabFragment> tab) {
        // Running the pending main-looper work first lets the pager attach its fragments, which
        // getFragments would otherwise not yet list.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the view of the first fragment of the requested class. A tab that is not on
        // screen is still found because the pager keeps every tab.
        for (Fragment fragment : profile.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static JsonArray children(long userId) throws Exception {
        // Reads the children from the server's user_profile reply with no token, so assertions do
        // not depend on what the screen cached.
        return MoreTest.post("action=user_profile&user_id=" + userId).getAsJsonArray("children");
    }

    /** anna's profile: her first child's screen. */
    private static ActivityController<ChildActivity> firstChild() throws Exception {
        // Returns the controller rather than the activity so a caller can drive the child screen's
        // lifecycle, as editedChildIsSavedOnTheServer does with pause, stop and restart.
        StartTest.signIn("token-anna", 1);
        ProfileActivity profile = profile();
        RecyclerView children = profile.findViewById(R.id.horizontalListView_childs);
        row(children, 0).findViewById(R.id.img_child_avatar).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChildActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChildActivity.class, intent).setup();
    }

    /** The editor the child's screen opens for its child. */
    private static ChildAddOrEditActivity edit(ChildActivity child) {
        // Tapping the edit menu item must start the editor; next asserts its class before building
        // it.
        shadowOf(child).clickMenuItem(R.id.action_edit);
        return next(child, ChildAddOrEditActivity.class);
    }

    // region Children

    @Test
    public void childProfileShowsTheChild() throws Exception {
        ChildActivity child = firstChild().get();

        assertEquals("Маша", ((TextView) child.findViewById(R.id.text_name)).getText().toString());
        // The sex is compared with the app's own string resource rather than literal text.
        assertEquals(child.getString(R.string.girl_uppercase), ((TextView) child.findViewById(R.id.text_sex)).getText().toString());
    }

    @Test
    public void moreChildrenRowShowsThemAllInAGrid() throws Exception {
        // The three added children plus the seeded one make four. That is the count the grid is
        // checked for below, and it gives the row an item at position 2 to click.
        for (String name : new String[]{"Петя", "Ваня", "Оля"}) {
            // birthday is a Unix time in seconds.
            MoreTest.post("action=user_add_child&token=token-anna&sex=m&birthday=1500000000&name=" + name);
        }
        StartTest.signIn("token-anna", 1);
        ProfileActivity profile = profile();

        row(profile.findViewById(R.id.horizontalListView_childs), 2).findViewById(R.id.lay_container).performClick();
        GridView grid = profile.findViewById(R.id.grid_childs);
        // A GridView creates child views only after it is measured and laid out; without these
        // calls getChildAt(0) would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1000);

        // Four: the seeded child plus the three added above, with the seeded child first.
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("Маша", ((TextView) grid.getChildAt(0).findViewById(R.id.text_name)).getText().toString());
    }

    @Test
    public void addedChildIsSavedOnTheServer() throws Exception {
        // A fresh user has no children, so the row's first item is the add slot and the saved
        // child is index 0 on the server.
        long id = MoreTest.signUpAndIn("Вера");
        ProfileActivity profile = profile();
        RecyclerView children = profile.findViewById(R.id.horizontalListView_childs);

        // no children yet: the row holds only the add slot
        row(children, 0).findViewById(R.id.img_child_add).performClick();
        ChildAddOrEditActivity add = next(profile, ChildAddOrEditActivity.class);
        ((EditText) add.findViewById(R.id.edit_first_name)).setText("Петя");
        // Only the name is typed, so the asserted sex m is whatever the editor starts with.
        shadowOf(add).clickMenuItem(R.id.action_save);
        // The save is asynchronous: the editor finishes only after the server answers.
        StartTest.waitFor(add::isFinishing);

        assertTrue(add.isFinishing());
        JsonObject child = children(id).get(0).getAsJsonObject();
        assertEquals("Петя", child.get("name").getAsString());
        assertEquals("m", child.get("sex").getAsString());
    }

    @Test
    public void editedChildIsSavedOnTheServer() throws Exception {
        ActivityController<ChildActivity> child = firstChild();
        shadowOf(child.get()).clickMenuItem(R.id.action_edit);
        // The intent is read here rather than through next because receiveResult below needs this
        // same request to route the editor's result back.
        Intent request = shadowOf(child.get()).getNextStartedActivity();
        ChildAddOrEditActivity edit = Robolectric.buildActivity(ChildAddOrEditActivity.class, request).setup().get();
        // Stopping the child screen matches it going behind the editor, so the later
        // restart().resume() runs the path by which it shows the edited child.
        child.pause().stop();

        assertEquals("Маша", ((EditText) edit.findViewById(R.id.edit_first_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_first_name)).setText("Мария");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        StartTest.waitFor(edit::isFinishing);

        assertTrue(edit.isFinishing());
        // Index 0 is the seeded user's only child.
        assertEquals("Мария", children(1).get(0).getAsJsonObject().get("name").getAsString());
        // back on the child's screen: the edited child
        shadowOf(child.get()).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // The result must be delivered before restart and resume, or the screen would resume
        // without it.
        child.restart().resume();
        assertEquals("Мария", ((TextView) child.get().findViewById(R.id.text_name)).getText().toString());
    }

    @Test
    public void editedChildKeepsItsBirthdayWestOfUtc() throws Exception {
        // The default zone is process-wide, so it is saved here and restored in finally; otherwise
        // later tests would run on New York time.
        TimeZone zone = TimeZone.getDefault();
        // West of UTC, midnight UTC falls on the previous local evening (00:00 UTC is 19:00 the
        // day before in New York in winter), so the day shown and the day sent differ unless the
        // conversion is consistent.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            ChildAddOrEditActivity edit = edit(firstChild().get());
            // Saved without touching any field, so any change to the stored birthday can only come
            // from the editor's own round trip.
            shadowOf(edit).clickMenuItem(R.id.action_save);
            StartTest.waitFor(edit::isFinishing);

            // Маша's birthday, 1 January 2022 at midnight UTC, comes back unchanged
            assertEquals(1640995200L, children(1).get(0).getAsJsonObject().get("birthday").getAsLong());
        } finally {
            // Restored even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void childWithoutNameIsNotSaved() throws Exception {
        ChildAddOrEditActivity edit = edit(firstChild().get());

        ((EditText) edit.findViewById(R.id.edit_first_name)).setText("");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // Runs the queued main-thread work so a save that would finish the screen has had its
        // chance. There is no waitFor because the expected outcome is that nothing happens.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(edit.isFinishing());
        // The server still holds the old name, so no request changed it.
        assertEquals("Маша", children(1).get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void removedChildIsGoneFromTheServer() throws Exception {
        ChildAddOrEditActivity edit = edit(firstChild().get());

        edit.findViewById(R.id.btn_delete).performClick();
        // The delete button only asks for confirmation; the removal happens when the dialog's
        // positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the intent queued so getNextStartedActivity below can still read it.
        StartTest.waitFor(() -> shadowOf(edit).peekNextStartedActivity() != null);

        // back to the profile, above which the editor is cleared
        Intent back = shadowOf(edit).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), back.getComponent().getClassName());
        // An empty array: the seeded user's only child is gone.
        assertEquals(0, children(1).size());
    }

    // endregion

    // region Photos

    /** olga's own profile: her photo from the photos tab, in the viewer once it is loaded. */
    private static OnePhotoActivity openOwnPhoto() throws Exception {
        // Signs in seeded user 2, who owns photo 1, the only photo on that account.
        StartTest.signIn("token-olga", 2);
        ProfileActivity profile = profile();
        RecyclerView photos = tab(profile, TabPhotosFragment.class).findViewById(R.id.list_photo);

        // one photo: the row's first image, once the list has come (before, the row offers to add one)
        StartTest.waitFor(() -> {
            // The holder is null until the list is laid out, and before the data arrive its row
            // has no image_left, so both checks are needed.
            RecyclerView.ViewHolder first = photos.findViewHolderForAdapterPosition(0);
            return first != null && first.itemView.findViewById(R.id.image_left) != null;
        });
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_left).performClick();
        OnePhotoActivity photo = next(profile, OnePhotoActivity.class);
        // the viewer's model has its list of photos (until then it asks to wait)
        Object model = ReflectionHelpers.getField(photo, "onePhotoViewModel");
        StartTest.waitFor(() -> ReflectionHelpers.<Boolean>getField(model, "loadingFinished"));
        return photo;
    }

    /** The viewer's menu: for one's own photo edit, share, save and delete. */
    private static Dialog photoMenu(OnePhotoActivity photo) {
        // The menu is a dialog, read back as the latest one Robolectric recorded.
        photo.findViewById(R.id.img_more).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static JsonArray photos(long ownerId) throws Exception {
        // Lists the owner's photos straight from the server, with no token.
        return MoreTest.post("action=gallery_getphotos&owner_id=" + ownerId).getAsJsonArray("photos");
    }

    /** In the image source dialog the screen opened: a picture chosen from the gallery. */
    static void pickFromGallery(Activity host) throws Exception {
        // Writes a real 8x8 PNG to the host's cache directory, so the file Uri handed back below
        // points to an image that can be decoded.
        File picture = new File(host.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The host must already have started the source picker; this consumes that intent.
        ActivitySourceSelect source = next(host, ActivitySourceSelect.class);
        source.findViewById(org.alrirex.imageselectdialog.R.id.tvGallery).performClick();
        // The gallery choice starts an activity for result. Instead of running it, the test
        // answers with RESULT_OK and the file's Uri as data.
        Intent gallery = shadowOf(source).getNextStartedActivityForResult().intent;
        shadowOf(source).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void photoAddedFromThePhotosTabIsListedThere() throws Exception {
        // the tab offers the upload where the app may read the phone's pictures
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fresh user, so the tab starts with no photos and its first row offers the upload.
        long id = MoreTest.signUpAndIn("Вера");
        ProfileActivity profile = profile();

        // no photos yet: the row offers to add one
        row(tab(profile, TabPhotosFragment.class).findViewById(R.id.list_photo), 0).findViewById(R.id.btn_add_photo).performClick();
        pickFromGallery(profile);
        // Polls the server; an exception while the upload is still under way counts as not done
        // yet instead of failing the wait.
        StartTest.waitFor(() -> { try { return photos(id).size() == 1; } catch (Exception e) { return false; } });
        assertEquals(1, photos(id).size());

        // the upload done, the photos tab shows the photo
        RecyclerView photos = tab(profile, TabPhotosFragment.class).findViewById(R.id.list_photo);
        // Both the holder and its image must exist: before the upload shows up, the first row is
        // the add row, which has no image_left.
        StartTest.waitFor(() -> photos.findViewHolderForAdapterPosition(0) != null
                && photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_left) != null);
        assertTrue(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_left) != null);
    }

    @Test
    public void photoEditedBeforeThePhonesPicturesAreReadIsTakenByThePhotosTab() throws Exception {
        // where the app may read the phone's pictures the tab waits for the newest of them: here they come late
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The latch holds every MediaStore query until the finally block releases it, so the tab's
        // read of the phone's pictures is still pending when the event below is posted.
        CountDownLatch pictures = new CountDownLatch(1);
        // Registering a provider under MediaStore.AUTHORITY sends the app's MediaStore queries on
        // Robolectric's content resolver to this anonymous provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                // Restoring the interrupt flag keeps an interruption visible to the caller. Either
                // way the query returns null, meaning no cursor.
                try { pictures.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
                return null;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        try {
            StartTest.signIn("token-olga", 2);
            tab(profile(), TabPhotosFragment.class);
            ImageObject edited = new ImageObject();
            edited.setId(1);
            // Posts an edited photo with only id 1 set while the pictures query is still blocked,
            // so the tab handles the event before its own loading completes.
            EventBus.getDefault().post(new PhotoUpdateItemEvent(edited));
        } finally {
            // Released in finally so the blocked query thread ends even if a step above throws.
            pictures.countDown();
        }

        // EventBus catches exceptions thrown by subscribers and logs them under its tag instead of
        // rethrowing them, so the test checks that no entry under that tag carries a throwable.
        assertTrue(ShadowLog.getLogsForTag(EventBus.TAG).stream().noneMatch(log -> log.throwable != null));
    }

    @Test
    public void photoOfThePhotosTabOpensInTheViewer() throws Exception {
        OnePhotoActivity photo = openOwnPhoto();

        // Title and comment count are those of the seeded photo.
        assertEquals("20 недель", ((TextView) photo.findViewById(R.id.photo_title_text)).getText().toString());
        assertEquals("1", ((TextView) photo.findViewById(R.id.text_comments)).getText().toString());
    }

    @Test
    public void editedPhotoIsSavedOnTheServer() throws Exception {
        OnePhotoActivity photo = openOwnPhoto();

        photoMenu(photo).findViewById(R.id.text_edit).performClick();
        // The edit entry of the menu must start the photo editor, filled with the photo's current
        // title.
        PhotoEditActivity edit = next(photo, PhotoEditActivity.class);
        assertEquals("20 недель", ((EditText) edit.findViewById(R.id.edit_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_title)).setText("21 неделя");
        ((EditText) edit.findViewById(R.id.edit_description)).setText("Уже толкается");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        StartTest.waitFor(edit::isFinishing);

        assertTrue(edit.isFinishing());
        // Index 0: the owner's only photo.
        JsonObject saved = photos(2).get(0).getAsJsonObject();
        assertEquals("21 неделя", saved.get("name").getAsString());
        assertEquals("Уже толкается", saved.get("description").getAsString());
        // the open viewer shows the saved photo
        assertEquals("21 неделя", ((TextView) photo.findViewById(R.id.photo_title_text)).getText().toString());
    }

    @Test
    public void photoEditedWithoutTheAccessDialogKeepsItsAccess() throws Exception {
        // Sets access to 2 on the server first. If a save that never opened the access dialog
        // dropped or reset the access, the stored value would differ from 2.
        StartTest.post("action=gallery_editphoto&token=token-olga&photo_id=1&title=x&access=2");
        OnePhotoActivity photo = openOwnPhoto();

        photoMenu(photo).findViewById(R.id.text_edit).performClick();
        PhotoEditActivity edit = next(photo, PhotoEditActivity.class);
        ((EditText) edit.findViewById(R.id.edit_description)).setText("Уже толкается");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // Only the description is changed before saving.
        StartTest.waitFor(edit::isFinishing);

        assertEquals(2, photos(2).get(0).getAsJsonObject().get("access").getAsInt());
    }

    @Test
    public void viewersCommentsOpenThePhotoDialog() throws Exception {
        OnePhotoActivity photo = openOwnPhoto();

        // Tapping the comment count opens the photo dialog over the viewer.
        photo.findViewById(R.id.text_comments).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The photo view's id comes from another module's R class, so it is named in full.
        assertTrue(dialog.findViewById(ru.babyk.android.R.id.ivPhoto) != null);
    }

    @Test
    public void editOfAPhotoDeletedMeanwhileFailsAndStaysOpen() throws Exception {
        OnePhotoActivity photo = openOwnPhoto();
        photoMenu(photo).findViewById(R.id.text_edit).performClick();
        PhotoEditActivity edit = next(photo, PhotoEditActivity.class);
        // The photo is deleted on the server after the editor opened, so the save targets a photo
        // that no longer exists.
        StartTest.post("action=gallery_deletephoto&token=token-olga&photo_id=1");

        ((EditText) edit.findViewById(R.id.edit_title)).setText("21 неделя");
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // The progress view hiding shows that the failed request has returned; waiting for
        // isFinishing would never succeed here.
        StartTest.waitFor(() -> edit.findViewById(R.id.my_progress).getVisibility() == View.GONE);

        assertFalse(edit.isFinishing());
        // The editor's failed save created nothing: the owner still has no photos.
        assertEquals(0, photos(2).size());
    }

    @Test
    public void deletedPhotoIsGoneFromTheServer() throws Exception {
        OnePhotoActivity photo = openOwnPhoto();

        photoMenu(photo).findViewById(R.id.text_remove).performClick();
        // Delete acts at once from the menu and closes the viewer once the server answers.
        StartTest.waitFor(photo::isFinishing);

        assertTrue(photo.isFinishing());
        assertEquals(0, photos(2).size());
    }

    // endregion

    // region Bookmarks

    private static JsonArray groups(String token) throws Exception {
        // The token's bookmark groups as the server lists them.
        return MoreTest.post("action=bookmark_getgroups&token=" + token).getAsJsonArray("groups");
    }

    /** anna's folder picker for her post, opened from the bookmark icon of her journal. */
    private static SelectBookmarksFolderDialog openFolderPicker() throws Exception {
        StartTest.signIn("token-anna", 1);
        ProfileActivity profile = profile();
        RecyclerView journal = tab(profile, TabJournalFragment.class).findViewById(R.id.list_posts);

        // Row 0 of the journal tab is the seeded post 1.
        row(journal, 0).findViewById(R.id.ivBookmark).performClick();
        return next(profile, SelectBookmarksFolderDialog.class);
    }

    @Test
    public void postIsAddedToANewBookmarkFolder() throws Exception {
        SelectBookmarksFolderDialog picker = openFolderPicker();

        // Opens the name field for a new folder; text_add then creates it and files the post in
        // it.
        picker.findViewById(R.id.text_create_folder).performClick();
        ((EditText) picker.findViewById(R.id.edit_name_folder)).setText("Первый год");
        picker.findViewById(R.id.text_add).performClick();
        StartTest.waitFor(picker::isFinishing);

        assertTrue(picker.isFinishing());
        // Index 1, because index 0 already exists before any folder is created:
        // folderWithoutNameIsNotCreated finds a count of 1 with none added.
        JsonObject folder = groups("token-anna").get(1).getAsJsonObject();
        assertEquals("Первый год", folder.get("title").getAsString());
        // count 1: the one post just filed.
        assertEquals(1, folder.get("count").getAsInt());
    }

    @Test
    public void calendarsPopularPostGoesToAFolderAndItsSnackbarShowsTheBookmarks() throws Exception {
        StartTest.signIn("token-anna", 1);
        // Starts the main screen. The calendar icon then switches its page, and StartTest.page
        // returns that page's fragment.
        ActivityPageMain main = StartTest.start(new Intent(Intent.ACTION_MAIN));
        main.findViewById(R.id.ivMenuCalendar).performClick();
        View calendar = StartTest.page(main).getView();
        // The calendar's name text filling in shows its data has loaded, which the popular entry
        // below relies on.
        StartTest.waitFor(() -> ((TextView) calendar.findViewById(R.id.text_name)).length() > 0);
        calendar.findViewById(R.id.lay_popular).performClick();
        CalendarPopularActivity popular = next(main, CalendarPopularActivity.class);
        RecyclerView posts = popular.findViewById(R.id.list_items);

        row(posts, 0).findViewById(R.id.ivBookmark).performClick();
        SelectBookmarksFolderDialog picker = next(popular, SelectBookmarksFolderDialog.class);
        picker.findViewById(R.id.text_create_folder).performClick();
        ((EditText) picker.findViewById(R.id.edit_name_folder)).setText("Полезное");
        picker.findViewById(R.id.text_add).performClick();
        StartTest.waitFor(picker::isFinishing);
        // The new folder is again at index 1, now holding one post.
        assertEquals(1, groups("token-anna").get(1).getAsJsonObject().get("count").getAsInt());

        // the screen's snackbar: "view" opens the own profile on its bookmarks tab
        shadowOf(Looper.getMainLooper()).idle();
        // The action is looked up by the Material library's id for a snackbar's action button.
        popular.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        ProfileActivity profile = next(popular, ProfileActivity.class);
        ViewPager pager = profile.findViewById(R.id.pager);
        // The pager's current page must be the bookmarks tab, not whichever tab the profile shows
        // first.
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof TabBookmarkFragment);
    }

    @Test
    public void folderWithoutNameIsNotCreated() throws Exception {
        SelectBookmarksFolderDialog picker = openFolderPicker();

        picker.findViewById(R.id.text_create_folder).performClick();
        picker.findViewById(R.id.text_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(picker.isFinishing());
        // One group, as before the test: nothing was added.
        assertEquals(1, groups("token-anna").size());
    }

    @Test
    public void bookmarksTabListsAndSortsTheBookmarks() throws Exception {
        // anna keeps olga's post in her folder "Беременность" and her own without a folder
        StartTest.post("action=bookmark_newgroup&token=token-anna&title=Беременность");
        // Post 2 goes into group 1, the folder just created; post 1 is bookmarked with no
        // group_id.
        StartTest.post("action=bookmark_bookmark&token=token-anna&post_id=2&group_id=1");
        StartTest.post("action=bookmark_bookmark&token=token-anna&post_id=1");
        StartTest.signIn("token-anna", 1);
        ProfileActivity profile = profile();
        View tab = tab(profile, TabBookmarkFragment.class);
        RecyclerView bookmarks = tab.findViewById(R.id.list_posts);
        // Both bookmarks, the filed one and the unfiled one, are listed before sorting.
        StartTest.waitFor(() -> bookmarks.getAdapter() != null && bookmarks.getAdapter().getItemCount() == 2);
        assertEquals(2, bookmarks.getAdapter().getItemCount());

        // Tapping the header starts the sorting dialog as an activity of its own.
        tab.findViewById(R.id.txt_header).performClick();
        Intent sorting = shadowOf(profile).getNextStartedActivity();
        SelectBookmarksSortingDialog dialog = Robolectric.buildActivity(SelectBookmarksSortingDialog.class, sorting).setup().get();
        RecyclerView folders = dialog.findViewById(R.id.list_folders);
        // Waits for both entries of the folder list before tapping one.
        StartTest.waitFor(() -> folders.getAdapter().getItemCount() == 2);
        // Position 1, the second entry; choosing it finishes the dialog at once with its result.
        MoreTest.tap(folders, 1);
        assertTrue(dialog.isFinishing());
        // The dialog's result goes back to the profile, which reloads the list, shrinking it from
        // 2 bookmarks to 1.
        shadowOf(profile).receiveResult(sorting, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        StartTest.waitFor(() -> bookmarks.getAdapter().getItemCount() == 1);

        assertEquals(1, bookmarks.getAdapter().getItemCount());
    }

    // endregion
}
