/*
 * Shows a paged onboarding overlay for the live broadcast screen, where each ViewPager page is one
 * tutorial step. Page selection drives the flow. Page 0 highlights search and add-post, page 1 the
 * filter action, page 2 comments and page 3 find-friends in the navigation drawer. Each step sets
 * the drawers on TutorialOverlayView and positions arrow images. setup must supply the toolbar,
 * activity and callback first; until toolbar and activity are set, every step method returns
 * early. Some steps ask the host through Callback to scroll or open the drawer, and the host then
 * reports back through onScrolledToComments or onNavigationDrawerOpened to place the highlight.
 */
package com.calvedex.baby_ru.components.livebroadcast.tutorial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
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

import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.calvedex.baby_ru.R;
import com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay.AddPostTutorialDrawer;
import com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay.CommentTutorialDrawer;
import com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay.FilterTutorialDrawer;
import com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay.FindFriendsTutorialDrawer;
import com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay.SearchTutorialDrawer;
import com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay.TutorialDrawer;
import com.calvedex.baby_ru.components.livebroadcast.tutorial.overlay.TutorialOverlayView;
import com.calvedex.baby_ru.components.livebroadcast.tutorial.tabs.LiveBroadcastTutorialTabViewAdapter;
import com.calvedex.baby_ru.events.TutorialHiddenEvent;
import com.calvedex.baby_ru.events.TutorialPageChangedEvent;
import com.calvedex.baby_ru.navDrawler.NavigationDrawerFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class LiveBroadcastTutorialView extends RelativeLayout {

    @BindView(R.id.viewPager_liveBroadcastTutorial)
    ViewPager mViewPager;

    @BindView(R.id.view_liveBroadcastTutorial)
    TutorialOverlayView mTutorialOverlayView;

    @BindView(R.id.layout_fakeAddPost)
    View mAddPostLayout;

    @BindView(R.id.view_pager_indicator_broadcast_tutorial)
    View mBroadCastIndicator;

    @BindView(R.id.btn_broadcast_tutorial_ok)
    Button mOkButton;

    @BindView(R.id.img_top_right_arrow)
    ImageView mTopRightArrow;

    @BindView(R.id.img_bottom_left_arrow)
    ImageView mBottomLeftArrow;

    @BindView(R.id.img_top_left_arrow)
    ImageView mTopLeftArrow;


    /**
     * Runs the delayed page-0 step; it is created in init, so it is bound to the looper of the
     * constructing thread.
     */
    Handler mHandler;

    /**
     * Host operations the tutorial needs. It closes the tutorial, opens or closes the navigation
     * drawer and scrolls the feed to the comments.
     */
    public interface Callback {
        void onCloseClicked(boolean isOkClicked);
        void closeNavigation();
        void openNavigation();
        void scrollToComments();
    }

    private Callback mCallback;
    private Toolbar mToolbar;
    private Activity mActivity;

    @BindView(R.id.img_tutorial_close)
    ImageView imgTutorialClose;

    /**
     * Kept as a field so setup can invoke it directly for the first page.
     */
    private ViewPager.SimpleOnPageChangeListener mOnPageChangeListener;

    public LiveBroadcastTutorialView(Context context) {
        super(context);
        init(context);
    }

    public LiveBroadcastTutorialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveBroadcastTutorialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Must be called before any step can draw, since isSetup checks the toolbar and activity
     * stored here.
     */
    public void setup(Toolbar toolbar, Activity activity, Callback callback) {
        this.mToolbar = toolbar;
        this.mActivity = activity;
        this.mCallback = callback;

        // Invoked by hand because adding a page-change listener does not report the page already
        // shown, so page 0 would otherwise never render; this also posts a
        // TutorialPageChangedEvent.
        mOnPageChangeListener.onPageSelected(0);
        // Below Lollipop the close icon is moved up by the status bar height, so it matches the
        // other pre-Lollipop offsets in this class.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
           imgTutorialClose.setY(imgTutorialClose.getY() - getStatusBarHeight());
        }
    }

    public void showSearchAndCreatePost() {
        // The guard checks only activity and toolbar, because those are the values setup stores
        // for the steps.
        if (!isSetup()) return;
        mAddPostLayout.setVisibility(VISIBLE);

        mCallback.closeNavigation();
        final ToolbarActionItemTarget searchTarget = new ToolbarActionItemTarget(mToolbar, R.id.action_search);

        ArrayList<TutorialDrawer> drawers = new ArrayList<>();

        // Window coordinates are used so the rect matches the overlay drawers' space. For example,
        // a 1080x200 layout at window position (0, 1500) gives Rect(0, 1500, 1080, 1700).
        int[] position = new int[2];
        mAddPostLayout.getLocationInWindow(position);
        Rect addPostRect = new Rect(position[0], position[1], position[0] + mAddPostLayout.getWidth(), position[1] + mAddPostLayout.getHeight());
        drawers.add(new SearchTutorialDrawer(getResources(), searchTarget.getPoint()));
        drawers.add(new AddPostTutorialDrawer(addPostRect));
        mTutorialOverlayView.setDrawers(drawers);

        mTopRightArrow.setVisibility(View.VISIBLE);
        // Puts the arrow's right edge one showcase radius left of the target's centre. For
        // example, point x 1000, arrow width 120 and radius 40 give x = 840.
        mTopRightArrow.setX(searchTarget.getPoint().x - mTopRightArrow.getWidth() - getResources().getDimension(R.dimen.tutorial_live_feed_showcase_radius));
        // From Lollipop on, the status bar height is added to the radius when placing the arrow
        // vertically; older versions use the radius alone.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mTopRightArrow.setY(getResources().getDimension(R.dimen.tutorial_live_feed_showcase_radius) + getStatusBarHeight());
        } else {
            mTopRightArrow.setY(getResources().getDimension(R.dimen.tutorial_live_feed_showcase_radius));
        }

        mBottomLeftArrow.setVisibility(VISIBLE);
        // Indents the arrow from the left by its own width; its bottom then sits on the add-post
        // layout's top edge, which is measured relative to the parent rather than the window.
        mBottomLeftArrow.setX(mBottomLeftArrow.getWidth());
        mBottomLeftArrow.setY(mAddPostLayout.getTop() - mBottomLeftArrow.getHeight());
    }

    public void showFilter() {
        if (!isSetup()) return;
        // The fake add-post layout belongs only to page 0, so it is hidden here, and the bottom
        // arrow is hidden at the end for the same reason.
        mAddPostLayout.setVisibility(INVISIBLE);

        mCallback.closeNavigation();
        final ToolbarActionItemTarget filterTarget = new ToolbarActionItemTarget(mToolbar, R.id.action_filter);
        FilterTutorialDrawer filterDrawer = new FilterTutorialDrawer(getResources(), filterTarget.getPoint());
        // A single drawer replaces whatever page 0 set, so the add-post highlight disappears.
        mTutorialOverlayView.setDrawer(filterDrawer);

        mTopRightArrow.setVisibility(VISIBLE);
        mTopRightArrow.setX(filterTarget.getPoint().x - mTopRightArrow.getWidth() - getResources().getDimension(R.dimen.tutorial_live_feed_showcase_radius));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mTopRightArrow.setY(getResources().getDimension(R.dimen.tutorial_live_feed_showcase_radius) + getStatusBarHeight());
        } else {
            mTopRightArrow.setY(getResources().getDimension(R.dimen.tutorial_live_feed_showcase_radius));
        }

        mBottomLeftArrow.setVisibility(INVISIBLE);
    }

    public void showComment() {
        if (!isSetup()) return;
        // The OK button is shown only on the last page; this step hides it again in case the user
        // swiped back.
        showOkButton(false);
        // The add-post layout is hidden 100 ms later on a new Handler for the current thread's
        // looper rather than at once.
        new Handler().postDelayed(() -> mAddPostLayout.setVisibility(INVISIBLE), 100);

        mCallback.closeNavigation();
        // The comment highlight is not set here; it comes from onScrolledToComments once the host
        // reports the scroll, so the overlay is left empty with all arrows hidden until then.
        mCallback.scrollToComments();

        mTutorialOverlayView.removeAllDrawers();
        mTopRightArrow.setVisibility(INVISIBLE);
        mTopLeftArrow.setVisibility(INVISIBLE);
        mBottomLeftArrow.setVisibility(INVISIBLE);
    }

    public void showFindFriends() {
        if (!isSetup()) return;
        showOkButton(true);
        new Handler().postDelayed(() -> mAddPostLayout.setVisibility(INVISIBLE), 100);

        // The find-friends highlight is drawn only in onNavigationDrawerOpened, which acts while
        // the pager is on page 3.
        mCallback.openNavigation();
        mTutorialOverlayView.removeAllDrawers();

        mBottomLeftArrow.setVisibility(INVISIBLE);
    }

    public void onNavigationDrawerOpened(NavigationDrawerFragment navigationDrawerFragment) {
        // Page 3 is the find-friends step; drawer openings on other pages leave the overlay
        // unchanged.
        if (mViewPager.getCurrentItem() == 3) {
            View view = navigationDrawerFragment.getFindFriendsView();
            int[] findFriendPosition = new int[2];
            view.getLocationInWindow(findFriendPosition);
            final Rect findFriendsRect = new Rect(findFriendPosition[0],
                    findFriendPosition[1],
                    findFriendPosition[0] + view.getWidth(),
                    findFriendPosition[1] + view.getHeight());

            // The drawer scroll receives the rect's bottom, and the rect keeps the coordinates
            // measured just before this call.
            navigationDrawerFragment.scrollBy(findFriendsRect.bottom);

            ArrayList<TutorialDrawer> drawers = new ArrayList<>();
            drawers.add(new FindFriendsTutorialDrawer(findFriendsRect));
            mTutorialOverlayView.setDrawers(drawers);

            // Uses the top-left arrow below the item when the space under it fits the arrow,
            // otherwise the bottom-left arrow above it. For example, overlay bottom 1800, rect
            // bottom 1600 and arrow height 150 leave 200 ≥ 150, so the arrow goes below.
            if (mTutorialOverlayView.getBottom() - findFriendsRect.bottom >= mTopLeftArrow.getHeight()) {
                mTopLeftArrow.setVisibility(VISIBLE);
                // The arrow starts at the horizontal centre of the find-friends item, and below
                // Lollipop it is shifted up by the status bar height.
                mTopLeftArrow.setX(findFriendsRect.left + (findFriendsRect.width() / 2));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    mTopLeftArrow.setY(findFriendsRect.bottom);
                } else {
                    mTopLeftArrow.setY(findFriendsRect.bottom - getStatusBarHeight());
                }
            } else {
                mBottomLeftArrow.setVisibility(VISIBLE);
                mBottomLeftArrow.setX(findFriendsRect.left + (findFriendsRect.width() / 2));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    mBottomLeftArrow.setY(findFriendsRect.top - mBottomLeftArrow.getHeight());
                } else {
                    mBottomLeftArrow.setY(findFriendsRect.top - mBottomLeftArrow.getHeight() - getStatusBarHeight());
                }
            }
        }
    }

    public void onNavigationDrawerClosed() {
    }

    /**
     * Resolves the comments view through the activity and sets only the highlight, with no arrow.
     */
    public void onScrolledToComments() {
        final ViewTarget commentTarget = new ViewTarget(R.id.text_comments, mActivity);
        final CommentTutorialDrawer commentDrawer = new CommentTutorialDrawer(getResources(), commentTarget.getPoint());
        mTutorialOverlayView.setDrawer(commentDrawer);
    }

    public void onScrolledToComments(View parentView) {
        // Looks up the comments view inside the given parent, which matters when several such
        // views exist on screen.
        final ViewTarget commentTarget = new ViewTarget(parentView.findViewById(R.id.text_comments));
        final CommentTutorialDrawer commentDrawer = new CommentTutorialDrawer(getResources(), commentTarget.getPoint());
        mTutorialOverlayView.setDrawer(commentDrawer);

        mBottomLeftArrow.setVisibility(VISIBLE);
        // Shifts the arrow left of the target by a fifth of the comment label drawable's width.
        // For example, point x 300 and intrinsic width 500 give x = 200.
        mBottomLeftArrow.setX(commentTarget.getPoint().x - getResources().getDrawable(R.drawable.comment_lbl).getIntrinsicWidth() / 5);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Lifts the arrow so its bottom sits one showcase radius above the target point, and
            // below Lollipop the status bar height is also subtracted.
            mBottomLeftArrow.setY(commentTarget.getPoint().y - mBottomLeftArrow.getHeight() - getResources().getDimension(R.dimen.tutorial_live_feed_showcase_radius));
        } else {
            mBottomLeftArrow.setY(commentTarget.getPoint().y - mBottomLeftArrow.getHeight() - getResources().getDimension(R.dimen.tutorial_live_feed_showcase_radius) - getStatusBarHeight());
        }
    }


    private void init(Context context) {
        // The layout is inflated into this view before binding, because binding looks up the bound
        // ids in the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_live_broadcast_tutorial, this);
        ButterKnife.bind(this);
        mHandler = new Handler();

        LiveBroadcastTutorialTabViewAdapter adapter = new LiveBroadcastTutorialTabViewAdapter(getContext());
        mViewPager.setAdapter(adapter);

        mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // The event is posted for every selected position, including positions outside 0–3
                // that trigger no step.
                EventBus.getDefault().post(new TutorialPageChangedEvent());

                switch (position) {
                    case 0:
                        // Only page 0 is deferred by 100 ms, so its widths and window locations
                        // are read on a later pass of the looper.
                        mHandler.postDelayed(() -> showSearchAndCreatePost(),100);
                        break;
                    case 1:
                        showFilter();
                        break;
                    case 2:
                        showComment();
                        break;
                    case 3:
                        showFindFriends();
                        break;
                }
            }
        };
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    @OnClick(R.id.btn_broadcast_tutorial_ok)
    public void btnBroadcastTutorialOk() {
        // Reports an OK-button close to the host, closes the drawer opened on page 3, and
        // announces that the tutorial is hidden.
        mCallback.onCloseClicked(true);
        mCallback.closeNavigation();
        EventBus.getDefault().post(new TutorialHiddenEvent());
    }

    @OnClick(R.id.view_liveBroadcastTutorial)
    public void viewClickIgnore() {
        //Just ignore,do nothing
    }

    private boolean isSetup() {
        return mActivity != null && mToolbar != null;
    }

    private void showOkButton(boolean isShow) {
        if (isShow) {
            mOkButton.setVisibility(VISIBLE);
        } else {
            mOkButton.setVisibility(INVISIBLE);
        }
    }


    /**
     * Reads the platform's status_bar_height dimension and returns 0 when the resource is not
     * found, since getIdentifier returns 0 in that case.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Locates a toolbar menu item's view by id and returns its ViewTarget point.
     */
    public class ToolbarActionItemTarget {
        private final Toolbar toolbar;
        private final int menuItemId;

        public ToolbarActionItemTarget(final Toolbar toolbar, final int menuItemId) {
            this.toolbar = toolbar;
            this.menuItemId = menuItemId;
        }

        /**
         * The view is looked up again on each call, so the point reflects the toolbar's current
         * layout; callers that use it twice do the lookup twice.
         */
        public Point getPoint() {
            final ViewTarget viewTarget = new ViewTarget(toolbar.findViewById(menuItemId));
            return viewTarget.getPoint();
        }
    }
}
