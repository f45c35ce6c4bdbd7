/*
 * Plays the host application for LibPost in Robolectric tests. The library reads the token, user
 * id, comment sort and privacy flag from its public fields. Each callback it makes is either
 * written as a short string into calls or, for menus and dialogs, kept as a listener field the
 * test then calls by hand. start() must run before any screen opens, since it builds the activity
 * that getContext returns until notifyActivityOpen swaps in the library's own screen. The static
 * helpers serve the tests of both libraries: startedActivity turns the next recorded intent into a
 * running activity, waitFor pumps the main looper, and server posts form requests straight to the
 * test server.
 */
package org.alrirex.post;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.calvedex.baby_ru.view.ui.dialogs.DialogEditCommentCancel;

import org.alrirex.post.model.PostCommentsSort;
import org.alrirex.post.view.utils.IDialogCommentDeleteConfirmListener;
import org.alrirex.post.view.utils.IDialogEditCancelListener;
import org.alrirex.post.view.utils.IListenerImageRequest;
import org.alrirex.postshared.view.utils.ICommentMenuOtherListener;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host app's side of LibPost in tests (the app's LibPostListener and Navigator): a signed-in
 * user, the sort and privacy-notice settings, and a record of what the library hands back.
 */
public class TestPostListener implements ILibPostListener {

    /**
     * Returned by getToken and getUserId; a test can change them to act as another user before
     * opening a screen.
     */
    public String token = "token-anna";
    public long userId = 1;
    /**
     * Null until start(); notifyActivityOpen later replaces it with the activity the library
     * reports as open.
     */
    public Context context;
    /**
     * Read by getCommentsSortType and overwritten by saveCommentsSortType, so a sort chosen on
     * screen carries over to later screens in the same test.
     */
    public PostCommentsSort sort = PostCommentsSort.Old;
    /**
     * Stays true until the library calls notifyClosePrivacyPolicy.
     */
    public boolean showPrivacyPolicy = true;
    /**
     * Each entry is the exact string an override builds, such as abuse 11 2 text; called() matches
     * whole entries only.
     */
    public final List<String> calls = new ArrayList<>();
    /**
     * These listener fields stay null until the library calls the matching request or dialog
     * method; a test then answers in the dialog's place by calling them.
     */
    public IListenerImageRequest imageRequest;
    public ICommentMenuOtherListener commentMenu;
    public IDialogEditCancelListener editCancel;
    public IDialogCommentDeleteConfirmListener deleteConfirm;
    public IReactionsAddListener reactionAdd;

    /**
     * Starts the library as the app's AppModule.libPost does; the app's current screen (the
     * navigator's context) is a plain activity until a post screen opens.
     */
    public LibPost start() {
        Application app = RuntimeEnvironment.getApplication();
        // A fully set-up plain activity serves as the app's current screen until the library
        // reports one of its own.
        context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The host itself is passed as the listener, so every callback lands in this object.
        return new LibPost(app, this);
    }

    /** Makes the activity the library last started (it starts them from getContext()). */
    public static <T extends AppCompatActivity> T startedActivity(Class<T> type) {
        // Each call takes the next recorded start intent, so two screens started in a row need two
        // calls.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            // Fails the test here with a clear message instead of a null pointer later.
            throw new AssertionError("no activity started");
        }
        // Building with the recorded intent hands its extras to the activity; setup runs it
        // through create, start and resume so its views exist.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the server's answers have been handled. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Ten-second deadline; on timeout the method simply returns, so callers assert the
        // condition again afterwards.
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked first, so one that already holds returns without sleeping.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The pause lets background network calls progress; idling the main looper then runs
            // the callbacks they posted, which is where screens update.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Asks the stand-in server directly (form fields as name, value pairs), to set up or check its state. */
    public static JsonObject server(String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments come in name, value pairs: server("action", "posts_getpost", "post_id", "5")
        // sends two fields, and an odd count throws on the missing value.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // The address is the babyru.server system property with /v298/ appended.
        Request request = new Request.Builder().url(System.getProperty("babyru.server") + "/v298/").post(form.build()).build();
        // The call runs synchronously on the test thread; try-with-resources closes the response
        // after its body is read, and a body that is not a JSON object makes getAsJsonObject
        // throw.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    public boolean called(String call) {
        // Exact match against one recorded entry, so values and spacing must be spelled as the
        // override formats them.
        return calls.contains(call);
    }

    @Override public void onClickCommunity(long communityId) { calls.add("community " + communityId); }
    @Override public void onClickUser(long userId) { calls.add("user " + userId); }
    @Override public void onClickUrl(String url, boolean internal) { calls.add("url " + url); }
    @Override public void onClickPhoto(String[] urls, int index) { calls.add("photo " + urls.length + " " + index); }
    /**
     * The title is left out of the record; only ids and the URL can be checked.
     */
    @Override public void onClickShare(long postId, long communityId, String postTitle, String postUrl) { calls.add("share " + postId + " " + communityId + " " + postUrl); }
    @Override public void onClickPostMore(long postId, long communityId, String postTitle, String postUrl) { calls.add("more " + postId + " " + communityId); }
    /**
     * Records whether the deleted comment was marked as the user's own.
     */
    @Override public void trackCommentDeleted(boolean forMyself) { calls.add("deleted " + forMyself); }
    @Override public void logOpen(boolean withNotification) { calls.add("open"); }
    @Override public void logShown(boolean withNotification) { }
    @Override public void logComment(long communityId, long postId) { calls.add("comment"); }
    @Override public void logComments(int commentsCount) { }
    @Override public void logBookmark(long postId) { calls.add("bookmark " + postId); }
    @Override public void logCommentAnswer() { }
    @Override public void logCommentEditOpen() { }
    @Override public void logCommentEditSuccess() { calls.add("edit success"); }
    @Override public void logCommentEditError(String message) { calls.add("edit error"); }
    @Override public void logTGB() { calls.add("tgb"); }
    @Override public void logTGBClick(long tgbId) { calls.add("tgb click " + tgbId); }
    @Override public void logTGBPixel(String network) { calls.add("pixel " + network); }
    @Override public String getToken() { return token; }
    @Override public long getUserId() { return userId; }
    @Override public Context getContext() { return context; }
    @Override public PostCommentsSort getCommentsSortType() { return sort; }
    @Override public void saveCommentsSortType(PostCommentsSort commentsType) { sort = commentsType; }
    /**
     * Keeps the callback so a test can deliver chosen images itself.
     */
    @Override public void requestImages(int requestCode, IListenerImageRequest onImageRequest) { imageRequest = onImageRequest; }
    @Override public void requestAd(ViewGroup viewContainer) { calls.add("ad"); }
    @Override public void requestAdAdfox(ViewGroup viewContainer, HashMap<String, String> adParameters, String blockId) { calls.add("adfox " + blockId); }
    // The library's arguments by position (the interface's names differ, see notes/post.md).
    @Override public void requestAbuse(long postId, long userId, long commentId, long parentId, int reason, String reasonText) { calls.add("abuse " + commentId + " " + reason + " " + reasonText); }
    @Override public void onUpdateReaction(long postId, int reactionType) { calls.add("reaction " + postId + " " + reactionType); }
    /**
     * Keeps the confirm listener for the test to call and records which comment was asked to be
     * deleted.
     */
    @Override public void showDialogDeleteConfirm(long postId, long userId, long commentId, long parentId, IDialogCommentDeleteConfirmListener onConfirmed) { deleteConfirm = onConfirmed; calls.add("delete confirm " + commentId); }
    /**
     * Own and other-user comment menus share commentMenu, with the later call overwriting it; the
     * recorded strings tell which menu was shown.
     */
    @Override public void showDialogComment(long userId, long commentId, long postId, long communityId, long commentPoints, ICommentMenuOtherListener l) { commentMenu = l; calls.add("comment menu"); }
    @Override public void showDialogCommentUser(boolean authorIsCurrentUser, long userId, long communityId, long postId, long commentId, ICommentMenuOtherListener l) { commentMenu = l; calls.add("comment user menu"); }
    /** As the app's HelperDialog.showDialogEditCommentCancel does. */
    @Override public void showDialogEditCancel(IDialogEditCancelListener l) { editCancel = l; new DialogEditCommentCancel(context, l).show(); }
    @Override public void showDialogPostNew(long postId, long modifyDate, String title, String text) { calls.add("post new " + postId); }
    /**
     * From here on getContext returns the library's screen, so the activities it starts next
     * launch from it.
     */
    @Override public void notifyActivityOpen(Context context) { this.context = context; }
    @Override public void showDialogReactionAdd(IReactionsAddListener onResult) { reactionAdd = onResult; }
    /**
     * Once the library reports the notice closed, needShowPrivacyPolicy answers false for the rest
     * of the test.
     */
    @Override public void notifyClosePrivacyPolicy() { showPrivacyPolicy = false; }
    @Override public boolean needShowPrivacyPolicy() { return showPrivacyPolicy; }
}
