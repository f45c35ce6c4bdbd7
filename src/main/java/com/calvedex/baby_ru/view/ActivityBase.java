/*
 * Common base for the app's screens: it injects the navigator and popup helper, wraps every layout
 * in a shared container with progress and empty-state views, and hides the soft keyboard when a
 * non-text view is touched. Each screen is on the EventBus between onStart and onStop, so
 * navigation events and Play services connection results reach it. A navigation event seen by a
 * screen other than the main page is kept in a static field and that screen finishes. Each screen
 * that resumes replays the event until the main page handles and clears it.
 */
package com.calvedex.baby_ru.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.BabyApplication;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.EventNavigation;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.server.ServerRepoFactory;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.utils.IHelperPopup;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.alrirex.model.UserObject;

public abstract class ActivityBase extends AppCompatActivity {

    public static final String ARG_FROM_PUSH = "ARG_FROM_PUSH";

    public static final int REQUEST_CODE_RESOLUTION = 998;
    protected Repository mRepository;

    @Inject
    protected INavigator navigator;
    @Inject
    IHelperPopup helperPopup;
    protected UserObject currentUser;
    private View progressDialog;
    private ImageView mNoDataImg;
    private TextView mNoDataText;
    /**
     * Shared by all instances. It holds a navigation event still waiting for the main page, and is
     * null when there is none.
     */
    protected static EventNavigation pendingEvent;
    protected boolean isFromNotification;

    public ActivityBase() {
        mRepository = ServerRepoFactory.getInstance().getRepository();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before navigator.set and helperPopup.set, because both fields stay
        // empty until the component fills them.
        BabyApplication.getComponent().inject(this);
        navigator.set(this, getSupportFragmentManager());
        helperPopup.set(this);
        currentUser = Config.getCurrentUser();
        // Reset on each creation. It turns true only when the launching intent carries
        // ARG_FROM_PUSH as true, and that case also records a push open for the current user.
        isFromNotification = false;
        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra(ARG_FROM_PUSH, false)) {
            isFromNotification = true;
            TrackUtils.trackPush(this, currentUser);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = getLayoutInflater();
        // The container is activity_base unless getContainerLayout is overridden. It is inflated
        // against the decor view only for layout params, and the requested layout goes inside its
        // cont_root view. initStateViews needs the container's progress and no-data views, so
        // showProgress, hideProgress and the no-data methods need this method to have run first.
        View container = inflater.inflate(getContainerLayout(), (ViewGroup) getWindow().getDecorView(), false);
        inflater.inflate(layoutResID, (ViewGroup) container.findViewById(R.id.cont_root), true);
        super.setContentView(container);
        setupUI(findViewById(R.id.cont_root));
        initStateViews();
    }

    protected void initStateViews() {
        progressDialog = findViewById(R.id.my_progress);
        progressDialog.setVisibility(View.GONE);
        mNoDataText = (TextView) findViewById(R.id.text_no_data);
        mNoDataImg = (ImageView) findViewById(R.id.img_no_data);
    }

    @Override
    protected void onDestroy() {
        Runtime.getRuntime().gc();
        BabyApplication.getInstance().getUpdateUserStatusManager().setNeedToUpdate(false);
        super.onDestroy();
    }

    public void setTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) return;
        try {
            // The title is set as a SpannableString; if that throws, the plain string is set
            // instead.
            SpannableString s = new SpannableString(title);
            actionBar.setTitle(s);
        } catch (Exception e) {
            e.printStackTrace();
            actionBar.setTitle(title);
        }
    }

    @Override
    public void setTitle(int resId) {
        setTitle(getString(resId));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigator.set(this, getSupportFragmentManager());
        // Replays an event left by a screen that finished itself. A non-main screen that resumes
        // stores it again and finishes too, so the event moves down the back stack until the main
        // page consumes it.
        if (pendingEvent != null) {
            onEvent(pendingEvent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void onEvent(ConnectionResult event) {
        // Without a resolution, Play services shows its own error dialog for the code. Otherwise
        // the resolution flow starts, and its result comes back with REQUEST_CODE_RESOLUTION.
        if (!event.hasResolution()) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, event.getErrorCode(), 0).show();
        } else {
            try {
                event.startResolutionForResult(this, REQUEST_CODE_RESOLUTION);
            } catch (IntentSender.SendIntentException e) {
                // Resolution could not be started; ignored.
            }
        }
    }


    public void hideProgress() {
        // Animates out only when the view is visible, so repeated calls do nothing. showProgress
        // has no such check and replays the slide-in on every call.
        if (progressDialog.getVisibility() == View.VISIBLE) {
            Animation animSlideUp = AnimationUtils.loadAnimation(this, R.anim.slide_down_bottom);
            progressDialog.startAnimation(animSlideUp);
            progressDialog.setVisibility(View.GONE);
        }
    }

    public void showProgress() {
        Animation animSlideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up_bottom);
        progressDialog.startAnimation(animSlideUp);
        progressDialog.setVisibility(View.VISIBLE);
    }

    protected void startActivity(Class clazz) {
        startActivity(clazz, false);
    }

    protected void startActivity(Class clazz, boolean clearStack) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent, clearStack);
    }

    protected void startActivity(Intent intent, boolean clearStack) {
        if (clearStack) {
            // Clearing the stack starts the activity as the root of a fresh task with no
            // animation. Either way, overridePendingTransition(0, 0) suppresses the transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK |
                    Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        LayoutInflater layoutInflater =
                (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        return layoutInflater;
    }

    protected void finishView() {
        finishAfterTransition();
    }

    protected void setupUI(View view) {
        if (!(view instanceof EditText)) {

            // Touching any view that is not an EditText hides the soft keyboard of the focused
            // view. Returning false lets the touch still be handled normally.
            view.setOnTouchListener((v, event) -> {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    View currentFocusedView = ActivityBase.this.getCurrentFocus();
                    if (currentFocusedView != null) {
                        inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
                    }
                }
                return false;
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        // The menu key's up action is consumed here and never reaches the superclass. Its down
        // action and all other keys pass through unchanged.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (action == KeyEvent.ACTION_UP) {
                return true;
            }

            return super.dispatchKeyEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        BabyApplication.getInstance().getUpdateUserStatusManager().restoreState();
        // Registering here means the onEvent methods get bus events only between onStart and
        // onStop. The user status manager's state is restored and saved at these same two points.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        BabyApplication.getInstance().getUpdateUserStatusManager().saveState();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(EventNavigation event) {
        // A non-main screen keeps the event in the static field and finishes. The main page
        // navigates at once and clears the field, so onResume does not replay it.
        if (!(this instanceof ActivityPageMain)) {
            pendingEvent = event;
            finishView();
        } else {
            ((ActivityPageMain) this).navigateTo(event);
            resetPendingEvent();
        }
    }

    public void showNoData() {
        mNoDataText.setText(getString(R.string.nothing));
        mNoDataText.setVisibility(View.VISIBLE);
        mNoDataImg.setVisibility(View.VISIBLE);
    }

    public void showNoData(String mesage) {
        mNoDataText.setText(mesage);
        mNoDataText.setVisibility(View.VISIBLE);
        mNoDataImg.setVisibility(View.VISIBLE);
    }

    public void hideNoData() {
        mNoDataImg.setVisibility(View.GONE);
        mNoDataText.setVisibility(View.GONE);
    }

    public static void setPendingEvent(EventNavigation event) {
        ActivityBase.pendingEvent = event;
    }

    protected int getContainerLayout() {
        return R.layout.activity_base;
    }

    protected boolean isFromNotification() {
        return isFromNotification;
    }

    protected void resetPendingEvent() {
        ActivityBase.pendingEvent = null;
    }
}
