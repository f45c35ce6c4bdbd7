/*
 * Base for profile screens: it builds a tabbed pager of profile pages inside a scrollable header
 * layout, tracks the screen and each opened tab, and posts EventBus events saying whether a
 * compact toolbar should show. Both the layout's scroll position and the tab strip's page changes
 * update the fakeToolbarIsShow flag, which is re-posted with the current page on resume.
 * Subclasses supply the user shown and the tracking screen name. The static start method chooses
 * between the own-profile screen and another user's profile.
 */
package com.calvedex.baby_ru.view;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.adapters.ProfilePagerAdapter;
import com.calvedex.baby_ru.analytics.StatTracker;
import com.calvedex.baby_ru.analytics.TrackUtils;
import com.calvedex.baby_ru.app.Config;
import com.calvedex.baby_ru.events.ProfileScrollableSetMaxYEvent;
import com.calvedex.baby_ru.events.ShowFakeToolbarEvent;
import com.calvedex.baby_ru.events.ShowHideChildrenLayEvent;
import com.calvedex.baby_ru.view.utils.BookmarksHelper;
import com.calvedex.baby_ru.view_model.ProfileViewModel;

import de.greenrobot.event.EventBus;

import org.alrirex.model.UserObject;

import ru.noties.scrollable.ScrollableLayout;

public abstract class ActivityUser extends ActivityBase implements ViewPager.OnPageChangeListener, View.OnClickListener {

    public static final int TYPE_BOOKMARK = 1;
    protected static final String EXTRA_PAGE = "extra_page";

    protected ViewPager pager;

    protected View header;

    protected PagerSlidingTabStrip tabs;
    protected int pageSelected;
    protected boolean fakeToolbarIsShow = false;
    protected ScrollableLayout mScrollableLayout;
    protected int mTabsTranslationY;

    protected ProfilePagerAdapter adapter;
    protected ProfileViewModel profileViewModel;

    protected RecyclerView mChildListView;
    protected LinearLayout mChildsLay;
    protected ImageView mCloseImg;
    protected TextView mGeoText;
    protected TextView mPregnancyText;
    protected TextView mTitleFakeText;
    protected TextView mNameText;
    protected TrackUtils.ProfileTracker mProfileTracker;
    protected RelativeLayout mProfileLayout;
    protected ImageView mCoverImg;
    protected ImageView mAvatarSmallImg;
    protected ImageView mAvatarImg;
    protected ImageView mNearbyMarkerImg;
    private BookmarksHelper bookmarksHelper;

    public static void start(Context context, long id) {
        UserObject user = Config.getCurrentUser();

        // The own profile opens when the id matches the signed-in user. Any other id, or no
        // signed-in user, opens AnketaActivity with a placeholder user that holds only that id.
        if (user != null && user.getId() == id) {
            ProfileActivity.start(context);
        } else {
            UserObject userPlaceholder = new UserObject();
            userPlaceholder.setId(id);
            AnketaActivity.launchNoAnim(context, userPlaceholder);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTrackScreen returns a string resource id, which is resolved here into the screen name
        // sent to tracking.
        StatTracker.trackScreen(this, getString(getTrackScreen()));
        mProfileTracker = new TrackUtils.ProfileTracker(this);
        // The layout must be set before setToolbar and the findViewById calls below, since they
        // all look inside it.
        setContentView(R.layout.activity_profile);
        setToolbar();

        mAvatarImg = (ImageView) findViewById(R.id.img_avatar);
        mAvatarSmallImg = (ImageView) findViewById(R.id.img_avatar_small);
        mProfileLayout = (RelativeLayout) findViewById(R.id.layout_profile);
        mCoverImg = (ImageView) findViewById(R.id.img_cover);
        mNameText = (TextView) findViewById(R.id.text_name);
        mPregnancyText = (TextView) findViewById(R.id.text_pregnancy);
        mGeoText = (TextView) findViewById(R.id.text_geo);
        mTitleFakeText = (TextView) findViewById(R.id.text_title);
        mChildListView = (RecyclerView) findViewById(R.id.horizontalListView_childs);
        mChildsLay = (LinearLayout) findViewById(R.id.lay_childs);
        mCloseImg = (ImageView) findViewById(R.id.img_close);
        mNearbyMarkerImg = (ImageView) findViewById(R.id.img_profile_nearby_marker);

        findViewById(R.id.img_back).setOnClickListener(this);
        initAnimatedProfileLay();
        bookmarksHelper = new BookmarksHelper();
    }

    @Override
    protected void onStart() {
        super.onStart();
        bookmarksHelper.load(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bookmarksHelper.release();
    }

    public void onEvent(ProfileScrollableSetMaxYEvent event) {
        // Called through the EventBus registration made in ActivityBase.onStart.
        mScrollableLayout.setMaxScrollY(event.getMaxY());
    }

    private void initAnimatedProfileLay() {
        header = findViewById(R.id.header_lay);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        mScrollableLayout = (ScrollableLayout) findViewById(R.id.scrollable_layout);
        mScrollableLayout.setDraggableView(tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        // When there is no user, the adapter gets id 0.
        adapter = new ProfilePagerAdapter(getSupportFragmentManager(), this, getUserObject() == null ? 0 : getUserObject().getId());
        pager.setAdapter(adapter);

        // Converts 4dp to pixels for the current screen, e.g. 8px at density 2.0.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        // Keeps up to six pages alive on each side of the current one, instead of the default one.
        pager.setOffscreenPageLimit(6);
        tabs.setViewPager(pager);
        // EXTRA_PAGE holds a page type, not a position; the adapter maps it to a tab index before
        // the pager jumps there.
        if (getIntent().hasExtra(EXTRA_PAGE)) {
            int position = adapter.getItemPositionByType(getIntent().getIntExtra(EXTRA_PAGE, -1));
            pager.setCurrentItem(position);
        }
        tabs.setOnPageChangeListener(this);
        // The listener is attached only after setCurrentItem, so this direct call tracks the
        // starting page.
        trackTab(pager.getCurrentItem());
        // The layout scrolls further only when the adapter reports that the current page's content
        // allows it in that direction.
        mScrollableLayout.setCanScrollVerticallyDelegate(direction -> adapter.canScrollVertically(pager.getCurrentItem(), direction));
        mScrollableLayout.setOnScrollChangedListener((y, oldY, maxY) -> {
            mTabsTranslationY = y;
            // Shows the fake toolbar once the scroll plus dimen_100 reaches maxY, and hides it
            // when that falls back below maxY or y reaches 0. For example, with dimen_100 at 100px
            // and maxY 500, y 450 shows it and y 350 hides it. The flag keeps the same state from
            // being posted on every scroll step, but y 0 on the hide branch posts a hide even when
            // the toolbar is already hidden.
            if ((getResources().getDimensionPixelOffset(R.dimen.dimen_100) + y >= maxY) && !fakeToolbarIsShow) {
                fakeToolbarIsShow = true;
                showFakeToolbarEvent(true);
            } else {
                if ((getResources().getDimensionPixelOffset(R.dimen.dimen_100) + y <= maxY) && fakeToolbarIsShow || y == 0) {
                    fakeToolbarIsShow = false;
                    showFakeToolbarEvent(false);
                }
            }
        });
    }

    private void setToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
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
        try {
            showFakeToolbarEvent(fakeToolbarIsShow);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (profileViewModel != null) {
            profileViewModel.onDestroy();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        trackTab(position);
        int maxScrollY = getResources().getDimensionPixelOffset(position == 0 ? R.dimen.profile_wide : R.dimen.profile_small);
        // Page 0 uses the wide header height and other pages the small one. The toolbar counts as
        // shown when the scroll plus dimen_50 exceeds that height; e.g. with a 320px height, a
        // scroll of 300 plus 50 gives 350, so true.
        fakeToolbarIsShow = (mTabsTranslationY + getResources().getDimensionPixelOffset(R.dimen.dimen_50)) > maxScrollY;
        pageSelected = position;
        // profileViewModel is never assigned in this class, so it must be set before the first
        // page change; only onDestroy checks it for null.
        profileViewModel.setLayoutSize(pageSelected == 0, header);
        hideChildrenContainer();
        showFakeToolbarEvent(fakeToolbarIsShow);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void showFakeToolbarEvent(boolean isShow) {
        ShowFakeToolbarEvent event = new ShowFakeToolbarEvent();
        event.setIsShow(isShow);
        // Sends the pager's current page along with the flag.
        event.setCurrentPosition(pager.getCurrentItem());
        EventBus.getDefault().post(event);
    }

    private void hideChildrenContainer() {
        ShowHideChildrenLayEvent event = new ShowHideChildrenLayEvent();
        event.setIsShow(false);
        EventBus.getDefault().post(event);
    }

    private TrackUtils.ProfileTracker.Tab getTabByPosition(int position) {
        // Positions 0 to 4 map in order to the five tracked tabs; any other position returns null.
        switch (position) {
            case 0:
                return TrackUtils.ProfileTracker.Tab.MAIN;
            case 1:
                return TrackUtils.ProfileTracker.Tab.FRIENDS;
            case 2:
                return TrackUtils.ProfileTracker.Tab.PHOTOS;
            case 3:
                return TrackUtils.ProfileTracker.Tab.COMMUNITIES;
            case 4:
                return TrackUtils.ProfileTracker.Tab.FAVOURITES;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            onBackPressed();
        }
    }

    private void trackTab(int position) {
        // Nothing is tracked while getUserObject returns null.
        if (getUserObject() != null) {
            mProfileTracker.trackTabOpen(getTabByPosition(position), getUserObject().getId(), true,
                    getString(getTrackScreen()));
        }
    }

    /**
     * May return null; the adapter then gets id 0 and tab tracking is skipped.
     */
    protected abstract UserObject getUserObject();

    protected abstract int getTrackScreen();
}
