/*
 * Builds the settings menu list and routes taps to feedback, privacy settings, notification
 * settings or an external account-deletion page. It also provides a static logout sequence that
 * takes the push helper and navigator as arguments. The item list is built once, adding privacy
 * and delete entries only for a signed-in user, and each tap dispatches on the item's id instead
 * of its position. Logout fires a server request without waiting for it, clears stored session
 * state, posts a LogoutEvent, updates the push token and opens the welcome screen.
 */
package com.calvedex.baby_ru.view_model;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.recyclerview.widget.RecyclerView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.SettingsAdapter;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.controllers.data.device.IHelperFirebasePush;
import com.calvedex.baby_ru.custom_views.RecyclerItemClickListener;
import com.calvedex.baby_ru.events.LogoutEvent;
import com.calvedex.baby_ru.navigation_drawer.SettingsItem;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.server.interfaces.IBooleanObject;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.INavigator;
import com.calvedex.baby_ru.view.Navigator;
import com.calvedex.baby_ru.view.SettingNotificationsActivity;
import com.calvedex.baby_ru.view.SettingPrivacyActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingsViewModel {
    /**
     * These are item ids, not positions: the list order is feedback, notifications, privacy,
     * delete, so ids 0, 4, 3 and 5 sit at positions 0 through 3.
     */
    private final int FEEDBACK = 0;
    private final int PRIVACY = 3;
    private final int NOTIFICATIONS = 4;
    private final int DELETE_ACCOUNT = 5;

    private List<SettingsItem> mItems = new ArrayList<>();
    private RecyclerItemClickListener itemClickListener;
    private ActivityBase activity;

    @Inject
    INavigator navigator;
    @Inject
    IHelperFirebasePush helperFirebasePush;

    public SettingsViewModel(final ActivityBase activity, RecyclerView recyclerView) {
        itemClickListener = new RecyclerItemClickListener(activity,
                new RecyclerItemClickListener.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        // Switching on getId keeps routing correct even though guests see only two
                        // items; an id with no matching case does nothing.
                        switch (mItems.get(position).getId()) {
                            case FEEDBACK:
                                Navigator.sendFeedback(SettingsViewModel.this.activity);
                                break;
                            case PRIVACY:
                                Intent intent = new Intent(SettingsViewModel.this.activity, SettingPrivacyActivity.class);
                                SettingsViewModel.this.activity.startActivity(intent);
                                break;
                            case NOTIFICATIONS:
                                Intent intentNotifications = new Intent(SettingsViewModel.this.activity, SettingNotificationsActivity.class);
                                SettingsViewModel.this.activity.startActivity(intentNotifications);
                                break;
                            case DELETE_ACCOUNT:
                                Uri uri = Uri.parse("https://www.parenting-portal.example/delete-account/");
                                Intent intentBrowser = new Intent(Intent.ACTION_VIEW, uri);
                                // The page opens only if some activity can handle the view intent;
                                // otherwise the tap does nothing.
                                if (intentBrowser.resolveActivity(SettingsViewModel.this.activity.getPackageManager()) != null) {
                                    SettingsViewModel.this.activity.startActivity(intentBrowser);
                                }
                                break;
                        }
                    }
                });
        this.activity = activity;
        // Injection fills the navigator and helperFirebasePush fields, which stay null until this
        // call.
        BabyApplication.getComponent().inject(this);
        recyclerView.addOnItemTouchListener(itemClickListener);
        recyclerView.setAdapter(new SettingsAdapter(getItems()));
        TrackUtils.userGuestTrackEvent("Settings");
    }

    /**
     * The list is filled only while empty, so later calls return the same list without duplicates,
     * and the login state is read just once, on the first call.
     */
    private List<SettingsItem> getItems() {
        if (mItems.isEmpty()) {
            Resources res = activity.getResources();
            mItems.add(new SettingsItem(activity.getString(R.string.settings_feedback), res.getDrawable(R.drawable.settings_feedback_icon), FEEDBACK));
            mItems.add(new SettingsItem(activity.getString(R.string.settings_notifications), res.getDrawable(R.drawable.settings_notifications_icon), NOTIFICATIONS));
            if (Config.getCurrentUser() != null) {
                mItems.add(new SettingsItem(activity.getString(R.string.settings_privacy), res.getDrawable(R.drawable.settings_privacy_icon), PRIVACY));
                mItems.add(new SettingsItem(activity.getString(R.string.settings_delete_account), res.getDrawable(R.drawable.settings_remove_account), DELETE_ACCOUNT));
            }
        }
        return mItems;
    }

    public static void logout(Context context, IHelperFirebasePush helperFirebasePush, INavigator navigator) {
        // The server request is asynchronous and its result is ignored, so local state is cleared
        // whether or not the server answers.
        logoutRequest();
        clearCookiesDocPlusAuth(context);
        Config.setCurrentUser(null);
        Config.setUnAuthUserStatus(null);
        Config.setAppAccessToken(null);
        Config.setCurrentLiveBroadcastFilter(null);
        // Resets the cached calendar number and the stored services list so that later sessions
        // start without the previous user's values.
        Preference.saveCalendarPopularRandomNumber(0);
        Preference.saveServicesListToPref(new ArrayList<>(), false);
        // Posted before navigation, so subscribers are notified while the current screen still
        // exists.
        EventBus.getDefault().post(new LogoutEvent());
        // Runs after the current user and access token have been cleared.
        helperFirebasePush.updateToken();
        navigator.showWelcome();
        navigator.finish();
    }

    /**
     * Both callbacks are empty, so neither success nor failure of the logout call reaches the
     * user.
     */
    private static void logoutRequest() {
        ServerRepoFactory.getInstance().getRepository().userLogout(new IBooleanObject() {

            @Override
            public void result(Boolean success) {
            }

            @Override
            public void error(String error, int typeError) {
            }
        });
    }

    @SuppressWarnings("deprecation")
    private static void clearCookiesDocPlusAuth(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().setCookie(".docplus.ru", "isAuth=N;");
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager syncManager = CookieSyncManager.createInstance(context);
            syncManager.startSync();
            CookieManager.getInstance().setCookie(".docplus.ru", "isAuth=N;");
            syncManager.stopSync();
            syncManager.sync();
        }
    }
}
