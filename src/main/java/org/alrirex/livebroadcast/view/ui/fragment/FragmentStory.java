/*
 * Plays one story made of slides. The StoriesItem arrives through the arguments, the slide at
 * mCurrentSlideIndex is shown, and a StoriesProgressView drives the timing. A tap on the image
 * calls the progress view's prev or next, and holding a finger down pauses it. The progress view
 * reports back through StoriesListener, which moves the index or, at either end of the list, hands
 * off to the host ActivityStories. Each slide hides its content behind a spinner until Glide has
 * handled the image, and only a successful load starts playback. The progress listener is attached
 * only between onStart and onStop.
 */
package org.alrirex.livebroadcast.view.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import javax.inject.Inject;

import org.alrirex.livebroadcast.LibLivebroadcast;
import org.alrirex.livebroadcast.R;
import org.alrirex.livebroadcast.model.feed.FeedItemStories;
import org.alrirex.livebroadcast.view.presenter.IPresenterStory;
import org.alrirex.livebroadcast.view.ui.activity.ActivityStories;
import org.alrirex.livebroadcast.view.ui.view.ColorFilterTransformation;
import org.alrirex.livebroadcast.view.ui.view.StoriesProgressView;

public class FragmentStory extends FragmentBase implements View.OnClickListener {

    public static final String STORIES_ITEM_EXTRA = "STORIES_ITEM_EXTRA";

    private ImageView mIvStoriesImage;
    private ImageButton mBtnClose;
    private Button mBtnGoToJournal;
    private StoriesProgressView mSpvProgress;
    private StoriesListener mStoriesListener;
    /**
     * Set in setArguments. Every slide lookup and the slide count depend on it being non-null.
     */
    private FeedItemStories.StoriesItem mStoriesItem;
    private GestureDetector mGestureDetector;

    /**
     * Index into mStoriesItem's slides of the slide on screen. It starts at 0, and the bound
     * checks in StoriesListener keep it between 0 and size minus 1.
     */
    private int mCurrentSlideIndex;

    private TextView mTvTitle;
    private TextView mTvDescription;
    private ProgressBar pbLoading;
    /**
     * Touch x below this counts as the left half and goes back a slide. When getScreenWidth
     * returns -1, -1 / 2 truncates to 0, so every tap moves forward.
     */
    private int mHalfScreenWidth;

    @Inject IPresenterStory mPresenterStory;

    public static FragmentStory newInstance(FeedItemStories.StoriesItem item) {
        Bundle args = new Bundle();
        args.putSerializable(STORIES_ITEM_EXTRA, item);

        FragmentStory fragment = new FragmentStory();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        if (args != null) {
            mStoriesItem = (FeedItemStories.StoriesItem) args.getSerializable(STORIES_ITEM_EXTRA);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LibLivebroadcast.getComponent().inject(this);

        mStoriesListener = new StoriesListener();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mSpvProgress must already be bound by initViews at this point. The count comes from the
        // same slide list that mCurrentSlideIndex indexes.
        mSpvProgress.setStoriesCount(mStoriesItem.getSlides().size());
        mSpvProgress.setStoryDuration(2500L);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The listener is registered only while started and removed in onStop, so progress
        // callbacks cannot move slides while the fragment is stopped.
        mSpvProgress.setStoriesListener(mStoriesListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        mSpvProgress.setStoriesListener(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the progress view together with the view hierarchy it belongs to.
        mSpvProgress.destroy();
    }

    @Override
    protected void initViews(View view) {
        mIvStoriesImage = view.findViewById(R.id.iv_stories_image);
        mBtnClose = view.findViewById(R.id.btn_stories_close);
        mBtnGoToJournal = view.findViewById(R.id.btn_to_journal);
        mSpvProgress = view.findViewById(R.id.spv_progress);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvDescription = view.findViewById(R.id.tv_description);
        pbLoading = view.findViewById(R.id.pb_loading);
        mBtnClose.setOnClickListener(this);
        mBtnGoToJournal.setOnClickListener(this);

        mGestureDetector = new GestureDetector(getContext(), new SingleTapConfirm());
        mHalfScreenWidth = getScreenWidth() / 2;

        mIvStoriesImage.setOnTouchListener(new StoriesTouchListener());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_story;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_stories_close) {
            onBackPressed();
        } else if (id == R.id.btn_to_journal) {
            // Opens the URL of the slide currently shown, so the index must still point inside the
            // list when the button is pressed.
            String slideUrl = mStoriesItem.getSlides()
                    .get(mCurrentSlideIndex)
                    .getUrl();

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(slideUrl)));
        }
    }


    /**
     * Only displays the current slide. Playback begins later, when LoadStoriesImageListener gets
     * the image.
     */
    public void startStories() {
        displaySlideInfo(mStoriesItem.getSlides().get(mCurrentSlideIndex));
    }

    public void stopStories() {
        mSpvProgress.reset();
    }

    public void resumeStories() {
        mSpvProgress.resume();
    }

    private void displaySlideInfo(FeedItemStories.StoriesItemSlide slide) {
        // getResources below needs an attached fragment and throws otherwise, so a slide change
        // that arrives after detaching is dropped.
        if (!isAdded()) return;

        changeStoriesVisibility(false);

        mTvTitle.setText(slide.getTitle());
        mTvDescription.setText(slide.getText());

        // Runs on every display, so going back to a slide and showing it again tracks its pixel
        // again.
        mPresenterStory.trackPixel(slide.getPixel());

        Glide.with(mIvStoriesImage.getContext())
                .load(slide.getImage())
                .listener(new LoadStoriesImageListener())
                .apply(new RequestOptions().transform(
                        new ColorFilterTransformation(
                                getResources().getColor(R.color.feed_stories_background_color))))
                .into(mIvStoriesImage);
    }

    /**
     * Passing true shows the title, description and image and hides the spinner. Passing false
     * does the reverse. INVISIBLE keeps each view's space, so the layout does not shift between
     * the two states.
     */
    private void changeStoriesVisibility(boolean state) {
        pbLoading.setVisibility(state
                ? View.INVISIBLE
                : View.VISIBLE);

        mTvTitle.setVisibility(state
                ? View.VISIBLE
                : View.INVISIBLE);

        mTvDescription.setVisibility(state
                ? View.VISIBLE
                : View.INVISIBLE);

        mIvStoriesImage.setVisibility(state
                ? View.VISIBLE
                : View.INVISIBLE);
    }

    /**
     * Acts only on the last slide. With 3 slides and index 2, 2 + 1 >= 3 asks the activity for the
     * next story, and if that fails the stories screen is closed. It returns true only when the
     * activity actually switched stories.
     */
    private boolean navigateNextIfNeed() {
        if (mCurrentSlideIndex + 1 >= mStoriesItem.getSlides().size()) {
            ActivityStories activity = getStoriesActivity();
            if (activity == null) return false;

            boolean isSuccess = activity.navigateToNextStory();

            if (!isSuccess) {
                onBackPressed();
            }

            return isSuccess;
        }

        return false;
    }

    /**
     * The mirror of navigateNextIfNeed for index 0. It asks for the previous story and closes the
     * screen when there is none.
     */
    private boolean navigatePrevIfNeed() {
        if (mCurrentSlideIndex - 1 < 0) {
            ActivityStories activity = getStoriesActivity();
            if (activity == null) return false;

            boolean isSuccess = activity.navigateToPrevStory();

            if (!isSuccess) {
                onBackPressed();
            }

            return isSuccess;
        }

        return false;
    }

    private void onBackPressed() {
        ActivityStories activity = getStoriesActivity();

        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private ActivityStories getStoriesActivity() {
        if (getActivity() instanceof ActivityStories) {
            return (ActivityStories) getActivity();
        }

        return null;
    }

    /**
     * Returns -1 when the host is not ActivityStories. Otherwise it returns the default display's
     * width in pixels.
     */
    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ActivityStories stories = getStoriesActivity();
        if (stories == null) return -1;

        stories.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.widthPixels;
    }

    /**
     * Returning true from onSingleTapUp makes the detector's onTouchEvent report the release of a
     * single tap as handled. The default onDown returns false, so the down event still reaches the
     * switch in StoriesTouchListener.
     */
    private static class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

    }

    private class StoriesTouchListener implements View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Events are ignored while the user-visible hint is false, so only the visible story
            // reacts to touches.
            if (!getUserVisibleHint()) return false;

            if (mGestureDetector.onTouchEvent(event)) {
                if (event.getX() < mHalfScreenWidth) {
                    mSpvProgress.prev();
                } else {
                    mSpvProgress.next();
                }

                return true;
            }

            // Touches that are not taps pause playback on press and resume it on release or
            // cancel, so holding a slide freezes it.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mSpvProgress.pause();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mSpvProgress.resume();
                    return true;
            }

            return false;
        }
    }

    private class StoriesListener implements StoriesProgressView.StoriesListener {

        @Override
        public void onNext() {
            // Called by the progress view. It first tries a hand-off at the last slide, then
            // checks the bound again so that a failed hand-off cannot step past the end. With 3
            // slides and index 0 it shows slide 1.
            if (!getUserVisibleHint()) return;

            if (navigateNextIfNeed())
                return;

            if (mCurrentSlideIndex + 1 >= mStoriesItem.getSlides().size())
                return;

            displaySlideInfo(mStoriesItem.getSlides().get(++mCurrentSlideIndex));
        }

        @Override
        public void onPrev() {
            // Same scheme as onNext, in reverse: index 0 hands off to the previous story,
            // otherwise the index is decremented and that slide is shown.
            if (!getUserVisibleHint()) return;

            if (navigatePrevIfNeed())
                return;

            if (mCurrentSlideIndex - 1 < 0)
                return;

            displaySlideInfo(mStoriesItem.getSlides().get(--mCurrentSlideIndex));
        }

        @Override
        public void onComplete() {
            if (!getUserVisibleHint()) return;

            // Only completion of the last slide moves on. The isFinishing check stops a second
            // navigation while the activity is already closing.
            if (mCurrentSlideIndex == mStoriesItem.getSlides().size() - 1) {
                ActivityStories activity = getStoriesActivity();

                if (activity != null && !activity.isFinishing()) {
                    boolean isSuccess = activity.navigateToNextStory();

                    if (!isSuccess) {
                        onBackPressed();
                    }
                }
            }
        }
    }

    /**
     * Both callbacks reveal the content, but only a successful load calls playStories, so a failed
     * image leaves the progress view stopped. Returning false lets Glide go on to update the
     * target as usual.
     */
    private class LoadStoriesImageListener implements RequestListener<Drawable> {

        @Override
        public boolean onLoadFailed(@Nullable GlideException e,
                                    Object model, Target<Drawable> target,
                                    boolean isFirstResource) {
            changeStoriesVisibility(true);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model,
                                       Target<Drawable> target, DataSource dataSource,
                                       boolean isFirstResource) {
            changeStoriesVisibility(true);

            mSpvProgress.playStories();

            return false;
        }
    }
}
