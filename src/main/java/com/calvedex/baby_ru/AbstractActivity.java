/*
 * Serves as the shared base for drawer screens. It wraps each subclass layout in a container that
 * holds the toolbar, navigation drawer, empty-state and offline images, a feedback popup and a
 * snackbar frame, and it routes drawer positions to screens. The activity is registered with the
 * default EventBus from onCreate to onDestroy, so its onEvent handlers can refresh the
 * notification badge, show snackbars or hide the offline image while it lives. The selected drawer
 * position comes from saved state or preferences into menuId, is kept in lastId on selection, and
 * is posted back to the drawer on every resume. Lifecycle hooks also drive analytics sessions,
 * foreground-entry counters and the user-status snackbar.
 */
package com.calvedex.baby_ru;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.transition.Slide;
import android.transition.Transition;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.BabyRuInflater;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.events.CustomTitleOnClickEvent;
import com.calvedex.baby_ru.events.EventNavigation;
import com.calvedex.baby_ru.events.HideNoInternetImageEvent;
import com.calvedex.baby_ru.events.NavigationDrawerCloseOpenEvent;
import com.calvedex.baby_ru.events.NavigationDrawerSelectMenuItemEvent;
import com.calvedex.baby_ru.events.NotificationCountToolbarSetVisibleEvent;
import com.calvedex.baby_ru.events.NotificationCountUpdateEvent;
import com.calvedex.baby_ru.events.ShowSnackEvent;
import com.calvedex.baby_ru.navDrawler.NavigationDrawerCallbacks;
import com.calvedex.baby_ru.navDrawler.NavigationDrawerFragment;
import com.calvedex.baby_ru.navigation_drawer.NavigationItem;
import com.calvedex.baby_ru.server.RepoFactory;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.util.CustomTypefaceSpan;
import com.calvedex.baby_ru.util.NotificationCounter;
import com.calvedex.baby_ru.view.ActivityBase;
import com.calvedex.baby_ru.view.NotificationsActivity;
import com.calvedex.baby_ru.view.ProfileActivity;
import com.calvedex.baby_ru.view.WelcomeActivity;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import io.appmetrica.analytics.AppMetrica;

import de.greenrobot.event.EventBus;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.alrirex.model.UserObject;

/**
 * The drawer fragment reports item and profile-icon clicks through the NavigationDrawerCallbacks
 * methods implemented below.
 */
public abstract class AbstractActivity extends AppCompatActivity implements NavigationDrawerCallbacks
{
    /**
     * The repository is taken from the singleton factory during field initialisation, so
     * subclasses can use it before onCreate runs.
     */
    private final RepoFactory mRepoFactory = ServerRepoFactory.getInstance();
    protected final Repository mRepository = mRepoFactory.getRepository();
    /**
     * Intent extra key; when it is true, onCreate records the launch as opened from a push
     * notification.
     */
    public final static String ARG_FROM_PUSH = "ARG_FROM_PUSH";
    protected DrawerLayout mDrawerLayout;
    protected NavigationDrawerFragment mNavigationDrawerFragment;
    private TextView mCountNotifications;
    protected Toolbar mToolbar;
    private ImageView mNoDataImg;
    private ImageView mNoInternetImg;
    private TextView mNoDataText;
    protected TextView mPopupText;
    protected TextView mPopupQuestionText;
    protected TextView mPopupYesText;
    protected TextView mPopupNoText;
    protected RelativeLayout mGetFeedbackContainer;
    /**
     * Drawer position treated as this screen's selection; menuSelectPosition sends it to the
     * drawer.
     */
    private int menuId;
    private BabyRuInflater mInflater;
    /**
     * Sentinel -2 lies outside every drawer position (0 to 7), so lastId can show that no item has
     * been picked yet.
     */
    private final int NOT_INITIALIZATION = -2;
    /**
     * Set once in onCreate from the current user; the other checks in this class call
     * Config.getCurrentUser again each time.
     */
    private boolean isAuthorizedMode = false;
    private TextView mTitleText;
    /**
     * When false, the next onPostResume skips the user-status snackbar once and then resets this
     * back to true.
     */
    private boolean mShowStateChangeSnackbar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        UserObject currentUser = Config.getCurrentUser(this);
        isAuthorizedMode = currentUser != null;
        Intent intent = getIntent();

        // A null intent or a missing extra counts as not from push, so tracking runs only on an
        // explicit true.
        if (intent != null && intent.getBooleanExtra(ARG_FROM_PUSH, false))
        {
            TrackUtils.trackPush(this, currentUser);
        }

        // A recreated activity keeps the position it saved; a fresh one falls back to the position
        // stored in preferences.
        if (savedInstanceState != null)
        {
            menuId = savedInstanceState.getInt("position");
        } else
        {
            menuId = Preference.takeMenuPositionFromPref(this);
        }

        // EventBus delivers events to the public onEvent overloads by parameter type; this
        // registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        Runtime.getRuntime().gc();
        // The pending user-status update flag is cleared whenever any screen built on this base is
        // destroyed.
        BabyApplication.getInstance().getUpdateUserStatusManager().setNeedToUpdate(false);
        super.onDestroy();
    }

    /**
     * Applies a condensed typeface span to the toolbar title; if building the span throws, the
     * plain string is set instead. Nothing happens when there is no support action bar.
     */
    public void setTitle(final String title)
    {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null)
        {
            try
            {
                SpannableString s = new SpannableString(title);
                // The span covers the whole string, from 0 to its length, and exclusive bounds
                // stop it from spreading to inserted text.
                s.setSpan(new CustomTypefaceSpan(this, "RobotoCondensed-Regular.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                supportActionBar.setTitle(s);

            } catch (Exception e)
            {
                e.printStackTrace();
                supportActionBar.setTitle(title);
            }
        }
    }

    @Override
    public void setTitle(int title)
    {
        // The resource id is resolved to a string so the typeface span path above is used.
        setTitle(getString(title));
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        // Saves lastId once a drawer item has been picked, and menuId until then.
        savedInstanceState.putInt("position", lastId != NOT_INITIALIZATION ? lastId : menuId);
        super.onSaveInstanceState(savedInstanceState);

    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        // The framework only calls this with a non-null bundle; the check guards direct calls.
        if (savedInstanceState != null)
        {
            menuId = savedInstanceState.getInt("position");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = true;

        switch (item.getItemId())
        {
            // The toolbar up/home arrow is routed through onBackPressed, so an open drawer is
            // closed first instead of leaving the screen.
            case android.R.id.home:

                onBackPressed();
                break;
            default:

                result = super.onOptionsItemSelected(item);

                break;
        }

        return result;
    }

    /**
     * Builds the screen in two steps. The container layout is inflated with the decor view as
     * parent only for layout params and is not attached. The subclass layout is then inflated into
     * its cont_root. All findViewById lookups below depend on super.setContentView having
     * installed that root first.
     */
    @Override
    public void setContentView(int layoutResID)
    {
        LayoutInflater layoutInflater = getLayoutInflater();
        View rootView = layoutInflater.inflate(getContainerLayout(), (ViewGroup) getWindow().getDecorView(), false);
        layoutInflater.inflate(layoutResID, (ViewGroup) rootView.findViewById(R.id.cont_root), true);
        super.setContentView(rootView);
        //Скрываем кливиатуру, если нажми в любом месте кроме inputEditText
        setupUI(findViewById(R.id.cont_root));

        // The shared progress view is hidden until a subclass shows it.
        findViewById(R.id.my_progress).setVisibility(View.GONE);
        mToolbar = (Toolbar) findViewById(R.id.my_toolbar);

        mNoDataImg = (ImageView) findViewById(R.id.img_no_data);
        mNoInternetImg = (ImageView) findViewById(R.id.img_no_internet);
        try
        {
            // Any error from installing the toolbar is ignored; the next line still assumes an
            // action bar exists.
            setSupportActionBar(mToolbar);
        } catch (Throwable e)
        {

        }
        // The action bar's own title is blanked so that only the custom title view shows text.
        getSupportActionBar().setTitle("");
        mNavigationDrawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.fragment_drawer);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The drawer fragment can only be set up after both the drawer layout and the toolbar have
        // been found.
        mNavigationDrawerFragment.setup(R.id.fragment_drawer, mDrawerLayout, mToolbar);

        // The offline image reflects connectivity at setup time only; hideNoInternet or a
        // HideNoInternetImageEvent removes it later.
        mNoInternetImg.setVisibility(isOnline() ? View.INVISIBLE : View.VISIBLE);
        mGetFeedbackContainer = (RelativeLayout) findViewById(R.id.lay_get_feedback_popap);
        mPopupQuestionText = (TextView) findViewById(R.id.text_question);
        mPopupText = (TextView) findViewById(R.id.text);
        mPopupYesText = (TextView) findViewById(R.id.text_yes);
        mPopupNoText = (TextView) findViewById(R.id.text_no);
        mNoDataText = (TextView) findViewById(R.id.text_no_data);
        mCountNotifications = (TextView) findViewById(R.id.text_count_notifications);
        mTitleText = (TextView) mToolbar.findViewById(R.id.text_title);
        mTitleText.setOnClickListener(customTitleOnClickListener);

        // Runs here because mCountNotifications is null until this method has looked it up.
        updateCountNotificationInToolbarAndLauncher();
    }

    /**
     * Subclasses may return another container, but it must contain every id that setContentView
     * dereferences (cont_root, my_toolbar, fragment_drawer, drawer, text_title and so on).
     */
    protected int getContainerLayout()
    {
        return R.layout.act_base_with_drawer;
    }

    /**
     * Shows the toolbar's own title TextView. setDisplayOptions(0, DISPLAY_SHOW_TITLE) clears only
     * that bit, which hides the action bar title while leaving the other display options as they
     * are.
     */
    public void setCustomTitleText(String text)
    {
        mTitleText.setVisibility(View.VISIBLE);
        getSupportActionBar().setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);
        try
        {
            SpannableString s = new SpannableString(text);
            s.setSpan(new CustomTypefaceSpan(this, "RobotoCondensed-Regular.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            mTitleText.setText(s);

        } catch (Exception e)
        {
            e.printStackTrace();
            mTitleText.setText(text);
        }
    }

    /**
     * Emptying and hiding the view lets the toolbar reclaim its space; the action bar title option
     * is left as is.
     */
    protected void hideCustomTitleText()
    {
        mTitleText.setText("");
        mTitleText.setVisibility(View.GONE);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The analytics session resumed here is paused again in onPause.
        AppMetrica.resumeSession(this);
        String token = Config.getAppAccessToken();
        // A missing token counts as an empty string; only whether one is present is logged.
        token = token == null ? "" : token;
        Log.d("TOKEN", token.isEmpty() ? "absent" : "present");
        // onNavigationDrawerItemSelected keeps the previous position in lastId, so a returning
        // screen highlights its own item again. Example: menuId 0, item 3 picked, so lastId 0 and
        // menuId 3; on resume menuId goes back to 0 and 0 is posted.
        if (lastId != NOT_INITIALIZATION)
            menuId = lastId;

        menuSelectPosition();
        // The badge is refreshed on every resume because notifications may have been read on
        // another screen.
        updateCountNotificationInToolbarAndLauncher();
    }


    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        // Runs in onPostResume so the snackbar is shown only after the resumed view hierarchy is
        // in place.
        if (mShowStateChangeSnackbar)
        {
            if (BabyApplication.getInstance().getUpdateUserStatusManager().isNeedToUpdate())
            {
                Snackbar.Callback callback = new Snackbar.Callback()
                {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event)
                    {
                        super.onDismissed(snackbar, event);
                        // The update flag is cleared only when the snackbar is dismissed, so an
                        // ignored indefinite snackbar comes back on later screens.
                        BabyApplication.getInstance().getUpdateUserStatusManager().setNeedToUpdate(false);
                    }
                };
                View.OnClickListener onClickListener = new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The snackbar's action button triggers the user-status update itself.
                        BabyApplication.getInstance().getUpdateUserStatusManager().updateUserStatus();
                    }
                };
                showSnackMessage(BabyApplication.getInstance().getUpdateUserStatusManager().getSnackStatusMessage(), callback, onClickListener);
            }
        } else
        {
            // The skip lasts for one resume only; the flag is re-armed for the next one.
            mShowStateChangeSnackbar = true;
        }
    }

    @Override
    protected void onPause()
    {
        AppMetrica.pauseSession(this);
        super.onPause();
    }


    public void onEvent(NotificationCountUpdateEvent event)
    {
        updateCountNotificationInToolbarAndLauncher();
    }

    public void onEvent(NotificationCountToolbarSetVisibleEvent event)
    {
        notificationCountToolbarSetVisible(event.isVisible());
    }

    public void onEvent(ShowSnackEvent event)
    {
        // Event snackbars are short and carry no action or callback.
        showSnackMessage(getResources().getString(event.getTextId()), null, null, Snackbar.LENGTH_SHORT);
    }

    /**
     * Shows the count only when visible is requested and the count is above zero. Unlike the
     * update method, it does not check the user and does not touch the launcher badge.
     */
    public void notificationCountToolbarSetVisible(boolean visible)
    {
        // The count view is null until setContentView has run, so calls made earlier are ignored.
        if (mCountNotifications != null)
        {
            int allNotificationsAmount = NotificationCounter.getAllNotificationsAmount(this);
            if (visible && allNotificationsAmount > 0)
            {
                mCountNotifications.setVisibility(View.VISIBLE);
                mCountNotifications.setText(String.valueOf(allNotificationsAmount));
            } else
            {
                mCountNotifications.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the toolbar count and the launcher icon badge in step. Example: a logged-in user with
     * 3 notifications sees "3" and badge 3; a logged-out user, or a count of 0, hides the view and
     * removes the badge.
     */
    private void updateCountNotificationInToolbarAndLauncher()
    {
        if (mCountNotifications != null)
        {
            int allNotificationsAmount = NotificationCounter.getAllNotificationsAmount(this);
            if (Config.getCurrentUser(this) != null && allNotificationsAmount > 0)
            {
                mCountNotifications.setVisibility(View.VISIBLE);
                mCountNotifications.setText(String.valueOf(allNotificationsAmount));
                ShortcutBadger.with(getApplicationContext()).count(allNotificationsAmount);
            } else
            {
                mCountNotifications.setVisibility(View.GONE);
                ShortcutBadger.with(getApplicationContext()).remove();
            }
        }
    }

    /**
     * Posts menuId on the default bus as a NavigationDrawerSelectMenuItemEvent for the subscriber
     * that highlights drawer items.
     */
    private void menuSelectPosition()
    {
        NavigationDrawerSelectMenuItemEvent event = new NavigationDrawerSelectMenuItemEvent();
        event.setPosition(menuId);
        EventBus.getDefault().post(event);

    }

    protected void startActivity(Class activity)
    {
        startActivity(activity, false);
    }

    /**
     * With lockBackAction the new activity starts in a cleared task without animation, so back
     * cannot return to the screens that were there before.
     */
    protected void startActivity(Class activity, boolean lockBackAction)
    {

        Intent intent = new Intent(this, activity);
        if (lockBackAction)
        {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        this.startActivity(intent);
    }


    /**
     * The old screens are pages of ActivityPageMain now: it is started and opens the page of that
     * EventNavigation type once it resumes (settings live on the "more" page, type 9).
     */
    private void startPage(int type)
    {
        ActivityBase.setPendingEvent(new EventNavigation(type));
        ActivityPageMain.start(this);
    }

    /**
     * Position this screen held before the last drawer pick; it stays at the sentinel until the
     * first pick.
     */
    private int lastId = NOT_INITIALIZATION;

    @Override
    public LayoutInflater getLayoutInflater()
    {
        return (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Layout inflater requests from this activity get one BabyRuInflater, created lazily to wrap
     * the framework inflater and then reused. Other services pass through unchanged.
     * getLayoutInflater above goes through here, so setContentView inflates with it as well.
     */
    @Override
    public Object getSystemService(String name)
    {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name))
        {
            if (mInflater == null)
            {
                mInflater = new BabyRuInflater((LayoutInflater) super.getSystemService(name), this);
            }
            return mInflater;
        }
        return super.getSystemService(name);
    }

    /**
     * Back closes an open drawer first. Otherwise, on API 21 and above, finishAfterTransition lets
     * the exit transition play; older versions use the default back handling. Nothing happens
     * while finishing, and IllegalStateException is swallowed.
     */
    @Override
    public void onBackPressed()
    {
        try
        {
            if (!isFinishing())
            {
                if (mNavigationDrawerFragment !=null)
                {
                    if (mNavigationDrawerFragment.isDrawerOpen())
                    {
                        mNavigationDrawerFragment.closeDrawer();
                    } else
                    {
                        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        {
                            finishAfterTransition();
                        }
                        else
                        {
                            super.onBackPressed();
                        }
                    }
                }
                else
                {
                    if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        finishAfterTransition();
                    }
                    else
                    {
                        super.onBackPressed();
                    }
                }
            }
        } catch (IllegalStateException e)
        {

        }
    }

    /**
     * Two mappings exist because the logged-out drawer has fewer items, without dialogs or
     * history. Example: position 4 opens communities for a logged-in user and
     * NotificationsActivity otherwise. Positions outside a mapping start nothing but still update
     * menuId and lastId.
     */
    @Override
    public void onNavigationDrawerItemSelected(int position)
    {
        lastId = menuId;
        menuId = position;

        if (Config.getCurrentUser(this) != null)
            switch (position)
            {
                case 0:
                {
                    ActivityPageMain.start(this);
                    break;
                }
                case 1:
                {
                    startPage(NavigationItem.CALENDAR_ITEM_TYPE);
                    break;
                }
                case 2:
                {
                    startPage(NavigationItem.DIALOGS_ITEM_TYPE);
                    break;
                }
                case 3:
                {
                    startPage(NavigationItem.HISTORY_ITEM_TYPE);

                    break;
                }
                case 4:
                {
                    // Communities are opened through a deep-link URI handed to ActivityPageMain
                    // rather than through a page type.
                    ActivityPageMain.start(this, Uri.parse("babyru://communities"));
                    break;
                }
                case 5:
                {
                    startPage(NavigationItem.FIND_FRIENDS_ITEM_TYPE);
                    break;
                }
                case 6:
                {
                    startActivity(NotificationsActivity.class);
                    break;
                }
                case 7:
                {
                    startPage(NavigationItem.MORE_ITEM_TYPE);
                    break;
                }
            }
        else
            switch (position)
            {
                case 0:
                {
                    ActivityPageMain.start(this);
                    break;
                }
                case 1:
                {
                    startPage(NavigationItem.CALENDAR_ITEM_TYPE);
                    break;
                }
                case 2:
                {
                    ActivityPageMain.start(this, Uri.parse("babyru://communities"));
                    break;
                }
                case 3:
                {
                    startPage(NavigationItem.FIND_FRIENDS_ITEM_TYPE);
                    break;
                }
                case 4:
                {
                    startActivity(NotificationsActivity.class);
                    break;
                }
                case 5:
                {
                    startPage(NavigationItem.MORE_ITEM_TYPE);
                    break;
                }
            }
    }

    /**
     * A logged-in user opens the profile unless it is already the top activity. Anyone else is
     * sent to the welcome screen with ARG_FROM_START set to false.
     */
    @Override
    public void onNavigationProfileIconClick()
    {
        if (Config.getCurrentUser(this) != null)
        {
            if (!currentIsProfileActivity())
            {
                startActivity(ProfileActivity.class, false);
            }
        } else
        {
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.putExtra("ARG_FROM_START", false);
            startActivity(intent);
        }
    }

    protected void openCloseMenu()
    {
        NavigationDrawerCloseOpenEvent event = new NavigationDrawerCloseOpenEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * Clicks on the custom title are forwarded as events, so any subscribed screen can react
     * without the toolbar knowing about it.
     */
    private View.OnClickListener customTitleOnClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            EventBus.getDefault().post(new CustomTitleOnClickEvent());
        }
    };

    /**
     * Reads the top activity of the most recent running task and compares its class name with
     * ProfileActivity.
     */
    private boolean currentIsProfileActivity()
    {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        return cn.getClassName().equals(ProfileActivity.class.getName());
    }

    /**
     * Walks the tree recursively and gives every non-EditText view a touch listener that hides the
     * soft keyboard. Returning false lets the touch continue to normal handling. Any touch
     * listener already set on those views is replaced.
     */
    protected void setupUI(View view)
    {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText))
        {
            view.setOnTouchListener(new View.OnTouchListener()
            {

                public boolean onTouch(View v, MotionEvent event)
                {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //hide the  keyboard
                    if (inputManager != null)
                    {
                        View currentFocus = getCurrentFocus();
                        if (currentFocus != null)
                        {
                            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                    }
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup)
        {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    /**
     * True while the active network is connected or still connecting; false when there is no
     * active network.
     */
    public boolean isOnline()
    {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        int keycode = event.getKeyCode();
        int action = event.getAction();
        // Only the MENU key's up action is consumed, which stops the hardware menu key from
        // opening the options menu; the down action still passes through.
        if (keycode == KeyEvent.KEYCODE_MENU && action == KeyEvent.ACTION_UP)
            return true;
        else
            return super.dispatchKeyEvent(event);
    }

    /**
     * requestFeature must run before any content is added, so this has to be called before
     * setContentView. On API 21 and above it sets a one-second slide from the right for enter and
     * exit; older versions use a pending slide animation instead.
     */
    public void setTransition()
    {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            this.getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
            Transition transition = new Slide(Gravity.RIGHT);
            transition.setDuration(1000);
            this.getWindow().setEnterTransition(transition);
            this.getWindow().setExitTransition(transition);
            getWindow().setAllowEnterTransitionOverlap(true);
            getWindow().setAllowReturnTransitionOverlap(true);
        }
        else
        {

         overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Counts only entries that follow a trip to the background, not moves between screens.
        if (BabyApplication.getInstance().getWasBackgroundState())
        {
            // The first recorded entry stores the current time in milliseconds as the installation
            // date; later entries leave it as it is.
            if (Preference.takeInstallationDate(getApplicationContext()) == null)
            {

                String stringDate = String.valueOf(System.currentTimeMillis());
                Preference.saveInstallationDate(stringDate, getApplicationContext());
            }
            int inputsCount = Preference.takeInputsInApp(getApplicationContext());
            // The entry counter stops at 7. Example: 6 becomes 7, and once it is 7 it is no longer
            // written.
            if (inputsCount < 7)
            {

                inputsCount = Preference.takeInputsInApp(getApplicationContext());
                Preference.saveInputsInApp(inputsCount + 1, getApplicationContext());


            }
        }

        // The background flag is reset on every start so only the first screen after returning
        // counts the entry.
        BabyApplication.getInstance().saveWasBackgroundState(false);
        BabyApplication.getInstance().getUpdateUserStatusManager().restoreState();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // When the whole app leaves the foreground, the background flag is set for the next
        // onStart. A popup that was showing is marked closed, and the current time is saved as the
        // start of the wait period.
        if (BabyApplication.getInstance().isApplicationBroughtToBackground())
        {
            BabyApplication.getInstance().saveWasBackgroundState(true);

            if (Preference.takeFlagPopupIsShow(this))
            {
                Preference.saveFlagPopupIsShow(false, this);

                String stringDate = String.valueOf(System.currentTimeMillis());
                Preference.saveWaitWeekDate(stringDate, this);
            }
        }
        // Saved on every stop and read back by restoreState in onStart.
        BabyApplication.getInstance().getUpdateUserStatusManager().saveState();
    }

    public void onEvent(HideNoInternetImageEvent e)
    {
        hideNoInternet();
    }


    /**
     * Shows the default "nothing" text together with the empty-state image.
     */
    public void showNoData()
    {
        mNoDataText.setText(getString(R.string.nothing));
        mNoDataText.setVisibility(View.VISIBLE);

        mNoDataImg.setVisibility(View.VISIBLE);
    }


    public void showNoData(String text)
    {
        mNoDataText.setText(text);
        mNoDataText.setVisibility(View.VISIBLE);

        mNoDataImg.setVisibility(View.VISIBLE);
    }

    public void hideNoData()
    {
        mNoDataImg.setVisibility(View.GONE);
        mNoDataText.setVisibility(View.GONE);
    }

    public void hideNoInternet()
    {
        mNoInternetImg.setVisibility(View.GONE);
    }

    /**
     * Anchors the snackbar on the snackbar_frame view and allows up to four lines of text. The
     * callback and the apply-labelled action button are attached only when they are non-null.
     */
    public void showSnackMessage(String text, Snackbar.Callback callback, View.OnClickListener onClickListener, int snackBarLength)
    {
        View root = findViewById(R.id.snackbar_frame);
        Snackbar snack = Snackbar.make(root, text, snackBarLength);

        View snackBarView = snack.getView();
        TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        textView.setMaxLines(4);
        if (callback != null)
            snack.setCallback(callback);
        if (onClickListener != null)
            snack.setAction(R.string.apply, onClickListener);
        snack.show();
    }

    public void showSnackMessage(String text, Snackbar.Callback callback, View.OnClickListener onClickListener)
    {
        // Without an explicit length the snackbar is indefinite and stays until its action is
        // tapped or it is dismissed.
        showSnackMessage(text, callback, onClickListener, Snackbar.LENGTH_INDEFINITE);
    }
    public boolean isShowStateChangeSnackbar()
    {
        return mShowStateChangeSnackbar;
    }

    /**
     * Lets a subclass turn off the next user-status snackbar; onPostResume turns it back on after
     * skipping it once.
     */
    public void setShowStateChangeSnackbar(boolean showStateChangeSnackbar)
    {
        this.mShowStateChangeSnackbar = showStateChangeSnackbar;
    }
}
