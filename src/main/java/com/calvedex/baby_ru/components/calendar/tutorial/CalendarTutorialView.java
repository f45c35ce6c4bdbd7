/*
 * Shows a three-slide calendar tutorial over the host screen and points at parts of it with arrows
 * and highlight drawers. The constructors inflate and bind the layout, attach the pager adapter
 * and register a page listener. Slide changes do nothing until setup supplies the toolbar,
 * activity and callback, and setup then replays page 0. Slides 1 and 2 ask the host to scroll, and
 * onScrolledToTop and onScrolledToBottom take the view to highlight. Close and OK both report
 * through the same callback.
 */
package com.calvedex.baby_ru.components.calendar.tutorial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.components.calendar.tutorial.tabs.CalendarTutorialTabViewAdapter;
import com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay.AddPostTutorialDrawer;
import com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay.TutorialDrawer;
import com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay.TutorialOverlayView;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

/**
 * Tutorial overlay for the calendar screen, shown as a set of slides.
 */
public class CalendarTutorialView extends RelativeLayout {
    @BindView(R.id.view_pager_indicator_calendar_tutorial) CircleIndicator mCalendarViewPagerIndicator;
    @BindView(R.id.img_tutorial_close) ImageView nImgTutorialClose;
    @BindView(R.id.viewPager_calendarTutorial) ViewPager mViewPager;
    @BindView(R.id.view_calendarTutorial) TutorialOverlayView mTutorialOverlayView;
    @BindView(R.id.img_bottom_left_arrow) ImageView mBottomLeftArrow;
    @BindView(R.id.img_top_left_arrow) ImageView mTopLeftArrow;
    @BindView(R.id.btn_calendar_tutorial_ok) Button mCalendarOkButton;
    private Activity mActivity;
    private Toolbar mToolbar;
    private Callback mCallback;
    private ViewPager.SimpleOnPageChangeListener mOnPageChangeListener;

    public CalendarTutorialView(Context context) {
        super(context);
        init(context);
    }

    public CalendarTutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarTutorialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setup(Toolbar toolbar, Activity activity, Callback callback) {
        mToolbar = toolbar;
        mActivity = activity;
        mCallback = callback;
        // Page 0 is shown without a selection event reaching this listener, and earlier events
        // were ignored while isSetup was false, so the first slide is applied here.
        mOnPageChangeListener.onPageSelected(0);

    }

    private boolean isSetup() {
        return mActivity != null && mToolbar != null;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_calendar_tutorial, this);
        ButterKnife.bind(this);
        CalendarTutorialTabViewAdapter tabViewAdapter = new CalendarTutorialTabViewAdapter(getContext());
        mViewPager.setAdapter(tabViewAdapter);
        mCalendarViewPagerIndicator.setViewPager(mViewPager);
        mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions 0, 1 and 2 map to the three slides, and any other position leaves the
                // overlay unchanged.
                switch (position){
                    case 0: showFirstSlide(); break;
                    case 1: showMeetSlide(); break;
                    case 2: showPlanningSlide(); break;
                }
            }
        };
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    public void onScrolledToTop(View view) {
        ArrayList<TutorialDrawer> drawers = new ArrayList<>();
        int[] ints = new int[2];
        view.getLocationInWindow(ints);
        // The rect is in window coordinates: a view at window (0, 300) sized 200 by 80 gives (0,
        // 300, 200, 380). The drawer list is replaced, not appended to.
        Rect addPostRect = new Rect(ints[0], ints[1], ints[0] + view.getWidth(), ints[1] + view.getHeight());
        drawers.add(new AddPostTutorialDrawer(addPostRect));
        mTutorialOverlayView.setDrawers(drawers);
        mTopLeftArrow.setVisibility(VISIBLE);
        mBottomLeftArrow.setVisibility(INVISIBLE);
        // Places the top arrow at the view's bottom edge within its parent and halfway across its
        // width, so a 200-wide view puts it at x 100.
        mTopLeftArrow.setY(view.getBottom());
        mTopLeftArrow.setX(view.getWidth()/2);

    }

    public void onScrolledToBottom(View view) {
        ArrayList<TutorialDrawer> drawers = new ArrayList<>();
        int[] ints = new int[2];
        view.getLocationInWindow(ints);
        Rect addPostRect = new Rect(ints[0], ints[1], ints[0] + view.getWidth(), ints[1] + view.getHeight());
        drawers.add(new AddPostTutorialDrawer(addPostRect));
        mTutorialOverlayView.setDrawers(drawers);
        mTopLeftArrow.setVisibility(INVISIBLE);
        mBottomLeftArrow.setVisibility(VISIBLE);
        // Places the arrow just above the highlighted view, subtracting the status bar height from
        // the window-based top. For example, a top of 900, an arrow height of 60 and a status bar
        // of 72 give y 768.
        mBottomLeftArrow.setY(addPostRect.top - mBottomLeftArrow.getHeight() - getStatusBarHeight());
        mBottomLeftArrow.setX(view.getWidth()/2);
    }

    private void showFirstSlide() {
        if (isSetup()) {
            mTutorialOverlayView.removeAllDrawers();
            mBottomLeftArrow.setVisibility(INVISIBLE);
            mTopLeftArrow.setVisibility(INVISIBLE);
        }
    }

    private void showMeetSlide(){
        if (isSetup()) {
            // Hides OK here, since only the last slide's handler makes it visible.
            mCallback.scrollToBottom();
            mTutorialOverlayView.removeAllDrawers();
            mCalendarOkButton.setVisibility(INVISIBLE);
        }
    }

    private void showPlanningSlide(){
        if (isSetup()) {
            mCallback.scrollToTop();
            mCalendarOkButton.setVisibility(VISIBLE);
            mTutorialOverlayView.removeAllDrawers();
        }
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status bar dimension by name. getIdentifier returns 0 when it is
        // missing, and the height then stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Closes the tutorial without completing it.
     */
    @OnClick
    public void imgCloseTutorialClicked() {
        mCallback.onCloseClicked(false);
    }

    /**
     * Reports the tutorial as completed, unlike the close icon.
     */
    @OnClick
    public void btnCalendarOkClick() {
        mCallback.onCloseClicked(true);

    }

    /**
     * Does nothing; its click binding keeps taps on the overlay from reaching the screen below.
     */
    @OnClick
    public void viewCalendarTutorialClickIgnore() {
    }

    /**
     * Implemented by the host: it receives close with a completion flag, plus the scroll requests
     * from slides 1 and 2.
     */
    public interface Callback {
        void onCloseClicked(boolean completed);
        void scrollToTop();
        void scrollToBottom();
    }
}
