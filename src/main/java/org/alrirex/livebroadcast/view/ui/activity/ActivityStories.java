/*
 * Full-screen story viewer. It reads a FeedItemStories and a start index from the launching
 * intent, shows each story as a ViewPager page through StoriesPagerAdapter, and closes when the
 * SwipeBackLayout is dragged down from the bottom edge. mCurrentStoriesIndex is the shared state:
 * page changes stop the old story's fragment and start the new one, and the navigate methods move
 * the pager one step within bounds. onCreate asks the presenter to display the starting story. Its
 * startDisplayStory callback, delivered while the listener is registered between onStart and
 * onStop, jumps the pager to that page or starts page 0 directly.
 */
package org.alrirex.livebroadcast.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.model.feed.FeedItemStories;
import org.alrirex.livebroadcast.view.presenter.IPresenterStories;
import org.alrirex.livebroadcast.view.presenter.callback.IPresenterStoriesListener;
import org.alrirex.livebroadcast.view.ui.adapter.StoriesPagerAdapter;
import org.alrirex.livebroadcast.view.ui.view.DepthPageTransformer;
import org.alrirex.livebroadcast.view.ui.view.SwipeBackLayout;

public class ActivityStories extends AppCompatActivity {

    /**
     * Intent keys used by the caller; a missing index extra defaults to 0.
     */
    public static final String STORIES_EXTRA = "STORIES_EXTRA";
    public static final String STORIES_INDEX_EXTRA = "STORIES_INDEX_EXTRA";

    private StoriesPagerAdapter mStoriesAdapter;

    private ViewPager mVpStories;
    private ImageView ivShadow;
    private SwipeBackLayout sblRoot;

    /**
     * Created in onCreate but registered with the presenter only between onStart and onStop.
     */
    private PresenterStoriesListener mPresenterListener;
    private FeedItemStories mFeedItemStories;
    /**
     * Index of the story on screen; onPageSelected keeps it in step with the pager.
     */
    private int mCurrentStoriesIndex;

    @Inject
    IPresenterStories mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stories);

        LibLivebroadcast.getComponent().inject(this);

        Intent intent = getIntent();
        // Setup needs the intent's story; without an intent the activity finishes at once.
        if (intent != null) {
            mFeedItemStories = (FeedItemStories) intent.getSerializableExtra(STORIES_EXTRA);
            mCurrentStoriesIndex = intent.getIntExtra(STORIES_INDEX_EXTRA, 0);

            ivShadow = findViewById(R.id.iv_shadow);

            sblRoot = findViewById(R.id.sbl_root);
            sblRoot.setEnableFlingBack(false);
            sblRoot.setDragDirectMode(SwipeBackLayout.DragDirectMode.VERTICAL);
            sblRoot.setDragEdge(SwipeBackLayout.DragEdge.BOTTOM);
            // A completed drag closes through onBackPressed, so the zero-duration transition
            // applies here too.
            sblRoot.setOnFinishListener(new SwipeBackLayout.OnFinishListener() {
                @Override
                public void onFinishState() {
                    ActivityStories.this.onBackPressed();
                }
            });
            sblRoot.setOnSwipeBackListener(new SwipeBackLayout.SwipeBackListener() {
                @Override
                public void onViewPositionChanged(float fractionAnhor, float fractionScreen) {
                    // Fades the shadow as the content moves away: a drag of half the screen gives
                    // fractionScreen 0.5 and alpha 0.5.
                    ivShadow.setAlpha(1 - fractionScreen);
                }

                @Override
                public void onViewBackToInitState() {
                    // The drag was released without closing, so the story on screen resumes.
                    mStoriesAdapter.getItem(mCurrentStoriesIndex).resumeStories();
                }
            });

            mStoriesAdapter = new StoriesPagerAdapter(getSupportFragmentManager(), mFeedItemStories.getStories());

            mVpStories = findViewById(R.id.vp_stories);
            // The pager starts on page 0, so a limit of index + 1 keeps pages 0 through index + 1
            // alive. For example, start index 3 gives limit 4 and pages 0–4, so the start page's
            // fragment already exists when the pager jumps to it.
            mVpStories.setOffscreenPageLimit(mCurrentStoriesIndex + 1);
            mVpStories.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The stop must use the old index, before it is overwritten with position.
                    mStoriesAdapter.getItem(mCurrentStoriesIndex).stopStories();
                    mCurrentStoriesIndex = position;
                    mStoriesAdapter.getItem(mCurrentStoriesIndex).startStories();
                }
            });
            mVpStories.setPageTransformer(false, new DepthPageTransformer());
            mVpStories.setAdapter(mStoriesAdapter);

            mPresenterListener = new PresenterStoriesListener();
            mPresenter.displayStory(mFeedItemStories.getStories().get(mCurrentStoriesIndex));
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.registerListener(mPresenterListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.unregisterListener(mPresenterListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Zero resource ids turn off the window exit animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Returns false at the first story so the caller can handle the edge itself; otherwise the
     * page change goes through onPageSelected.
     */
    public boolean navigateToPrevStory() {
        if (mCurrentStoriesIndex == 0) {
            return false;
        } else {
            mVpStories.setCurrentItem(mCurrentStoriesIndex - 1);
            return true;
        }
    }

    public boolean navigateToNextStory() {
        // The last valid index is getCount() - 1: with 5 stories, index 4 returns false.
        if (mCurrentStoriesIndex >= mStoriesAdapter.getCount() - 1) {
            return false;
        } else {
            mVpStories.setCurrentItem(mCurrentStoriesIndex + 1);
            return true;
        }
    }

    private class PresenterStoriesListener implements IPresenterStoriesListener {

        @Override
        public void startDisplayStory() {
            // The presenter may call back after the activity is destroyed; fragment calls are
            // skipped then.
            if (isDestroyed()) {
                return;
            }
            // At index 0 the pager already shows that page, so setCurrentItem would not fire
            // onPageSelected, and the story is started directly. Any other index jumps without
            // smooth scrolling and starts through onPageSelected.
            if (mCurrentStoriesIndex == 0) {
                mStoriesAdapter.getItem(mCurrentStoriesIndex).startStories();
            } else {
                mVpStories.setCurrentItem(mCurrentStoriesIndex, false);
            }
        }
    }

}
