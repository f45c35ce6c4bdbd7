/*
 * Controls the welcome pager. A page-change listener animates a swipe hint only on the first page,
 * limits swipe direction on pages 2 and 3, and reports screen views. Between onCreate and
 * onDestroy it listens on the event bus, re-checking the city page when a location is set and
 * keeping the latest login mode. Login and register post an auth-mode event, then move the pager
 * to the login page after a short delay. For guests, a status dialog returns stage, week, day and
 * birthday to onActivityResult, which saves the status, initializes the guest through Repository
 * and restarts into the main activity with a cleared task.
 */
package com.calvedex.baby_ru.view_model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.WelcomePagerAdapter;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.app.Preference;
import com.calvedex.baby_ru.custom_views.NoSwipeDirectionViewPager;
import com.calvedex.baby_ru.events.WelcomeCityScreenActiveEvent;
import com.calvedex.baby_ru.events.WelcomeCityScreenLocationSetEvent;
import com.calvedex.baby_ru.events.WelcomeGoAuthEvent;
import com.calvedex.baby_ru.events.WelcomeLoginModeEvent;
import org.alrirex.model.ChildObject;
import com.calvedex.baby_ru.model.UserStatusModel;
import com.calvedex.baby_ru.model.enums.PregnancyStage;
import com.calvedex.baby_ru.server.Repository;
import com.calvedex.baby_ru.util.Utils;
import com.calvedex.baby_ru.view.activity.ActivityPageMain;
import com.calvedex.baby_ru.view.StatusChooseDialogActivity;
import com.calvedex.baby_ru.view.WelcomeActivity;

import de.greenrobot.event.EventBus;

public class WelcomeViewModel {
	/**
	 * Delay in milliseconds between posting an auth-mode event and switching the pager to the
	 * login page.
	 */
	public static final int PAGE_CHANGE_DELAY_MILLIS = 150;

	private final Activity mActivity;
    private final Context mContext;
    private final ImageView mSwipeHintImage;
    private final NoSwipeDirectionViewPager mPager;
    private final Handler mHandler;

	private WelcomeActivity.LoginMode mLoginMode;
	private final Repository mRepository;

	/**
	 * Context is reduced to the application context for resources and config, and the activity is
	 * kept separately for starting activities. onPageSelected(0) is called directly because adding
	 * a listener does not fire it for the page already shown. A later setCurrentItem to the
	 * profile page fires the listener itself.
	 */
	public WelcomeViewModel(Context context, Activity activity, ImageView swipeHintImage,
                            NoSwipeDirectionViewPager pager, boolean fromStart, Repository repository) {
		mActivity = activity;
		mRepository = repository;
        mContext = context.getApplicationContext();

        mSwipeHintImage = swipeHintImage;
        mPager = pager;
        mHandler = new Handler();

        WelcomeOnPageChangeListener pageChangeListener = new WelcomeOnPageChangeListener();
        mPager.addOnPageChangeListener(pageChangeListener);
        pageChangeListener.onPageSelected(0);

        if(!fromStart) {
            pager.setCurrentItem(WelcomePagerAdapter.PROFILE_PAGE_INDEX);
        }
    }

    /**
     * onCreate and onDestroy must be called in pairs; the onEvent methods receive events only
     * while this object is registered.
     */
    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    /**
     * The stored city is read fresh on each check, so the city page's swipe rule is applied again
     * when the screen resumes.
     */
    public void onResume() {
        checkEnableCitySwipe();
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(WelcomeCityScreenLocationSetEvent event) {
        checkEnableCitySwipe();
    }

    /**
     * Acts only while page 2 is current. With a stored guest city it allows ALL directions;
     * without one it allows only LEFT.
     */
    private void checkEnableCitySwipe() {
        if(mPagerPosition == 2) {
            mPager.setAllowedSwipeDirection((Config.getUnAuthUserCity(mContext)!= null) ?
                    NoSwipeDirectionViewPager.SwipeDirection.ALL :
                    NoSwipeDirectionViewPager.SwipeDirection.LEFT);
        }
    }

    /**
     * The stored mode is what isFinalRegisterPage compares against.
     */
    public void onEvent(WelcomeLoginModeEvent event){
		mLoginMode = event.getLoginMode();
    }

    public void goLogin() {
        EventBus.getDefault().post(new WelcomeGoAuthEvent(WelcomeActivity.LoginMode.LOGIN));
        goToAuthPageDelayed(PAGE_CHANGE_DELAY_MILLIS);
    }

    public void goRegister() {
        EventBus.getDefault().post(new WelcomeGoAuthEvent(WelcomeActivity.LoginMode.REGISTER));
        goToAuthPageDelayed(PAGE_CHANGE_DELAY_MILLIS);
    }

    /**
     * The current stage, week, day and birthday are passed as the dialog's starting values, and
     * the result returns through onActivityResult under REQUEST_CODE.
     */
    public void showChooseStatusDialog() {
        StatusChooseDialogActivity.start(mActivity, REQUEST_CODE, mStage, mWeek, mDay, mBirthday);
    }

	private void goToAuthPageDelayed(final long delay){

		mHandler.postDelayed(new Runnable(){

			@Override
			public void run() {
				mPager.setCurrentItem(WelcomePagerAdapter.LOGIN_PAGE_INDEX);
			}
		}, delay);
	}

    /**
     * Defaults are PLANNING, week 1, day 0 and birthday 0. They stay in use until the status
     * dialog returns values.
     */
    private final int REQUEST_CODE = 1564;
    private PregnancyStage mStage = PregnancyStage.PLANNING;
    private int mWeek = 1;
    private int mDay = 0;
    private long mBirthday = 0;

    /**
     * Set by onPageSelected, and read by checkEnableCitySwipe to tell whether the city page is
     * showing.
     */
    private int mPagerPosition;

    private void saveStatus() {
        UserStatusModel status = new UserStatusModel();

        ChildObject child =  new ChildObject();
        // mBirthday is divided by 1000 for ChildObject, so 1,500,000 becomes 1,500; the child age
        // is then computed from that object.
        child.setBirthday(mBirthday / 1000);

        // The status is saved as the stage code minus one, while userGuestInit receives the code
        // unchanged; for example, code 2 is saved as 1.
        status.setStatus(mStage.getCode()-1);
        status.setWeek(mWeek);
        status.setDay(mDay);
        status.setChildAge(Utils.getChildAge(mContext, child));

        Config.setUnAuthUserStatus(status, mContext);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if(bundle != null) {
                mStage = (PregnancyStage) bundle.getSerializable("ARG_STATUS");
                // Week, day and birthday fall back to their current values when the bundle lacks
                // the key.
                mWeek = bundle.getInt("ARG_WEEK", mWeek);
                mDay = bundle.getInt("ARG_DAY", mDay);
                mBirthday = bundle.getLong("ARG_BIRTHDAY", mBirthday);

                TrackUtils.WelcomeTracker.PregnancyStatus trackStatus = TrackUtils.WelcomeTracker.convertPregnancyStage(mStage);
                if(trackStatus!=null) TrackUtils.WelcomeTracker.trackUnregStatus(mContext, trackStatus);

                // The menu position is reset to 0 before the main screen opens.
                Preference.saveMenuPositionToPref(0, mContext);

                saveStatus();
                mRepository.userGuestInit(mStage.getCode(), mWeek, mDay, mBirthday);

                Intent liveIntent = new Intent(mContext, ActivityPageMain.class);
                // NEW_TASK together with CLEAR_TASK starts the main activity as the root of a
                // fresh task, clearing the welcome screens from the back stack.
                liveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mActivity.startActivity(liveIntent);
            }
        }
    }

    private class WelcomeOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mPagerPosition = position;

            // Only page 0 shows the swipe hint; every other page clears its animation and hides
            // it.
            if(position==0){
                mSwipeHintImage.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.welcome_arrow_hint);
                mSwipeHintImage.startAnimation(anim);
            }
            else {
                mSwipeHintImage.clearAnimation();
                mSwipeHintImage.setVisibility(View.GONE);
            }

            // Page 3 allows only LEFT and other pages allow ALL. Page 2 then replaces that with
            // the same city rule as checkEnableCitySwipe and posts WelcomeCityScreenActiveEvent.
            if(position == 3){
                mPager.setAllowedSwipeDirection(NoSwipeDirectionViewPager.SwipeDirection.LEFT);
            }
            else {
                mPager.setAllowedSwipeDirection(NoSwipeDirectionViewPager.SwipeDirection.ALL);
            }

            if(position == 2){
                mPager.setAllowedSwipeDirection((Config.getUnAuthUserCity(mContext)!= null) ?
	                NoSwipeDirectionViewPager.SwipeDirection.ALL :
	                NoSwipeDirectionViewPager.SwipeDirection.LEFT);
                EventBus.getDefault().post(new WelcomeCityScreenActiveEvent());
            }

            trackScreen(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Pages 0 to 3 map to screen-name strings; page 4 and any other position report nothing.
     */
    private void trackScreen(int position) {
        switch (position) {
            case 0:
                trackScreen(mContext.getString(R.string.screen_welcome_1));
                break;
            case 1:
                trackScreen(mContext.getString(R.string.screen_welcome_2));

                break;
            case 2:
                trackScreen(mContext.getString(R.string.screen_welcome_3));

                break;
            case 3:
                trackScreen(mContext.getString(R.string.screen_welcome_reg_choose));

                break;
            case 4:
                break;
        }
    }

    /**
     * Each screen name goes to both the welcome tracker and the general screen tracker.
     */
    private void trackScreen(String screenName){
        TrackUtils.WelcomeTracker.trackNext(mContext, screenName);
        StatTracker.trackScreen(mContext, screenName);
    }

	/**
	 * Returns false until a WelcomeLoginModeEvent arrives, because mLoginMode starts as null; it
	 * returns true only while the last event carried INFO.
	 */
	public boolean isFinalRegisterPage() {
		return mLoginMode == WelcomeActivity.LoginMode.INFO;
	}
}
