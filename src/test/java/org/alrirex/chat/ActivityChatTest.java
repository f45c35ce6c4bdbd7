/*
 * Exercises ActivityChat against a chat test server. ChatServer.post makes API calls as other
 * users, through tokens such as token-irina and token-olga, to create chats, send messages and
 * change membership, and waitFor polls until the screen reflects the change. Each test builds a
 * host AppCompatActivity, starts ChatLib through TestChatCallback with token-anna, opens a chat
 * through chatLib.openChat or openGroupChat, and builds ActivityChat from the intent the host
 * started. tearDown disconnects the socket and clears ChatLib's static instance. Photo tests go
 * through ActivitySourceSelect's gallery option and return a generated PNG as the picker result.
 */
package org.alrirex.chat;

import static org.alrirex.chat.ChatServer.post;
import static org.alrirex.chat.ChatServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import androidx.recyclerview.widget.RecyclerView;

import org.alrirex.chat.view.ui.activity.ActivityChat;
import org.alrirex.imageselectdialog.view.ui.activity.ActivitySourceSelect;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.calvedex.baby_ru.server.ChatUrls;

/**
 * J5-J9, J16: a dialog opened by user id reads its messages, gets the other user's new
 * message over the socket, sends a text (an empty one is not sent) and a photo; the message menu, the photo, the
 * author's avatar and links; the count of other chats' new messages in the toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityChatTest {

    /**
     * Serves as the screen the library opens from; the activities it starts, such as ActivityChat
     * and the source chooser, are read from its shadow.
     */
    private AppCompatActivity host;
    /** Held here as the app holds them (BabyApplication.mChatLib, Dagger): the library keeps both weakly. */
    private ChatLib chatLib;
    private TestChatCallback callback;

    /** The library is bound to the screen it opens from, as the app's hosts do before each open. */
    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Anna's token, so every screen opened here is seen as user 1.
        callback = new TestChatCallback("token-anna");
        // start returns a ChatLib bound to the host; the field keeps it strongly reachable.
        chatLib = callback.start(host);
    }

    /** The socket closes, and ChatLib.getInstance() no longer hands this test's library to a later test. */
    @After
    public void tearDown() {
        chatLib.disconnectSocket();
        // Without this reset the static instance would still point at this test's library.
        ReflectionHelpers.setStaticField(ChatLib.class, "instance", null);
    }

    /** Opens the dialog of Anna (1) and Irina (3), as a profile's "write" button does. */
    private ActivityChat openDialogWithIrina() throws Exception {
        // 3 is Irina's user id; openChat starts ActivityChat from the host.
        chatLib.openChat(3);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityChat.class.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent passes its extras, such as the user id, to the
        // activity.
        ActivityController<ActivityChat> controller = Robolectric.buildActivity(ActivityChat.class, intent).setup();
        return controller.get();
    }

    private static int count(ActivityChat activity) {
        // Counts every message in the adapter, not just the rows laid out on screen.
        return ((RecyclerView) activity.findViewById(R.id.rvMessages)).getAdapter().getItemCount();
    }

    @Test
    public void messageOfTheOtherUserArrivesOverTheSocket() throws Exception {
        ActivityChat activity = openDialogWithIrina();
        // Both conditions are needed: at least two loaded messages mean the history is in, and a
        // visible send panel means the screen is ready.
        waitFor(() -> count(activity) >= 2 && activity.findViewById(R.id.llMessageSend).getVisibility() == View.VISIBLE);
        int before = count(activity);

        // Irina posts into the same dialog over HTTP; the new row has to reach Anna's open screen
        // without any action on her side.
        post("token-irina", "chat_addmessage", "chat_id", String.valueOf(dialogIdOfIrina()), "message", "Через сокет", "type", "single");
        // before is taken before the post, so exactly one new row is expected.
        waitFor(() -> count(activity) == before + 1);

        assertEquals(before + 1, count(activity));
    }

    @Test
    public void sendsTextAndNotAnEmptyOne() throws Exception {
        ActivityChat activity = openDialogWithIrina();
        waitFor(() -> activity.findViewById(R.id.llMessageSend).getVisibility() == View.VISIBLE);
        waitFor(() -> count(activity) >= 2);
        int before = count(activity);
        EditText etMessage = activity.findViewById(R.id.etMessage);

        etMessage.setText("   ");
        // A whitespace-only text must not be sent. If it were, the count would end at before + 2
        // and the final assertion would fail.
        activity.findViewById(R.id.ivSend).performClick();
        etMessage.setText("Привет из теста");
        activity.findViewById(R.id.ivSend).performClick();
        // The wait also needs the input cleared, which happens once the real text has been sent.
        waitFor(() -> count(activity) == before + 1 && etMessage.getText().length() == 0);

        assertEquals(before + 1, count(activity));
        assertEquals("", etMessage.getText().toString());
    }

    /** The message row showing the text, or null. */
    private static View message(ActivityChat activity, String text) {
        RecyclerView list = activity.findViewById(R.id.rvMessages);
        // Only rows attached to the RecyclerView are scanned, so the message must be laid out, and
        // the first exact text match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tvMessage = list.getChildAt(i).findViewById(R.id.tvMessage);
            if (text.equals(tvMessage.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void ownMessageIsCopiedAndDeleted() throws Exception {
        ActivityChat activity = openDialogWithIrina();
        waitFor(() -> activity.findViewById(R.id.llMessageSend).getVisibility() == View.VISIBLE && count(activity) >= 2);
        ((EditText) activity.findViewById(R.id.etMessage)).setText("Скопировать и удалить");
        activity.findViewById(R.id.ivSend).performClick();
        waitFor(() -> message(activity, "Скопировать и удалить") != null);
        int before = count(activity);

        // A long press opens the message menu, and tvMessageCopy puts the text on the clipboard.
        message(activity, "Скопировать и удалить").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvMessageCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Скопировать и удалить", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The menu is opened again by long press for the removal.
        message(activity, "Скопировать и удалить").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvMessageRemove).performClick();
        // Removing one's own message leaves the adapter one row shorter.
        waitFor(() -> count(activity) == before - 1);

        assertEquals(before - 1, count(activity));
        assertNull(message(activity, "Скопировать и удалить"));
    }

    /** Taps a message's text at its start, where its link is. */
    private static void tapStart(TextView tvMessage) {
        long now = SystemClock.uptimeMillis();
        // One pixel inside the padding lands on the first character, where the link begins.
        float x = tvMessage.getTotalPaddingLeft() + 1;
        float y = tvMessage.getTotalPaddingTop() + 1;
        // A DOWN followed by an UP at the same spot and time is delivered straight to
        // onTouchEvent, so the text's touch handling sees a tap.
        tvMessage.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        tvMessage.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void authorAvatarOpensProfileAndLinkOpensInBrowser() throws Exception {
        ActivityChat activity = openDialogWithIrina();
        waitFor(() -> activity.findViewById(R.id.llMessageSend).getVisibility() == View.VISIBLE && count(activity) >= 2);
        post("token-irina", "chat_addmessage", "chat_id", String.valueOf(dialogIdOfIrina()),
                "message", "<a href=\"https://example.org/\">https://example.org/</a>", "type", "single");
        waitFor(() -> message(activity, "https://example.org/") != null);
        View row = message(activity, "https://example.org/");

        row.findViewById(R.id.ivAvatar).performClick();
        // The callback records the id of the profile opened, here Irina's 3.
        assertEquals(3, callback.profileOpened);

        TextView tvMessage = row.findViewById(R.id.tvMessage);
        tapStart(tvMessage);

        Intent browser = shadowOf(activity).getNextStartedActivity();
        // The tap on the link must start an ACTION_VIEW intent carrying the href as its data.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/", browser.getDataString());
    }

    @Test
    public void linkThatNoAppOpensDoesNotCrash() throws Exception {
        ActivityChat activity = openDialogWithIrina();
        waitFor(() -> activity.findViewById(R.id.llMessageSend).getVisibility() == View.VISIBLE && count(activity) >= 2);
        post("token-irina", "chat_addmessage", "chat_id", String.valueOf(dialogIdOfIrina()),
                "message", "<a href=\"example.org\">example.org</a>", "type", "single");
        waitFor(() -> message(activity, "example.org") != null);
        // With checkActivities(true), starting an activity that nothing resolves throws
        // ActivityNotFoundException. The test passes only if the tap handles that case.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        TextView tvMessage = message(activity, "example.org").findViewById(R.id.tvMessage);
        tapStart(tvMessage);

        // No intent may be recorded as started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void messageOfAnotherChatIsCountedInTheToolbar() throws Exception {
        ActivityChat activity = openDialogWithIrina();
        waitFor(() -> activity.findViewById(R.id.llMessageSend).getVisibility() == View.VISIBLE);
        TextView tvUnreadNum = activity.findViewById(R.id.tvUnreadNum);
        // No other chat has new messages yet, so the counter starts hidden.
        assertEquals(View.GONE, tvUnreadNum.getVisibility());

        // Olga asks for her dialog with user 1, Anna, and the chat id is read from the JSON
        // answer.
        long olgaChat = post("token-olga", "chat_getchatbyuserid", "user_id", "1").getAsJsonObject("chat").get("id").getAsLong();
        post("token-olga", "chat_addmessage", "chat_id", String.valueOf(olgaChat), "message", "Из другого чата", "type", "single");
        waitFor(() -> tvUnreadNum.getVisibility() == View.VISIBLE);

        // One message in a chat other than the open one makes the toolbar counter read 1.
        assertEquals("1", tvUnreadNum.getText().toString());
    }

    private static long dialogIdOfIrina() throws Exception {
        // Irina's dialog with user 1 is the same chat Anna has open with Irina, so its id lets
        // Irina post into it.
        return post("token-irina", "chat_getchatbyuserid", "user_id", "1").getAsJsonObject("chat").get("id").getAsLong();
    }

    @Test
    public void photoFromTheGalleryIsSentAndOpens() throws Exception {
        ActivityChat activity = openDialogWithIrina();
        waitFor(() -> activity.findViewById(R.id.llMessageSend).getVisibility() == View.VISIBLE && count(activity) >= 2);
        int before = count(activity);

        pickPhoto(activity);
        waitFor(() -> count(activity) == before + 1);
        assertEquals(before + 1, count(activity));

        RecyclerView list = activity.findViewById(R.id.rvMessages);
        // Scrolling binds the last row; waitFor then waits until its holder exists before it is
        // read.
        list.scrollToPosition(count(activity) - 1);
        waitFor(() -> list.findViewHolderForAdapterPosition(count(activity) - 1) != null);
        View row = list.findViewHolderForAdapterPosition(count(activity) - 1).itemView;
        RecyclerView photos = row.findViewById(R.id.rvPhoto);
        assertEquals(1, photos.getAdapter().getItemCount());
        // The nested photo list must lay out its one item before it can be tapped.
        waitFor(() -> photos.getChildCount() == 1);
        // Tapping the photo opens a dialog containing ivPhoto.
        photos.getChildAt(0).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ivPhoto));
    }

    /** Libraries a test starts with its own urls, kept reachable as TestChatCallback keeps its own. */
    private static final List<ChatLib> KEPT = new ArrayList<>();

    @Test
    public void photoThatCannotReachTheServerGivesTheControlsBack() throws Exception {
        int closedPort;
        // Port 0 takes a free loopback port. Once the socket is closed again, connections to that
        // port are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // Only the send-message URL points at the closed port.
        String unreachable = "http://127.0.0.1:" + closedPort + "/v298/";
        // The first library's socket is closed before it is replaced, so only one socket stays
        // open.
        chatLib.disconnectSocket();
        // Only getSendMessage is overridden; every other URL keeps ChatUrls' default.
        chatLib = new ChatLib(host, new ChatUrls() {
            @Override
            public String getSendMessage() {
                return unreachable;
            }
        }, callback, callback).with(host, callback.token);
        // KEPT is static and never cleared, so the replaced library stays reachable for the rest
        // of the run.
        KEPT.add(chatLib);
        ActivityChat activity = openDialogWithIrina();
        waitFor(() -> activity.findViewById(R.id.llMessageSend).getVisibility() == View.VISIBLE && count(activity) >= 2);
        int before = count(activity);

        pickPhoto(activity);
        // Any toast ends the wait; its text only has to be non-null.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertNotNull(ShadowToast.getTextOfLatestToast());
        // After the failure the image button is enabled again, the sending label is hidden, and no
        // row has been added.
        assertTrue(activity.findViewById(R.id.ivImage).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.tvImageSending).getVisibility());
        assertEquals(before, count(activity));
    }

    /** Picks a new photo from the gallery through the image button of the chat. */
    private void pickPhoto(ActivityChat activity) throws Exception {
        // Writes an 8x8 PNG under the same name on each call, overwriting the earlier file.
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.ivImage).performClick();
        // The source chooser is read from the host's started activities, not from the chat
        // activity's.
        Intent sourceIntent = shadowOf(host).getNextStartedActivity();
        // The chooser is built as its own activity from that intent, so its buttons can be
        // clicked.
        ActivitySourceSelect source = Robolectric.buildActivity(ActivitySourceSelect.class, sourceIntent).setup().get();
        source.findViewById(org.alrirex.imageselectdialog.R.id.tvGallery).performClick();
        // The gallery option starts a picker for a result. Answering it with the file URI stands
        // for the user's choice.
        Intent picker = shadowOf(source).getNextStartedActivityForResult().intent;
        shadowOf(source).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void photoToAGroupThatRemovedTheUserShowsTheRefusal() throws Exception {
        // Irina creates a group whose members include user 1; user_ids is given as a JSON array.
        long group = post("token-irina", "chat_addchat", "title", "Прогулки", "user_ids", "[1]")
                .getAsJsonObject("chat").get("id").getAsLong();
        chatLib.openGroupChat(group);
        ActivityChat activity = Robolectric.buildActivity(ActivityChat.class, shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> activity.findViewById(R.id.llMessageSend).getVisibility() == View.VISIBLE);
        // Anna is removed after the screen is open, so the send controls are still there when the
        // photo goes out.
        post("token-irina", "chat_deluser", "chat_id", String.valueOf(group), "user_id", "1");

        pickPhoto(activity);
        waitFor(() -> ShadowToast.getLatestToast() != null);

        // The server's refusal text must reach the toast, and the controls must be returned as in
        // the unreachable-server case.
        assertEquals("Вы не участник чата", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.ivImage).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.tvImageSending).getVisibility());
    }
}
