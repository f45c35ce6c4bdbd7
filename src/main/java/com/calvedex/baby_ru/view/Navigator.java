/*
 * Routes the app's navigation requests to screens, dialogs, library screens or external apps, and
 * links the injected libraries back to those routes. The constructor injects its collaborators,
 * then creates one inner listener for each library or helper and registers it, so callbacks from
 * the post, post-create, chat, live-broadcast, deep-link, auth-error and interstitial code reach
 * this class's methods. Most methods take the current activity from a weak reference that set()
 * fills, and do nothing when set() has not run yet or the activity has been collected. finish()
 * closes that activity and drops the reference, so set() must run again before context-dependent
 * navigation works.
 */
package com.calvedex.baby_ru.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.calvedex.baby_ru.BuildConfig;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.controllers.data.device.IHelperFirebasePush;
import com.calvedex.baby_ru.controllers.data.memorycache.ICacheNotificationsNum;
import com.calvedex.baby_ru.controllers.listeners.ListenerAuth;
import com.calvedex.baby_ru.events.EventNavigation;
import com.calvedex.baby_ru.model.PostCreateType;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.fragment.FragmentPageCommunities;
import com.calvedex.baby_ru.view.fragment.FragmentPageFindFriends;
import com.calvedex.baby_ru.view.fragment.FragmentPageFriends;
import com.calvedex.baby_ru.view.fragment.FragmentPageHistory;
import com.calvedex.baby_ru.view.fragment.FragmentPageMap;
import com.calvedex.baby_ru.view.fragment.FragmentPageSettings;
import com.calvedex.baby_ru.view.presenter.callback.ImageSelectCallbackBase;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogPostMoreListener;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogPostNewListener;
import com.calvedex.baby_ru.view.ui.dialogs.listener.IDialogPostReactionAdd;
import com.calvedex.baby_ru.view.utils.ChatLibCallback;
import com.calvedex.baby_ru.view.utils.DeepLinkHelper;
import com.calvedex.baby_ru.view.utils.FragmentTransactionHelper;
import com.calvedex.baby_ru.view.utils.IHelperAdsFullScreen;
import com.calvedex.baby_ru.view.utils.IHelperAuthError;
import com.calvedex.baby_ru.view.utils.IHelperDialogs;
import com.calvedex.baby_ru.view.utils.IHelperInterstitial;
import com.calvedex.baby_ru.view.utils.IHelperPopup;
import com.calvedex.baby_ru.view.utils.ILibPostListenerNavigatorListener;
import com.calvedex.baby_ru.view.utils.LibPostCreateListener;
import com.calvedex.baby_ru.view.utils.LibPostListener;
import com.calvedex.baby_ru.view.utils.callback.IChatLibNavigatorListener;
import com.calvedex.baby_ru.view.utils.callback.IDeepLinkHelperListener;
import com.calvedex.baby_ru.view.utils.callback.IHelperAuthErrorListener;
import com.calvedex.baby_ru.view.utils.callback.IInterstitialLoadCallback;
import com.calvedex.baby_ru.view.utils.callback.IListenerNavigatorLibPostCreate;
import com.calvedex.baby_ru.view.utils.callback.ListenerAuthNavigateListener;
import com.calvedex.baby_ru.view_model.SettingsViewModel;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import javax.inject.Inject;

import org.alrirex.auth.LibAuth;
import org.alrirex.auth.view.ui.activity.ActivityLogin;
import org.alrirex.auth.view.util.callback.IPhotoSelectListener;
import org.alrirex.chat.ChatLib;
import org.alrirex.imageselectdialog.ImageSelectLib;
import org.alrirex.livebroadcast.ILibLivebroadcastListener;
import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.view.utils.IListenerNavigatorLivebroadcast;
import org.alrirex.model.UserObject;
import org.alrirex.post.LibPost;
import org.alrirex.post.view.utils.IDialogCommentDeleteConfirmListener;
import org.alrirex.post.view.utils.IDialogEditCancelListener;
import org.alrirex.postcreate.LibPostCreate;
import org.alrirex.postcreate.view.utils.IListenerPhotoSelect;
import org.alrirex.postshared.view.utils.ICommentMenuOtherListener;

public class Navigator implements INavigator {


    @Inject
    ListenerAuth listenerAuth;
    @Inject
    LibPost libPost;
    @Inject
    LibPostCreate libPostCreate;
    @Inject
    ChatLibCallback chatLibCallback;
    @Inject
    ChatLib chatLib;
    @Inject
    LibAuth libAuth;
    @Inject
    ImageSelectLib imageSelectLib;
    @Inject
    DeepLinkHelper deepLinkHelper;
    @Inject
    ICacheNotificationsNum cacheNotificationsNum;
    @Inject
    LibLivebroadcast libLivebroadcast;
    /**
     * Receives the live-broadcast navigator listener in the constructor, which is how feed actions
     * from the live-broadcast library reach this navigator.
     */
    @Inject
    ILibLivebroadcastListener listenerLibLivebroadcast;
    @Inject
    IHelperInterstitial helperInterstitial;
    @Inject
    IHelperPopup helperPopup;
    @Inject
    IHelperDialogs helperDialogs;
    @Inject
    IHelperFirebasePush helperFirebasePush;
    @Inject
    IHelperAuthError helperAuthError;
    @Inject
    IHelperAdsFullScreen helperAdsFullScreen;
    @Inject
    LibPostCreateListener libPostCreateListener;
    @Inject
    LibPostListener libPostListener;

    /**
     * These listener instances are built once in the constructor and live as long as the
     * navigator. The two dialog listeners are not registered anywhere; they are passed along on
     * each matching showDialog call.
     */
    private final ListenerDialogMore listenerDialogMore;
    private final ListenerDialogPostNew listenerDialogPostNew;
    private final ListenerAuthError listenerAuthError;
    private final ListenerNavigate listenerNavigate;
    private final ILibPostListenerNavigatorListener listenerNavigatorLibPost;
    private final ListenerNavigatorLibPostCreate listenerNavigatorLibPostCreate;
    private final IDeepLinkHelperListener listenerDeepLinkHelper;
    private final IChatLibNavigatorListener listenerNavigatorLibChat;
    /**
     * Holds the current activity weakly, so it can turn null once the activity is collected. It is
     * also set to null by finish(). Every guarded method checks both the reference and its
     * referent before use.
     */
    private WeakReference<Context> refContext;
    private int contentViewId = R.id.contentViewPage;
    /**
     * Within this class it is only checked for presence, by navigateCommunities and
     * navigateFriendsOnline. A null manager, such as the one passed by
     * ListenerNavigatorLibPost.setContext, makes both of those methods do nothing.
     */
    private WeakReference<FragmentManager> refFragmentManager;


    /**
     * Holds the callback from the latest navigatePhotoSelect call, and each new call replaces it.
     * The callback holds its listener only weakly.
     */
    private ImageSelectCallback imageSelectCallback;
    /**
     * Registered with the interstitial helper so the helper can ask for the current activity
     * through this navigator's weak reference.
     */
    private final IInterstitialLoadCallback interstitialLoadCallback;

    public Navigator() {
        // Must run first, because every statement below calls methods on injected fields.
        BabyApplication.getComponent().inject(this);

        // Each listener is created and then handed to the collaborator that calls back into it.
        // After this constructor, those collaborators route their navigation through this
        // instance.
        IListenerNavigatorLivebroadcast listener = new ListenerNavigatorLivebroadcast();
        listenerLibLivebroadcast.setNavigator(listener);

        listenerDialogMore = new ListenerDialogMore();
        listenerDialogPostNew = new ListenerDialogPostNew();

        listenerAuthError = new ListenerAuthError();
        // When the auth-error helper reports a dismissal, the listener triggers logout().
        helperAuthError.setListener(listenerAuthError);

        listenerNavigate = new ListenerNavigate();
        // Lets the auth listener drive navigation after login steps, such as opening the feed,
        // post creation, calendar or photo picking.
        listenerAuth.setListenerNavigate(listenerNavigate);

        listenerDeepLinkHelper = new ListenerDeepLinkHelper();
        // Gives the deep-link helper a way to open posts and post creation for links it resolves.
        deepLinkHelper.setListener(listenerDeepLinkHelper);

        // The assignment inside the argument both fills the final field and registers the same
        // instance, so the field and the registered listener are always one object.
        libPostListener.setNavigatorListener(listenerNavigatorLibPost = new ListenerNavigatorLibPost());

        libPostCreateListener.setNavigatorListener(listenerNavigatorLibPostCreate = new ListenerNavigatorLibPostCreate());

        chatLibCallback.setNavigatorListener(listenerNavigatorLibChat = new ListenerNavigatorLibChat());

        // The assignment inside the argument both fills the final field and registers the same
        // instance with the interstitial helper.
        helperInterstitial.setCallback(interstitialLoadCallback = new InterstitialLoadCallback());
    }

    /**
     * Static, so it works without any navigator instance; the caller's activity supplies the
     * resources and starts the mail intent.
     */
    public static void sendFeedback(AppCompatActivity context) {
        String feedbackEmail = context.getString(R.string.email_support);
        String feedbackSubject = context.getString(R.string.email_support_title);
        String feedbackText = context.getString(R.string.email_support_body);
        // The body is four blank lines, then the resource body text, a newline and the support
        // block. Example: body text "Hi" gives "\n\n\n\nHi\n" followed by the device, OS, ID,
        // version, city and date lines.
        String body = String.format("%s\n%s", feedbackText, getSupportData());
        body = "\n\n\n\n" + body;

        Intent sendIntent = getIntentSendEmail(feedbackEmail, feedbackSubject, body);

        // If no installed app can handle the intent, a short toast is shown instead, which avoids
        // starting an unresolvable activity.
        if (sendIntent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, R.string.email_app_error_no_found, Toast.LENGTH_SHORT).show();
            return;
        }

        context.startActivity(sendIntent);
    }

    /**
     * Builds an ACTION_SENDTO intent whose data is the parsed recipient string. Android picks the
     * handling app by that URI's scheme, and the subject and text travel as standard extras.
     */
    private static Intent getIntentSendEmail(String to, String subject, String body) {
        Intent send = new Intent(Intent.ACTION_SENDTO);
        Uri uri = Uri.parse(to);

        send.putExtra(Intent.EXTRA_SUBJECT, subject);
        send.putExtra(Intent.EXTRA_TEXT, body);

        send.setData(uri);
        return send;
    }

    /**
     * Builds one text line each for device, OS level and release, user id, app version, city and
     * current time. These lines are appended to feedback mail so support sees the sender's
     * environment.
     */
    private static String getSupportData() {
        UserObject user = Config.getCurrentUser();

        String text = "";

        text += String.format("Устройство: %s %s\n", Build.DEVICE, Build.MODEL);
        text += String.format("ОС: %d (%s)\n", Build.VERSION.SDK_INT, Build.VERSION.RELEASE);

        // With no signed-in user the id line reads "unknown" and is never left empty.
        text += String.format("ID: %s\n", (user == null) ? "unknown" : user.getId());
        // The version name and code come from BuildConfig and are not read from the installed package.
        text += String.format("Версия приложения: %s(%d)\n", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE);
        // Uses the city object's name when it is present, and the raw city id when getCity() is
        // null. With no user at all it writes "unknown". Example: a user with city null and cityId
        // 42 gives a city line ending in "42".
        text += String.format("Город: %s\n", (user != null) ? ((user.getCity() == null) ? user.getCityId() : user.getCity().getName()) : "unknown");

        // SimpleDateFormat without an explicit locale uses the device default locale, so the month
        // name and time zone text follow the user's language and zone settings.
        text += String.format("Дата: %s\n", (new SimpleDateFormat("dd MMMM yyyy HH:mm ZZZ").format(new Date(System.currentTimeMillis()))));

        return text;
    }

    /**
     * Tries the deep-link helper first, and the method stops there when the URL maps to an in-app
     * screen. Only unresolved URLs open in a Chrome Custom Tab on the current activity.
     */
    @Override
    public void openUrl(String url) {
        if (refContext == null || refContext.get() == null)
            return;

        Context context = refContext.get();

        if (deepLinkHelper.tryResolve(context, url))
            return;

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        // Colors the tab toolbar with the app's menu background color, resolved against the
        // current context.
        builder.setToolbarColor(ContextCompat.getColor(context, ru.babyk.android.R.color.menu_background));

        CustomTabsIntent customTabsIntent = builder.build();

        customTabsIntent.launchUrl(context, Uri.parse(url));
    }

    /**
     * The cast holds because set() only stores AppCompatActivity instances in refContext.
     */
    public void navigateLivebroadcast() {
        if (refContext != null && refContext.get() != null) {
            AppCompatActivity atcivity = (AppCompatActivity) refContext.get();
            navigateLivebroadcast(atcivity);
        }
    }

    /**
     * Starts the auth library's login activity from the current context and keeps the current
     * activity on the back stack.
     */
    @Override
    public void navigateLogin() {
        if (refContext == null || refContext.get() == null)
            return;

        Context context = refContext.get();
        Intent intent = new Intent(context, ActivityLogin.class);
        context.startActivity(intent);
    }

    /**
     * Skips the refContext check because the caller supplies the activity. It always starts the
     * main page activity, whatever is currently on screen.
     */
    @Override
    public void navigateLivebroadcast(AppCompatActivity activity) {
        ActivityPageMain.start(activity);
    }

    /**
     * The analytics event is sent even when no activity is available, so a click is tracked even
     * if the post-create screen cannot open.
     */
    @Override
    public void navigatePostCreate(PostCreateType type) {
        StatTracker.trackYandex(R.string.event_post_add_click, R.string.type_post, type.getAnalyticsParamStringRes());

        if (refContext != null && refContext.get() != null)
            libPostCreate.openPostCreate(refContext.get());
    }

    /**
     * Same as the type-only overload, but it also passes the feed position to the post-create
     * library.
     */
    @Override
    public void navigatePostCreate(PostCreateType type, int feedPosition) {
        StatTracker.trackYandex(R.string.event_post_add_click, R.string.type_post, type.getAnalyticsParamStringRes());

        if (refContext != null && refContext.get() != null)
            libPostCreate.openPostCreate(refContext.get(), feedPosition);
    }

    @Override
    public void navigatePostCreate(String photoPath) {
        if (refContext != null && refContext.get() != null)
            libPostCreate.openPostCreate(refContext.get(), photoPath);
    }

    @Override
    public void navigatePostEdit(long userId, long postId) {
        if (refContext != null && refContext.get() != null)
            libPostCreate.openPostEdit(refContext.get(), userId, postId);
    }

    @Override
    public void navigatePostCreate(ArrayList<String> photoPaths) {
        if (refContext != null && refContext.get() != null)
            libPostCreate.openPostCreate(refContext.get(), photoPaths);
    }

    @Override
    public void navigatePostCreateCommunity(long communityId) {
        if (refContext != null && refContext.get() != null)
            libPostCreate.openPostCreateCommunity(refContext.get(), communityId);
    }

    /**
     * Switches tabs only when the current activity is the main page. From any other activity the
     * call does nothing and starts no new screen.
     */
    @Override
    public void navigateFeed() {
        if (refContext != null && refContext.get() != null) {
            Object context = refContext.get();
            if (context instanceof ActivityPageMain)
                ((ActivityPageMain) context).navigateTo(new EventNavigation(NavigationItem.LIVE_ITEM_TYPE));
        }
    }

    @Override
    public void navigateMore() {
        if (refContext != null && refContext.get() != null) {
            Object context = refContext.get();
            if (context instanceof ActivityPageMain)
                ((ActivityPageMain) context).navigateTo(new EventNavigation(NavigationItem.MORE_ITEM_TYPE));
        }

    }

    /**
     * Starts the main page with the chats deep link, so the main page opens straight on chats.
     */
    @Override
    public void navigateChats(AppCompatActivity activity) {
        ActivityPageMain.start(activity, DeepLinkHelper.getLinkChats());
    }

    /**
     * Inside the main page it switches to the find-friends item in place. From any other activity
     * it starts the main page with the friends deep link.
     */
    @Override
    public void navigateFriends() {
        if (refContext != null && refContext.get() != null) {
            if (refContext.get() instanceof ActivityPageMain) {
                ((ActivityPageMain) refContext.get()).navigateTo(new EventNavigation(NavigationItem.FIND_FRIENDS_ITEM_TYPE));
            } else {
                ActivityPageMain.start(refContext.get(), DeepLinkHelper.getLinkFriends());
            }
        }
    }

    /**
     * Needs both a main page activity and a live fragment manager. If either is missing the
     * request is ignored.
     */
    @Override
    public void navigateCommunities() {
        if (refContext != null && refContext.get() != null) {
            Object context = refContext.get();

            if (context instanceof ActivityPageMain) {
                if (refFragmentManager != null && refFragmentManager.get() != null) {
                    ((ActivityPageMain) context).navigateTo(new EventNavigation(NavigationItem.COMMUNITY_ITEM_TYPE));
                }

            }
        }
    }

    /**
     * Same guards as navigateCommunities, but it switches to the friends item.
     */
    @Override
    public void navigateFriendsOnline() {
        if (refContext != null && refContext.get() != null) {
            Object context = refContext.get();

            if (context instanceof ActivityPageMain) {
                if (refFragmentManager != null && refFragmentManager.get() != null) {
                    ((ActivityPageMain) context).navigateTo(new EventNavigation(NavigationItem.FRIENDS));
                }

            }
        }
    }

    /**
     * with() binds the chat library to the current context and app access token, and it must come
     * before openChat.
     */
    @Override
    public void showChat(long id) {
        if (refContext != null && refContext.get() != null) {
            chatLib.with(refContext.get(), Config.getAppAccessToken());
            chatLib.openChat(id);
        }
    }

    /**
     * Skips the refContext check and shows the picker on the given activity. The listener is
     * wrapped weakly and receives only single-path results.
     */
    @Override
    public void navigatePhotoSelect(AppCompatActivity activity, IPhotoSelectListener listener) {
        imageSelectLib.show(activity, imageSelectCallback = new ImageSelectCallback(listener));
    }

    /**
     * The select type and callback are passed through unchanged, so the callback decides how
     * single and multiple results are handled.
     */
    @Override
    public void showImageSelect(int selectType, ImageSelectCallbackBase callback) {
        if (refContext != null && refContext.get() != null)
            imageSelectLib.show(refContext.get(), selectType, callback);
    }

    /**
     * Uses open option 0, the plain post view.
     */
    @Override
    public void navigatePost(long postId, long userId) {
        navigatePost(postId, userId, 0);
    }

    /**
     * Opens the post, then asks the interstitial helper to show an ad. This happens on every post
     * open through this overload, including the default-option one above.
     */
    @Override
    public void navigatePost(long postId, long userId, int userOpenOptions) {
        if (refContext != null && refContext.get() != null) {
            libPost.open(userId, postId, userOpenOptions);
            helperInterstitial.show();
        }
    }

    @Override
    public void navigateAdsFullScreen() {
        if (refContext == null || refContext.get() == null)
            return;

        refContext.get().startActivity(new Intent(refContext.get(), FullScreenAdsActivity.class));
    }

    @Override
    public void navigatePhoto(String photoUrl) {
        if (refContext != null && refContext.get() != null)
            helperDialogs.showDialogPhoto(photoUrl);
    }

    /**
     * Opens the post at a comment position with a search string. Unlike the other overload it does
     * not show an interstitial.
     */
    @Override
    public void navigatePost(long postId, long userId, long commentPosition, String search) {
        if (refContext != null && refContext.get() != null)
            libPost.open(userId, postId, commentPosition, search);
    }

    /**
     * No context check. The more-dialog listener is passed along, so share, delete and edit
     * choices come back to ListenerDialogMore.
     */
    @Override
    public void showDialogMore(long userId, long postId, String url, String text) {
        helperDialogs.showDialogMore(userId, postId, url, text, listenerDialogMore);
    }

    @Override
    public void navigateProfile() {
        if (refContext != null && refContext.get() != null)
            refContext.get().startActivity(new Intent(refContext.get(), ProfileActivity.class));
    }

    /**
     * instanceof is false for a null referent, so one test covers both a collected activity and a
     * non-main activity.
     */
    @Override
    public void navigateSettings() {
        if (refContext != null && refContext.get() instanceof ActivityPageMain) {
            ((ActivityPageMain) refContext.get()).navigateTo(new EventNavigation(NavigationItem.SETTINGS_ITEM_TYPE));
        }
    }

    @Override
    public void navigateHistory() {
        if (refContext != null && refContext.get() instanceof ActivityPageMain) {
            ((ActivityPageMain) refContext.get()).navigateTo(new EventNavigation(NavigationItem.HISTORY_ITEM_TYPE));
        }
    }

    @Override
    public void navigateMap() {
        if (refContext != null && refContext.get() instanceof ActivityPageMain) {
            ((ActivityPageMain) refContext.get()).navigateTo(new EventNavigation(NavigationItem.MOMS_AROUND_ITEM_TYPE));
        }
    }

    /**
     * Appends the app access token to a fixed address whose target url parameter is already
     * percent-encoded, then goes through openUrl, so deep-link resolution is tried before a custom
     * tab. The next three methods follow the same pattern with other targets.
     */
    @Override
    public void navigateBabyJournal() {
        openUrl("https://www.portal.example/goto/withtoken/?token=" + Config.getAppAccessToken() + "&url=https%3A%2F%2Fwebview.portal.example%2F%2Fjournal%2F%3Futm_source%3Dhappymama.menu");
    }

    @Override
    public void navigateAdviceOfDay() {
        openUrl("https://www.portal.example/goto/withtoken1/?token=" + Config.getAppAccessToken() + "&url=https%3A%2F%2Fwebview.portal.example%2F%2Fpopular%2Fsovet-dnya%2F%3Futm_source%3Dsovet-dnya-happy");
    }

    @Override
    public void navigateDoulaSearch() {
        openUrl("https://www.portal.example/goto/withtoken2/?token=" + Config.getAppAccessToken() + "&url=https%3A%2F%2Fwebview.portal.example%2F%2Fcommunicate%2Fdoul%2F");
    }

    @Override
    public void navigateTGB() {
        openUrl("https://www.portal.example/goto/withtoken3/?token=" + Config.getAppAccessToken() + "&url=https%3A%2F%2Fwebview.portal.example%2F%2Factivities%2Fmomwontmiss");
    }

    /**
     * Opens the app's store listing through openUrl, so it lands in a custom tab unless the
     * deep-link helper claims it.
     */
    @Override
    public void navigateAppRate() {
        openUrl("https://play.google.com/store/apps/details?id=ru.babyk.android");
    }

    @Override
    public void navigateAgreement() {
        openUrl("https://www.portal.example/text/view/15/");
    }

    @Override
    public void navigateAbout() {
        if (refContext == null || refContext.get() == null)
            return;
        refContext.get().startActivity(new Intent(refContext.get(), AboutActivity.class));
    }

    /**
     * Zeroes the cached message and event counters before the view model logs out, so badges show
     * zero right away. This navigator is passed along so the logout flow can navigate afterwards.
     */
    @Override
    public void logout() {
        if (refContext == null || refContext.get() == null)
            return;

        cacheNotificationsNum.setMessages(0);
        cacheNotificationsNum.setEvents(0);

        SettingsViewModel.logout(BabyApplication.getInstance(), helperFirebasePush, this);
    }

    @Override
    public void navigateUser(long userId) {
        if (refContext != null && refContext.get() != null)
            ActivityUser.start(refContext.get(), userId);
    }

    @Override
    public void navigateCommunity(long communityId) {
        if (refContext != null && refContext.get() != null)
            CommunityDetailsActivity.start(refContext.get(), communityId);
    }

    /**
     * Casts the context to Activity so the change-password screen returns its result to that
     * activity under the given request code.
     */
    @Override
    public void navigateChangePassword(int requestCode) {
        if (refContext != null && refContext.get() != null)
            ChangePasswordActivity.startForResult((Activity) refContext.get(), requestCode);
    }

    /**
     * Sends plain text straight to the given package with no chooser. Android resolves the target
     * only inside that package.
     */
    @Override
    public void shareData(String packageName, String data) {
        if (refContext != null && refContext.get() != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setPackage(packageName);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, data);
            refContext.get().startActivity(sendIntent);
        }
    }

    /**
     * Wraps the share intent in a system chooser with an empty title, so the user picks the target
     * app.
     */
    @Override
    public void shareData(String data) {
        if (refContext != null && refContext.get() != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, data);
            refContext.get().startActivity(Intent.createChooser(sendIntent, ""));
        }
    }

    /**
     * Starts the main page with the calendar deep link and does not read refContext.
     */
    @Override
    public void navigateCalendar(AppCompatActivity activity) {
        ActivityPageMain.start(activity, DeepLinkHelper.getLinkCalendar());
    }

    /**
     * Leads to the login screen. The check here repeats the one inside navigateLogin.
     */
    @Override
    public void showWelcome() {
        if (refContext != null && refContext.get() != null)
            navigateLogin();
    }

    /**
     * Must be called for each new activity before context-dependent navigation. It replaces both
     * weak references and hands the same activity to the popup, dialog and live-broadcast helpers.
     * The fragment manager may be null.
     */
    @Override
    public void set(AppCompatActivity context, FragmentManager fragmentManager) {
        refFragmentManager = new WeakReference<>(fragmentManager);
        refContext = new WeakReference<>(context);

        helperPopup.set(context);
        helperDialogs.set(context);
        libLivebroadcast.setContext(context);
    }

    /**
     * Shows the same login screen as showWelcome.
     */
    @Override
    public void showLoginDialog() {
        showWelcome();
    }

    /**
     * Finishes the current activity and then clears and nulls the reference. Until set() runs
     * again, every guarded method returns without acting.
     */
    @Override
    public void finish() {
        if (refContext == null || refContext.get() == null)
            return;

        if (refContext.get() instanceof AppCompatActivity)
            ((AppCompatActivity) refContext.get()).finish();

        refContext.clear();

        refContext = null;
    }

    /**
     * Same routing rule as navigateFriends: switch in place inside the main page, or else start it
     * with the notifications deep link. Does nothing with no activity.
     */
    private void showNotifications() {
        if (refContext != null && refContext.get() instanceof ActivityPageMain) {
            ((ActivityPageMain) refContext.get()).navigateTo(new EventNavigation(NavigationItem.NOTIFICATIONS_ITEM_TYPE));
        } else if (refContext != null && refContext.get() != null) {
            ActivityPageMain.start(refContext.get(), DeepLinkHelper.getLinkNotifications());
        }
    }

    /**
     * Adapts a single-path image result to the auth library's photo listener. Since the listener
     * is weak, a result arriving after the listener is collected is dropped.
     */
    private class ImageSelectCallback extends ImageSelectCallbackBase {

        private final WeakReference<IPhotoSelectListener> refListener;

        ImageSelectCallback(IPhotoSelectListener listener) {
            this.refListener = new WeakReference<>(listener);
        }

        @Override
        public void onSuccess(String path) {
            if (refListener != null && refListener.get() != null)
                refListener.get().onPhotoSelect(path);
        }
    }

    /**
     * Dismissing the auth-error popup always logs the user out.
     */
    private class ListenerAuthError implements IHelperAuthErrorListener {
        @Override
        public void onDissmiss() {
            Navigator.this.logout();
        }
    }

    /**
     * Bridges auth-library navigation into this class. Several methods ignore the activity
     * argument and use refContext instead, so they need set() to have run.
     */
    private class ListenerNavigate implements ListenerAuthNavigateListener {

        @Override
        public void navigateLivebroadcast(AppCompatActivity context) {
            Navigator.this.navigateLivebroadcast(context);
        }

        @Override
        public void navigatePostCreate(AppCompatActivity context) {
            // Post creation from this flow is tracked with the WELCOME type.
            Navigator.this.navigatePostCreate(PostCreateType.WELCOME);
        }

        @Override
        public void navigateCalendar(AppCompatActivity context) {
            Navigator.this.navigateCalendar(context);
        }

        @Override
        public void navigateFriends(AppCompatActivity context) {
            Navigator.this.navigateFriends();
        }

        @Override
        public void navigatePhotoSelect(AppCompatActivity context, IPhotoSelectListener listener) {
            Navigator.this.navigatePhotoSelect(context, listener);
        }

        @Override
        public void navigateLogin(AppCompatActivity context) {
            Navigator.this.navigateLogin();
        }

        @Override
        public void openUrl(String url) {
            Navigator.this.openUrl(url);
        }

    }

    /**
     * Serves post-creation library requests. It keeps the latest photo listener weakly and routes
     * picked images back to it as a list.
     */
    private class ListenerNavigatorLibPostCreate implements IListenerNavigatorLibPostCreate {

        private final ListenerImages listenerImages;

        private WeakReference<IListenerPhotoSelect> refListenerLibImages;

        ListenerNavigatorLibPostCreate() {
            listenerImages = new ListenerImages();
        }

        /**
         * The listener must be stored before the picker opens, because ListenerImages reads it
         * when results arrive. The requested image count is passed as the select type argument.
         * Each call replaces the earlier listener.
         */
        @Override
        public void requestPhotos(IListenerPhotoSelect listener) {
            refListenerLibImages = new WeakReference<>(listener);
            Navigator.this.showImageSelect(listener.getImagesNum(), listenerImages);
        }

        /**
         * Opens the current user's post with option 1. When nobody is signed in, nothing opens.
         */
        @Override
        public void openPost(long postId) {
            if (Config.getCurrentUser() != null)
                Navigator.this.navigatePost(postId, Config.getCurrentUser().getId(), 1);

        }

        /**
         * Same as openPost, but with option 0.
         */
        @Override
        public void openPostOnly(long postId) {
            if (Config.getCurrentUser() != null)
                Navigator.this.navigatePost(postId, Config.getCurrentUser().getId(), 0);
        }

        /**
         * Turns both picker result shapes into one ArrayList, so the post-create listener sees a
         * single type. Example: one path "a.jpg" becomes a list of size 1.
         */
        private class ListenerImages extends ImageSelectCallbackBase {

            @Override
            public void onSuccess(String[] path) {
                if (refListenerLibImages != null && refListenerLibImages.get() != null)
                    refListenerLibImages.get().onSelect(new ArrayList<>(Arrays.asList(path)));
            }

            @Override
            public void onSuccess(String path) {
                ArrayList<String> list = new ArrayList<>();
                list.add(path);
                if (refListenerLibImages != null && refListenerLibImages.get() != null)
                    refListenerLibImages.get().onSelect(list);
            }
        }
    }

    /**
     * Handles post-library callbacks. Most forward to navigator methods or dialog helpers, and
     * reactions are also pushed into the live-broadcast feed.
     */
    private class ListenerNavigatorLibPost implements ILibPostListenerNavigatorListener {

        @Override
        public void openCommunity(long communityId) {
            Navigator.this.navigateCommunity(communityId);
        }

        @Override
        public void openUser(long userId) {
            navigateUser(userId);
        }

        @Override
        public void openPhotos(String[] photoUrl, int defaultPhotoPos) {
            helperDialogs.showDialogPhotos(photoUrl, defaultPhotoPos);
        }

        @Override
        public void openUrl(String link) {
            Navigator.this.openUrl(link);
        }

        @Override
        public void requestImages(int imagesNum, ImageSelectCallbackBase callback) {
            Navigator.this.showImageSelect(imagesNum, callback);
        }

        @Override
        public void sharePost(String url) {
            Navigator.this.shareData(url);
        }

        @Override
        public void updateReaction(long postId, int reaction) {
            // Passes the new reaction to the live-broadcast library so the feed matches what the
            // post screen shows.
            libLivebroadcast.setReaction(postId, reaction);
        }

        @Override
        public void showDialogComment(long commentId, long postId, long authorId, long userId, long position, ICommentMenuOtherListener listener) {
            helperDialogs.showDialogComment(commentId, postId, authorId, userId, position, listener);
        }

        @Override
        public void showDialogCommentOther(boolean isOwner, long commentId, long postId, long objectId, long userId, ICommentMenuOtherListener listener) {
            helperDialogs.showDialogCommentOther(isOwner, commentId, postId, objectId, userId, listener);
        }

        @Override
        public void onClickPostMore(long userId, long postId, String text, String source) {
            Navigator.this.showDialogMore(userId, postId, text, source);
        }

        /**
         * Returns null when set() never ran or finish() cleared the reference, so the caller must
         * handle null.
         */
        @Override
        public Context getContext() {
            return refContext == null ? null : refContext.get();
        }

        /**
         * Calls set() with a null fragment manager, so communities and friends-online navigation
         * stay inert until another set() call provides one.
         */
        @Override
        public void setContext(Context context) {
            Navigator.this.set((AppCompatActivity)context, null);
        }

        @Override
        public void showDialogShare(long userId, long postId, String url, String text) {
            helperDialogs.showDialogShare(userId, postId, url, text);
        }

        @Override
        public void showDialogPostNew(long userId, long postId, String url, String text) {
            helperDialogs.showDialogPostNew(userId, postId, url, text, listenerDialogPostNew);
        }

        @Override
        public void showDialogEditCommentCancel(IDialogEditCancelListener listener) {
            helperDialogs.showDialogEditCommentCancel(listener);
        }

        @Override
        public void showDialogCommentDeleteConfirm(long userId, long postId, long objectId, long commentId, IDialogCommentDeleteConfirmListener listener) {
            helperDialogs.showDialogCommentDeleteConfirm(userId, postId, objectId, commentId, listener);
        }

        @Override
        public void showDialogReactionAdd(IDialogPostReactionAdd listener) {
            helperDialogs.showDialogReactionSelect(listener);
        }
    }

    /**
     * Handles choices from the post more-dialog opened by showDialogMore.
     */
    private class ListenerDialogMore implements IDialogPostMoreListener {

        @Override
        public void onShare(long userId, long postId, String name, String url) {
            helperDialogs.showDialogShare(userId, postId, name, url);
        }

        /**
         * Records the event, closes the post view, requests deletion, and then resets the
         * live-broadcast feed so it reloads without the removed post.
         */
        @Override
        public void onDelete(long userId, long postId) {
            StatTracker.trackEvent(R.string.event_post_remove);
            libPost.finishView();
            libPost.postDelete(userId, postId);
            libLivebroadcast.resetFeed();
        }

        /**
         * Opens the edit screen first and closes the post view after it.
         */
        @Override
        public void onEdit(long userId, long postId) {
            Navigator.this.navigatePostEdit(userId, postId);
            libPost.finishView();
        }
    }

    /**
     * Share opens the share dialog. Cancel intentionally does nothing.
     */
    private class ListenerDialogPostNew implements IDialogPostNewListener {
        @Override
        public void onClickShare(long feedObjectId, long actionId, String url, String name) {
            helperDialogs.showDialogShare(feedObjectId, actionId, url, name);
        }

        @Override
        public void onClickCancel() {

        }
    }

    /**
     * Lets the chat library open user profiles and the login screen through this navigator.
     */
    private class ListenerNavigatorLibChat implements IChatLibNavigatorListener {

        @Override
        public void navigateUser(long userId) {
            Navigator.this.navigateUser(userId);
        }

        @Override
        public void showWelcome() {
            Navigator.this.showWelcome();
        }
    }

    /**
     * Receives targets resolved by the deep-link helper. Post creation from a link is tracked with
     * the DEEPLINK type.
     */
    private class ListenerDeepLinkHelper implements IDeepLinkHelperListener {

        @Override
        public void navigatePost(long postId, long userId) {
            Navigator.this.navigatePost(postId, userId);
        }

        @Override
        public void navigatePostCreate() {
            Navigator.this.navigatePostCreate(PostCreateType.DEEPLINK);
        }
    }

    /**
     * Routes live-broadcast feed actions to navigator methods. It owns the callback that turns
     * photo picks into post creation.
     */
    private class ListenerNavigatorLivebroadcast implements IListenerNavigatorLivebroadcast {

        private final ListenerPostCreatePhoto listenerDialogImages;

        ListenerNavigatorLivebroadcast() {
            listenerDialogImages = new ListenerPostCreatePhoto();
        }

        /**
         * Maps the numeric feed source to a tracking type: 1 gives FEED_ITEM, 2 gives
         * FEED_TOOLBAR, and any other value falls back to FEED_FLOATING_BUTTON. Example: type 0
         * with position 5 opens post creation at position 5, tracked as the floating button.
         */
        @Override
        public void navigatePostCreateFromFeed(int type, int feedPosition) {
            Navigator.this
                .navigatePostCreate(
                    type == 1 ? PostCreateType.FEED_ITEM :
                        type == 2 ? PostCreateType.FEED_TOOLBAR :
                            PostCreateType.FEED_FLOATING_BUTTON, feedPosition);
        }

        @Override
        public void navigatePost(long postId, long userId) {
            Navigator.this.navigatePost(postId, userId);
        }

        @Override
        public void navigateUser(long userId) {
            Navigator.this.navigateUser(userId);
        }

        @Override
        public void showDialogMore(long userId, long postId, String name, String text) {
            Navigator.this.showDialogMore(userId, postId, name, text);
        }

        @Override
        public void navigateCommunity(long communityId) {
            Navigator.this.navigateCommunity(communityId);
        }

        @Override
        public void navigateNotifications() {
            Navigator.this.showNotifications();
        }

        @Override
        public void openUrl(String link) {
            Navigator.this.openUrl(link);
        }

        @Override
        public void showWelcome() {
            Navigator.this.showWelcome();
        }

        @Override
        public void showImageSelect(int imagesNum) {
            Navigator.this.showImageSelect(imagesNum, listenerDialogImages);
        }

        /**
         * A single picked photo opens post creation with that path, and several photos open it
         * with a list copied from the array.
         */
        private class ListenerPostCreatePhoto extends ImageSelectCallbackBase {
            @Override
            public void onSuccess(String path) {
                Navigator.this.navigatePostCreate(path);
            }

            @Override
            public void onSuccess(String[] path) {
                Navigator.this.navigatePostCreate(new ArrayList<>(Arrays.asList(path)));
            }
        }
    }

    /**
     * Gives the interstitial helper the current activity, or null when none is set. Closing the ad
     * screen needs no action here.
     */
    private class InterstitialLoadCallback implements IInterstitialLoadCallback {

        @Override
        public Activity getActivity() {
            return refContext == null ? null : (AppCompatActivity) refContext.get();
        }

        @Override
        public void onCloseScreen() {
        }
    }
}
