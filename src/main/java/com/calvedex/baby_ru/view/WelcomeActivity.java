/*
 * Hosts the welcome flow. It shows a pager of pages from WelcomePagerAdapter with a circle
 * indicator, and WelcomeViewModel holds the flow logic, receiving onCreate, onResume, onDestroy
 * and onActivityResult from here. The activity also serves as the ProgressDisplay and profile
 * click listener that its fragments cast it to, and it forwards login, register and no-register
 * clicks to the view model. Activity results are posted again on EventBus as
 * OnActivityResultEvent, so fragments registered while started can react to them.
 */
package com.calvedex.baby_ru.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.calvedex.baby_ru.AbstractActivityNoMenu;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.WelcomePagerAdapter;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.custom_views.NoSwipeDirectionViewPager;
import com.calvedex.baby_ru.events.OnActivityResultEvent;
import com.calvedex.baby_ru.events.WelcomeGoAuthEvent;
import com.calvedex.baby_ru.view_model.ProgressDisplay;
import com.calvedex.baby_ru.view_model.WelcomeProfileViewModel;
import com.calvedex.baby_ru.view_model.WelcomeViewModel;

import de.greenrobot.event.EventBus;

import me.relex.circleindicator.CircleIndicator;

import timber.log.Timber;

public class WelcomeActivity extends AbstractActivityNoMenu implements ProgressDisplay,
        WelcomeProfileViewModel.WelcomeProfileClickListener {

    /**
     * Intent extra read in onCreate. When it is absent, as in intents built by start, it defaults
     * to true.
     */
    public static final String ARG_FROM_START = "ARG_FROM_START";

    private NoSwipeDirectionViewPager mPager;
    private WelcomePagerAdapter mAdapter;
    private LoginMode mLoginMode;
    private ImageView mSwipeHintImage;
    private WelcomeViewModel mViewModel;
    private ViewGroup mProgressBar;

    public enum LoginMode {REGISTER, LOGIN, INFO}

    /**
     * Launches the welcome screen as the root of a fresh task, discarding the caller's task. It
     * also turns off window animations on the caller's window so the switch is not animated.
     */
    public static void start(final Activity activity) {
        final Intent starter = new Intent(activity, WelcomeActivity.class);

        WelcomeActivity.setFlagsToActivity(starter);
        Timber.d("start %s", WelcomeActivity.class.getName());
        activity.startActivity(starter);
        activity.getWindow().setWindowAnimations(0);
    }

    /**
     * NEW_TASK combined with CLEAR_TASK removes every activity in the target task before this one
     * starts, so pressing back from here leaves the app.
     */
    private static void setFlagsToActivity(Intent starter) {
        starter.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        StatTracker.trackScreen(this, getString(R.string.screen_first_choice));
        mPager = (NoSwipeDirectionViewPager) findViewById(R.id.view_pager_welcome);
        mSwipeHintImage = (ImageView) findViewById(R.id.welcome_swipe_hint_arrow);
        mProgressBar = (ViewGroup) findViewById(R.id.lay_welcome_progress_bar);
        // Stays hidden until showProgress is called.
        mProgressBar.setVisibility(View.GONE);
        mAdapter = new WelcomePagerAdapter(getSupportFragmentManager(), this);
        mPager.setAdapter(mAdapter);
        CircleIndicator indicator = (CircleIndicator) findViewById(R.id.view_pager_indicator_welcome);
        indicator.setViewPager(mPager);
        boolean fromStart = getIntent().getBooleanExtra(ARG_FROM_START, true);
        // Runs after setAdapter and the indicator wiring, so the view model receives an already
        // configured pager.
        mViewModel = new WelcomeViewModel(this, this, mSwipeHintImage, mPager, fromStart, mRepository);
        mViewModel.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewModel.onDestroy();
    }

    /**
     * On the login page, back either posts a register auth event, when the view model reports the
     * final register page, or returns to the profile page. On every other page the default back
     * handling applies.
     */
    @Override
    public void onBackPressed() {
        if (mPager.getCurrentItem() == WelcomePagerAdapter.LOGIN_PAGE_INDEX) {
            if (mViewModel.isFinalRegisterPage()) {
                EventBus.getDefault().post(new WelcomeGoAuthEvent(LoginMode.REGISTER, true));
            } else {
                mPager.setCurrentItem(WelcomePagerAdapter.PROFILE_PAGE_INDEX);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests started from fragments carry the fragment index in the upper 16 bits
        int realRequestCode = requestCode;
        // Example: 0x10003 shifted right by 16 gives 1, so the code is masked to 0x0003 = 3. A
        // plain code such as 5 shifts to 0 and passes through unchanged.
        if ((requestCode >> 16) != 0) {
            realRequestCode = requestCode & 0xffff;
        }
        EventBus.getDefault().post(new OnActivityResultEvent(realRequestCode, resultCode, data));
        // The view model is given the original requestCode, not realRequestCode.
        mViewModel.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void goLogin() {
        mViewModel.goLogin();
    }

    @Override
    public void goRegister() {
        mViewModel.goRegister();
    }

    @Override
    public void goNoRegister() {
        mViewModel.showChooseStatusDialog();
    }

    @Override
    public void showProgress() {
        // The slide-up animation is started on the container before it is made visible.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_up_bottom);
        mProgressBar.startAnimation(anim);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_down_bottom);
        mProgressBar.startAnimation(anim);
        mProgressBar.setVisibility(View.GONE);
    }
}
